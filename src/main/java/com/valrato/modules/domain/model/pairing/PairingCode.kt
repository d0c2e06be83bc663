/*
 * Carries a pairing result with its code, message, qrcodeBase64 string and a nested tip of body
 * entries.
 */
package com.valrato.modules.domain.model.pairing

data class PairingCode(
    val result: Int = 0,
    val code: String = "",
    val qrcodeBase64: String = "",
    val msg: String = "",
    val wssUrl: String = "",
    val tip: Tip = Tip(),
    val connectedSpeaker: Boolean = false
) {
    /**
     * Every field defaults to zero, false or empty, so Tip() and Body() need no arguments.
     */
    data class Tip(
        val title: String = "",
        val thumb: String = "",
        val body: List<Body> = emptyList()
    ) {
        data class Body(
            val content: String = "",
            val icon: String = ""
        )
    }
}
