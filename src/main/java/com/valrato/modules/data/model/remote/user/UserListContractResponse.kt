/*
 * Holds msg, code and a string list; missing keys take "" or an empty list, while explicit JSON
 * nulls stay null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserListContractResponse(
    @Json(name = "msg")
    val msg: String? = "",
    @Json(name = "code")
    val code: String? = "",
    @Json(name = "data")
    val data: List<String>? = emptyList(),
)
