package com.valrato.modules.tv.model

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
    val isLock: Boolean = false
) {
    val imageUrlFocus get() = imageFocusUrl
    val imageResource get() = selectIcon
    val imageResourceNewNotification get() = badgeIcon
    val imageResourceBadgeNotification get() = numberBadge
    val imageResourceBadgeNewNotification get() = haveNewBadge

    enum class Type { IMAGE, IMAGE_ICON, IMAGE_PROFILE_ICON, ICON, ICON_BOX, ICON_BADGE }
}
