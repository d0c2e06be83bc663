/*
 * Holds a nullable list of Data entries under the key data. Each entry holds a nullable
 * SportRankGroup list under the key teams, and both lists default to empty when their key is
 * absent.
 */
package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.sport.SportRankGroup

//Bảng xếp hạng nhóm
@JsonClass(generateAdapter = true)
data class SportRankGroupResponse(
    @Json(name = "data") val data: List<Data>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "teams") val results: List<SportRankGroup>? = emptyList()
    )
}
