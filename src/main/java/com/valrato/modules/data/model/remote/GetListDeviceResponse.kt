/*
 * Describes the JSON body of a device-list response for Moshi. An outer envelope carries status,
 * message and error code, and wraps a Data block whose devices array holds one DataDevice per
 * entry. Every property is nullable and has a default. A missing key falls back to zero, an empty
 * string, false or an empty list. An explicit JSON null still yields null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetListDeviceResponse(

    @Json(name = "status") val status: Int? = 0,
    @Json(name = "msg") val message: String? = "",
    @Json(name = "error_code") val code: Int? = 0,
    @Json(name = "data") val data: Data? = Data(),

    ) {
    /**
     * Nested payload; need_remove and verify_token are typed as String, so any flag or token value
     * they carry is kept as raw text.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "title") val title: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "sub_description") val subDescription: String? = "",
        @Json(name = "need_remove") val needRemove: String? = "",
        @Json(name = "verify_token") val verifyToken: String? = "",
        @Json(name = "devices") val listDataDevice: List<DataDevice>? = emptyList(),
    )

    /**
     * One device entry; is_whitelist is the only non-string field, and access_time is left as
     * unparsed text.
     */
    @JsonClass(generateAdapter = true)
    data class DataDevice(
        @Json(name = "id") val id: String? = "",
        @Json(name = "client_id") val clientId: String? = "",
        @Json(name = "device_type") val deviceType: String? = "",
        @Json(name = "device_name") val deviceName: String? = "",
        @Json(name = "device_icon") val deviceIcon: String? = "",
        @Json(name = "is_whitelist") val isWhitelist: Boolean? = false,
        @Json(name = "access_title") val accessTitle: String? = "",
        @Json(name = "access_time") val accessTime: String? = "",
    )

}
