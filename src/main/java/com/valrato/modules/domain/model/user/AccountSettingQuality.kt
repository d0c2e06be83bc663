/*
 * Holds a list of selectable quality profiles, each with a selected flag.
 */
package com.valrato.modules.domain.model.user

data class AccountSettingQuality(
    val listProfile: List<SettingQuality> = listOf()
) {
    data class SettingQuality(
        val id: String = "",
        val name: String = "",
        val selected: Boolean = false
    )
}
