/*
 * Contract to show, hide and reset an instruction snackbar described by a Request.
 */
package com.valrato.modules.player.model

interface InstructionSnackBarContent {
    fun show(request: Request)
    fun hide()
    fun reset()

    data class Request(
        val content: String,
        val delayToHide: Long,
        val isShopContent: Boolean,
    )
}
