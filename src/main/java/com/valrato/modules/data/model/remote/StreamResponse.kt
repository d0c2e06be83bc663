/*
 * Holds a stream reply: status and error codes, a message, a Stream payload, and several strings
 * for the VIP prompt texts and buttons, each read from the JSON key named in its annotation.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.Stream

/**
 * An absent key takes the default below; an explicit JSON null overrides it and gives null.
 */
@JsonClass(generateAdapter = true)
data class StreamResponse(
    @Json(name = "status")
    val codeState: Int? = 0,
    @Json(name = "msg")
    val message: String? = null,
    @Json(name = "error_code")
    val codeError: Int? = 0,
    @Json(name = "data")
    val data: Stream? = Stream(),
    @Json(name = "require_vip_image")
    val vipImage: String? = "",
    @Json(name = "require_vip_description")
    val vipDescription: String? = "",
    @Json(name = "require_vip_title")
    val vipTitle: String? = "",
    @Json(name = "btn_active")
    val vipBtnActive: String? = "",
    @Json(name = "btn_skip")
    val vipBtnSkip: String? = ""
)
