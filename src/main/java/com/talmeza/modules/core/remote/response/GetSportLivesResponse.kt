/*
 * Gson model that reads only the data array of a sport-lives reply into SportLive items.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.SportLive

data class GetSportLivesResponse(
    @Expose
    @SerializedName("data")
    var data: List<SportLive> = emptyList()
)
