/*
 * Describes the body of a package purchase response: a code, a message and a nested Data block.
 * Data holds a partner, a list of issuer services and a list of plans. Every field is nullable and
 * has a default.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults apply only when a key is absent from the JSON. An explicit null gives null, because
 * every type here is nullable.
 */
@JsonClass(generateAdapter = true)
data class BuyPackageByDcbResponse(
    @Json(name = "msg_code") val code: String? = "",
    @Json(name = "msg_content") val msg: String? = "",
    @Json(name = "msg_data") val data: Data? = Data()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "dcb_partner") val partner: String? = "",
        @Json(name = "issuer_services") val services: List<Partner>? = emptyList(),
        @Json(name = "plans") val plans: List<Plan>? = emptyList()
    )

    @JsonClass(generateAdapter = true)
    data class Partner(
        @Json(name = "dcb_partner") val id: String? = "",
        @Json(name = "dcb_partner_name") val name: String? = ""
    )

    @JsonClass(generateAdapter = true)
    data class Plan(
        @Json(name = "plan_id") val id: String? = "",
        @Json(name = "plan_name") val name: String? = "",
        @Json(name = "plan_type") val type: String? = "",
        @Json(name = "price") val price: String? = "",
        @Json(name = "value") val value: String? = "",
        @Json(name = "package") val _package: String? = "",
        @Json(name = "name") val _name: String? = ""
    )
}
