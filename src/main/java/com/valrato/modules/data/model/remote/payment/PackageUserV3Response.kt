/*
 * Wraps a "msg_data" object holding "packages" and "extras" arrays of PackageUserV3; absent keys
 * give an empty object or empty lists.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PackageUserV3

@JsonClass(generateAdapter = true)
data class PackageUserV3Response(
    @Json(name = "msg_data")
    val data: PackageUserV3Data? = PackageUserV3Data()
) {
    /**
     * PackageUserV3ResponseJsonAdapter asks Moshi for this type's adapter to read the data field.
     */
    @JsonClass(generateAdapter = true)
    data class PackageUserV3Data(
        @Json(name = "packages")
        val packages: List<PackageUserV3>? = emptyList(),
        @Json(name = "extras")
        val extras: List<PackageUserV3>? = emptyList()
    )
}
