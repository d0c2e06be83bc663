/*
 * One channel menu entry: id, label, icon by resource id or URL, kind, initial focus flag and
 * collapse state.
 */
package com.valrato.modules.tv.live.model

data class ChannelMenu(
    val id: String = "",
    val name: String = "",
    val iconId: Int = -1,
    val iconUrl: String = "",
    val type: Type = Type.All,
    val focus: Boolean = false,
    val state: State = State.Collapse,
) {
    enum class Type {
        Recommendation, All, Normal, Schedule, Default
    }
    enum class State {
        Collapse, Expand
    }
}
