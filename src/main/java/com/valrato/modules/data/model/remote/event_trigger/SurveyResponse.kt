/*
 * Top-level survey envelope; when Moshi reads it, any key absent from the JSON takes these
 * defaults, such as "0" for error_code.
 */
package com.valrato.modules.data.model.remote.event_trigger

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyResponse(
    @Json(name = "status")
    val status: String? = "",
    @Json(name = "error_code")
    val errorCode: String? = "0",
    @Json(name = "data")
    val data: SurveyData? = SurveyData(),
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "message")
    val message: SurveyMessage? = SurveyMessage()
)
