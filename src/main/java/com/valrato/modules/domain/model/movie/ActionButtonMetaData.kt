/*
 * Immutable holder for an action button's id, title, icon, type, pop-up text and three nested
 * lists; every field has an empty default, so it can be built with no arguments.
 */
package com.valrato.modules.domain.model.movie

data class ActionButtonMetaData(
    val btnActionId: String = "",
    val btnActionTitle: String = "",
    val btnActionIcon: String = "",
    val btnActionType: String = "",
    val popUpActionDescription: String = "",
    val popUpActionTitle: String = "",
    val popUpInfo: List<PopUpInfo>? = listOf(),
    val listButtonTop: List<RemoveContext>? = listOf(),
    val listButtonNavigate: List<RemoveContext>? = listOf()
) {
    /**
     * Both fields are nullable even though they default to empty strings.
     */
    data class PopUpInfo(
        val id: String? = "",
        val title: String? = ""
    )

    data class RemoveContext(
        val id: String? = "",
        val title: String? = "",
        val titleToggleOff: String? = ""
    )
}
