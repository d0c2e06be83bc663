package com.valrato.modules.domain.model.movie

/**
 * Unlike Menu, not a data class, so equality is by reference.
 */
class MenuGroup(
    val id: String = "",
    val name: String = "",
    val items: List<Menu> = listOf(),
    val menuGroupType: MenuGroupType = MenuGroupType.MENU_APP
) {
    enum class MenuGroupType {
        MENU_APP, NAVIGATION
    }
}
