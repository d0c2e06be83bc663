package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.sport.SportRank

//Bảng xếp hạng tổng
@JsonClass(generateAdapter = true)
data class SportRankResponse(
    @Json(name = "data") val data: List<SportRank>? = emptyList()
)
