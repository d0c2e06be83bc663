package com.valrato.modules.tv.sport.model

/**
 * One entry of the sport interactive menu: its icon and the content tab it opens (Close opens
 * none). The FireStoreProxy response cache is keyed by the type's ordinal.
 */
data class MenuNavigation(
    val id: String = "",
    val name: String = "",
    val icon: Int = 0,
    val type: Type = Type.Close
) {
    enum class Type { Close, Specifications, MatchProgression, LineUp, LiveScore }
}
