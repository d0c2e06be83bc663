package com.valrato.modules.data.model.remote.sport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.sport.SportScheduleAndResult

//Lịch thi đấu
@JsonClass(generateAdapter = true)
data class SportScheduleAndResultResponse(
    @Json(name = "data") val data: List<SportScheduleAndResult>? = emptyList()
)
