/*
 * Gson model for a landing-page reply. It keeps the envelope's status, message and status_code
 * next to the data array of LandingPage entries.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.LandingPage

/**
 * Every parameter has a default, so a key missing from the JSON leaves its default, and data then
 * reads as an empty list.
 */
data class GetLandingPageResponse(
    @Expose
    @SerializedName("status")
    var status: Int = 0,

    @Expose
    @SerializedName("message")
    var message: String = "",

    @Expose
    @SerializedName("status_code")
    var statusCode: Int = 0,

    @Expose
    @SerializedName("data")
    var data: List<LandingPage> = emptyList()
)
