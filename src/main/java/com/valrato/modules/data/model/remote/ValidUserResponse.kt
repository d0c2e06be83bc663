/*
 * Models a JSON response body that Moshi parses through generated adapters into an envelope of
 * status, message and error code wrapping a Data payload. Data holds token strings, timing strings
 * and three optional nested blocks: a login queue, an alert notification and login screen info.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen fills an absent key from its Kotlin default. An explicit JSON null still yields
 * null because every property is nullable.
 */
@JsonClass(generateAdapter = true)
data class ValidUserResponse(
    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val code: Int? = 0,
    @Json(name = "data") val data: Data? = Data()
) {
    /**
     * Seconds and delay time are strings, so callers must parse them. The nested blocks default to
     * null, not to empty objects.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "verify_token") val verifyToken: String? = "",
        @Json(name = "title") val title: String? = "",
        @Json(name = "seconds") val seconds: String? = "",
        @Json(name = "access_token") val accessToken: String? = "",
        @Json(name = "access_token_type") val accessTokenType: String? = "",
        @Json(name = "login_queue") val loginQueue: LoginQueue? = null,
        @Json(name = "alert_notification") val alertNotification: AlertNotification? = null,
        @Json(name = "login_screen_info") val loginScreenInfo: LoginScreenInfo? = null,
        @Json(name = "delay_time") val delayTime: String? = ""
    )

    /**
     * Wait time and position also arrive as strings rather than numbers.
     */
    @JsonClass(generateAdapter = true)
    data class LoginQueue(
        @Json(name = "title") val title: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "phone_display_text") val phoneDisplayText: String? = "",
        @Json(name = "wait_display_text") val waitDisplayText: String? = "",
        @Json(name = "position_display_text") val positionDisplayText: String? = "",
        @Json(name = "phone_key") val phoneKey: String? = "",
        @Json(name = "wait_time") val waitTime: String? = "",
        @Json(name = "position") val position: String? = "",
        @Json(name = "room_id") val roomId: String? = ""
    )

    /**
     * A title and description pair whose absent keys become empty strings.
     */
    @JsonClass(generateAdapter = true)
    data class AlertNotification(
        @Json(name = "title") val title: String? = "",
        @Json(name = "description") val description: String? = ""
    )

    @JsonClass(generateAdapter = true)
    data class LoginScreenInfo(
        @Json(name = "pending_login_message") val pendingLoginMessage: String? = "",
        @Json(name = "description") val description: String? = ""
    )
}
