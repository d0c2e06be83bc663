/*
 * Gson model for a schedules reply that reads only its data array into SportSchedule items, or an
 * empty list if the key is missing.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.SportSchedule

data class GetSportSchedulesResponse(
    @Expose
    @SerializedName("data")
    var data: List<SportSchedule> = emptyList()
)
