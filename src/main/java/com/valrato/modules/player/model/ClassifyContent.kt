/*
 * Defines how classification overlays are shown, hidden and reset, with Request describing each
 * overlay's text, corner and timing, and AnimState reporting its progress.
 */
package com.valrato.modules.player.model

interface ClassifyContent {
    fun reset()
    fun startAnimations(request: Request)
    fun hideAnimations()
    fun animState(id: String): AnimState

    /**
     * Only id, title, preTitle and des have to be given, because every other field has a default.
     */
    data class Request(
        val id: String,
        val title: String,
        val preTitle: String,
        val position: Position = Position.TOP_LEFT,
        val des: String,
        val forceRefresh: Boolean = false,
        val duration: Long = 10_000L,
        val startTime: Long = 3_000L,
        val onPreShowClassifyContent: () -> Unit = {},
        val timeToShowInSecond: Long = -1L,
        val isInitial: Boolean = false
    ) {
        enum class Position { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }
    }

    enum class AnimState { INIT, LOADING, END, NONE }
}
