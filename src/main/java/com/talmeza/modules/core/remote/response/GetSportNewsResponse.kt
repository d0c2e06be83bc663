/*
 * Gson model for sport news that maps the JSON key videos_list onto the property data as SportNew
 * items.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.SportNew

data class GetSportNewsResponse(
    @Expose
    @SerializedName("videos_list")
    var data: List<SportNew> = emptyList()
)
