/*
 * Holds one round of a league season as read from JSON, with every property nullable and taking
 * its declared default when its key is absent.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportRound(
    @Json(name = "id")
    val id: String? = "",
    @Json(name = "start_date")
    val startDate: String? = "",
    @Json(name = "end_date")
    val endDate: String? = "",
    @Json(name = "league_season_id")
    val seasonId: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "round_name")
    val roundName: String? = ""
)
