/*
 * Describes the landing-page reply that Moshi reads from JSON: an optional list of entries, each
 * holding display strings, an index, a countdown and an ads URL.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LandingPageResponse constructor(
    @Json(name = "data") val data: List<LandingPage>? = listOf(),
) {
    /**
     * Each property is nullable with a default, so a key may be absent or null in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class LandingPage constructor(
        @Json(name = "index") val index: Int? = 0,
        @Json(name = "portrait") val portrait: String? = "",
        @Json(name = "landscape") val landscape: String? = "",
        @Json(name = "countdown") val countdown: Int? = 0,
        @Json(name = "object_id") val objectId: String? = "",
        @Json(name = "text") val text: String? = "",
        @Json(name = "ads_url") val adsUrl: String? = "",
        @Json(name = "type") val type: String? = ""
    )
}
