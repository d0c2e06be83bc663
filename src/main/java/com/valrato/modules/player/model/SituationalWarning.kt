/*
 * Contract for a warning whose Request gives its content and a position range in seconds.
 */
package com.valrato.modules.player.model

interface SituationalWarning {
    fun show(request: Request)
    fun hide()
    fun reset()

    data class Request(
        val content: String,
        val positionFromInSecond: Long,
        val positionToInSecond: Long
    )
}
