/*
 * Envelope with the same status, error_code and msg keys and defaults as SurveyResponse, but no
 * data key, and message defaults to null.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveySubmitResponse(
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "error_code")
    val errorCode: String? = "0",
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "message")
    val message: SubmitMessage? = null
)
