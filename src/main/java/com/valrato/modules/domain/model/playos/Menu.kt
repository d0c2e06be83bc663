/*
 * Holds a menu result: a status code, a message and the menu entries, with defaults so mappers can
 * omit fields.
 */
package com.valrato.modules.domain.model.playos

data class Menu(
    val code: Int,
    val message: String,
    val data: List<Data> = emptyList()
) {
    data class Data(
        val pageId: String = "",
        val name: String = "",
        val type: String = "",
        val logo: String = "",
        val logoFocus: String = "",
        val isDisplayLogo: Int = 0,
        var isLock: Boolean = false,
        val reloadTime: Int = 0,
        val appId: String = ""
    )
}
