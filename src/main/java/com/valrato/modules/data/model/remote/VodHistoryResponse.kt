/*
 * Maps the "result", "msg" and "chapter" keys of a history reply. Absent keys take these defaults,
 * while explicit JSON nulls stay null.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.HistoryV2

@JsonClass(generateAdapter = true)
data class VodHistoryResponse(
    @Json(name = "result") val result: String? = "",
    @Json(name = "msg") val message: String? = "",
    @Json(name = "chapter") val data: Data? = Data()
) {
    /**
     * Nested object holding "lastchapter_id" and the HistoryV2 "items" list.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "lastchapter_id") val lastChapterId: String? = "",
        @Json(name = "items") val items: List<HistoryV2>? = emptyList()
    )
}
