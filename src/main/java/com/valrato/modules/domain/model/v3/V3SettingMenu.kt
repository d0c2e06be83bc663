/*
 * Converts a settings-menu response with nullable fields into a domain model with no nulls, where
 * each missing string or list becomes empty. The public response extension hands the menu list to
 * the private recursive mapper, which also maps each item's extraData.
 */
package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3SettingMenuResponse

data class V3SettingMenu(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    data class Data(
        val menu: List<Menu> = emptyList()
    ) {
        /**
         * An item holds child items of its own type in extraData, so the tree is as deep as the
         * response makes it.
         */
        data class Menu(
            val id: String = "",
            val title: String = "",
            val titleEnglish: String = "",
            val subtitle: String = "",
            val subtitleEnglish: String = "",
            val icon: String = "",
            val iconHover: String = "",
            val extraData: List<Menu> = emptyList()
        )
    }
}

// Maps response menus recursively, including their nested extra data.
private fun List<V3SettingMenuResponse.Data.Menu>?.toV3SettingMenu(): List<V3SettingMenu.Data.Menu> {
    // A null list at any level maps to an empty list, and an empty list ends the recursion.
    if (this == null) return emptyList()

    return map {
        V3SettingMenu.Data.Menu(
            id = it.id.orEmpty(),
            title = it.title.orEmpty(),
            titleEnglish = it.titleEnglish.orEmpty(),
            subtitle = it.subtitle.orEmpty(),
            subtitleEnglish = it.subtitleEnglish.orEmpty(),
            icon = it.icon.orEmpty(),
            iconHover = it.iconHover.orEmpty(),
            extraData = it.extraData?.let { extra ->
                extra.toV3SettingMenu()
            } ?: emptyList()
        )
    }
}

/**
 * If data or its menu list is missing, the result has a Data with an empty menu.
 */
fun V3SettingMenuResponse.toV3SettingMenu(): V3SettingMenu {
    return V3SettingMenu(
        msg = msg.orEmpty(),
        code = code.orEmpty(),
        status = status.orEmpty(),
        data = V3SettingMenu.Data(
            menu = data?.menu?.toV3SettingMenu() ?: emptyList()
        )
    )
}
