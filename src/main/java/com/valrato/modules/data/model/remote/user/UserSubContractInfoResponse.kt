/*
 * Response model in which every property is nullable with a default. A missing key gives "" or,
 * for data, a ContractInfo of empty strings, while an explicit JSON null stays null.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSubContractInfoResponse(
    @Json(name = "msg") val msg: String? = "",
    @Json(name = "code") val code: String? = "",
    @Json(name = "data") val data: ContractInfo? = ContractInfo()
) {
    @JsonClass(generateAdapter = true)
    data class ContractInfo(
        @Json(name = "name") val name: String? = "",
        @Json(name = "contract") val contract: String? = "",
        @Json(name = "phone") val phone: String? = "",
        @Json(name = "payment_package") val payment_package: String? = "",
        @Json(name = "address") val address: String? = ""
    )
}
