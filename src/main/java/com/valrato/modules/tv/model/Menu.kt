package com.valrato.modules.tv.model

import com.valrato.modules.tv.features.v2.home.adapter.MenuNavAdapter

/**
 * One item of the home side menu. MenuHandler builds the items, MenuAdapter shows each by its [type]
 * (the view type is the Type ordinal) and reads the icons under its own names.
 */
data class Menu(
    val id: String = "",
    val name: String = "",
    val imageUrl: String = "",
    val imageFocusUrl: String = "",
    val selectIcon: Int = 0,
    val type: Type = Type.ICON,
    val numberBadge: Int = 0,
    val haveNewBadge: Int = 0,
    val badgeIcon: Int = 0,
    val isLock: Boolean = false,
    // the home side menu's items (HomeViewModel, MenuNavAdapter, NavMenuProviderImp)
    val pageId: String = "",
    val title: String = "",
    val menuType: String = "",
    val logo: String = "",
    val reloadTime: Int = 0,
    val appId: String = "",
    val mode: Mode = Mode.COLLAPSE,
    val selectState: Boolean = false,
    val optimalSelectMenu: Boolean = false
) {
    val imageUrlFocus get() = imageFocusUrl
    val imageResource get() = selectIcon
    val imageResourceNewNotification get() = badgeIcon
    val imageResourceBadgeNotification get() = numberBadge
    val imageResourceBadgeNewNotification get() = haveNewBadge

    // the live page's menu item opens the "channel" page
    fun isMenuLive() = pageId == "channel"
    fun isMenuGoogleNotification() = pageId == MenuNavAdapter.IconGoogle.GOOGLE_NOTIFICATION.id
    fun isMenuGoogleSetting() = pageId == MenuNavAdapter.IconGoogle.GOOGLE_SETTING.id

    enum class Mode { COLLAPSE, EXPAND }

    enum class Type { IMAGE, IMAGE_ICON, IMAGE_PROFILE_ICON, ICON, ICON_BOX, ICON_BADGE }
}
