/*
 * Contract to show, hide and reset a shopping overlay, whose Request carries its text, image, url
 * and chapter id, with both show and hide times defaulting to zero.
 */
package com.valrato.modules.player.model

interface ShoppertainmentRequest {
    fun show(request: Request)
    fun hide()
    fun reset()

    data class Request(
        val id: String,
        val title: String,
        val chapterId: String,
        val des: String,
        val image: String,
        val url: String,
        val timeToShowInSecond: Long = 0L,
        val timeToHideInSecond: Long = 0L
    )
}
