/*
 * Holds the response to a pairing-code request: result and message strings, a code, a QR code in
 * base64, a wss URL, optional tips and a speaker pairing value. Every field is nullable and has a
 * default, so any key may be missing from the JSON.
 */
package com.valrato.modules.data.model.remote.pairing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PairingCodeResponse(
    @Json(name = "result")
    val result: String? = "",
    @Json(name = "code")
    val code: String? = "",
    @Json(name = "qrcode_base64")
    val qrcodeBase64: String? = "",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "wss")
    val wssUrl: String? = "",
    @Json(name = "tips")
    val tip: Tip? = null,
    @Json(name = "speaker_pairing")
    val speakerPairing: String? = "",
) {
    /**
     * Tip text with a thumb and a list of body entries; both the list and each entry may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Tip(
        @Json(name = "title")
        val title: String? = "",
        @Json(name = "thumb")
        val thumb: String? = "",
        @Json(name = "body")
        val body: List<Body?>? = null
    ) {
        /**
         * One body line pairing content text with an icon, both defaulting to empty.
         */
        @JsonClass(generateAdapter = true)
        data class Body(
            @Json(name = "content")
            val content: String? = "",
            @Json(name = "icon")
            val icon: String? = ""
        )
    }
}
