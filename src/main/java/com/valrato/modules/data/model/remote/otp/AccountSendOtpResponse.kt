/*
 * Models an OTP reply for Moshi: a status, message and error code wrap a Data block holding the
 * countdown, code length, masked phone and texts. Data can carry a SwitchMode that lists
 * alternative Modes and names a default one.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and has a default. A key missing from the JSON takes that default,
 * while a key sent as JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class AccountSendOtpResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val code: Int? = 0,
    @Json(name = "data") val data: Data? = Data(),
) {
    /**
     * seconds and otpLength hold numbers as strings, so callers must parse them and handle blank
     * or null text.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "seconds") val seconds: String? = "",
        @Json(name = "otp_length") val otpLength: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "title") val title: String? = "",
        @Json(name = "mask_phone") val maskPhone: String? = "",
        @Json(name = "last_sent_otp") val lastSentOtp: String? = "",
        @Json(name = "switch_mode") val switchMode: SwitchMode? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class SwitchMode(
            @Json(name = "default") val defaultMode: Mode? = null,
            @Json(name = "description") val description: String? = "",
            @Json(name = "modes") val modes: List<Mode>? = listOf(),
            @Json(name = "title") val title: String? = "",
        ) {
            /**
             * A Mode is reused both as the SwitchMode default and as each entry of modes.
             */
            @JsonClass(generateAdapter = true)
            data class Mode(
                @Json(name = "icon") val icon: String? = "",
                @Json(name = "method") val method: String? = "",
                @Json(name = "text") val text: String? = "",
            )
        }
    }
}
