package com.valrato.modules.tv.user_profile.model

/**
 * A profile as the TV screens show it: the user control panel maps the domain profile into it, the
 * setting menu reads its kids, PIN and active markers, and the profile screens use its Dashboard rows
 * and avatar Thumbs.
 */
data class UserProfile(
    val id: String = "",
    val name: String = "",
    val activate: Boolean = false,
    val imageId: String = "",
    val imageUrl: String = "",
    val type: String = "",
    val isRoot: String = "",
    val pinType: String = "",
    val typeIsKid: Boolean = false,
    val pinTypeIsNumPad: Boolean = false,
    val pinTypeIsQWERTY: Boolean = false,
    val allowEdit: Boolean = false,
    val isRootBoolean: Boolean = false,
    val current: Boolean = false,
    val image: String = "",
    val kid: Boolean = false,
    val errorType: Boolean = false,
    // the names the profile use-case proxies map the domain profile into
    val selected: Boolean = false,
    val isSelected: Boolean = false,
    val avatarId: String = imageId,
    val avatarUrl: String = imageUrl,
    val isCustom: Boolean = false,
    val isPin: Boolean = false,
    val isLock: Boolean = false,
    val userRoot: Boolean = false,
    val isKid: Boolean = false,
    val isParent: Boolean = false,
    val isUserPin: Boolean = false,
    val isSystemPin: Boolean = false,
    // what the profile screens edit before they send it
    val nameBackup: String = name,
    val thumbId: String = avatarId,
    val thumbUrl: String = avatarUrl,
    val thumbLocal: Int = 0,
    val thumbLocalFocus: Int = 0,
    val pin: String = "",
    val enableKids: Boolean = typeIsKid || kid || isKid || isCustom,
    val enablePin: Boolean = pinTypeIsNumPad || pinTypeIsQWERTY || isPin || isLock || isUserPin || isSystemPin,
    // a profile made on the way back from another screen returns there once it is made (the add screen reads it)
    val requirePopupBackStack: Boolean = false,
    // what a profile's detail says of its PIN (the profile list stores it before opening the edit)
    val hasCreatedPin: Boolean = false,
    val pinForWatchingProfile: Boolean = false,
    val pinForSwitchingProfile: Boolean = false,
) {
    val isActive get() = activate || current || selected || isSelected
    val thumb get() = thumbUrl

    data class Dashboard(
        val title: String = "",
        val itemTitle: String = "",
        val itemDescription: String = "",
        val itemNote: String = "",
        val enableKids: Boolean = false,
        val type: Type = Type.NAME,
    ) {
        enum class Type { NAME, ENABLE_KID, THUMB, PIN, PIN_DISABLE, PIN_CHANGE, PIN_DELETE }
    }

    data class Thumb(
        val id: String = "",
        val url: String = "",
    )
}
