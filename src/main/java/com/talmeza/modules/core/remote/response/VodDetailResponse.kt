/*
 * Gson reads the JSON object under "result" into vodDetails, and an absent key keeps a new
 * VodDetails.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.VodDetails

data class VodDetailResponse(
    @SerializedName("result")
    @Expose
    val vodDetails: VodDetails? = VodDetails()
)
