package com.valrato.modules.tv.user_profile.model

/**
 * One action of the profile menu and the user control panel (account, setting, network, ...):
 * a title, its icon resource and what it opens. isConnected is the bluetooth state its icon shows.
 */
data class MenuOption(
    val title: String,
    val image: Int,
    val type: Type,
    val isConnected: Boolean = false,
    val enable: Boolean = true,
) {
    enum class Type { ACCOUNT, SETTING, NETWORK, SEARCH_GOOGLE, NOTIFICATION_GOOGLE, BLUETOOTH }
}
