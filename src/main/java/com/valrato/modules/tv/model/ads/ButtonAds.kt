/*
 * Holds a button's value and landing page, read from JSON by Gson.
 */
package com.valrato.modules.tv.model.ads

import com.google.gson.annotations.SerializedName

data class ButtonAds(
    @SerializedName("value")
    val value: String?,
    @SerializedName("landing_page")
    val landingPage: String?
)
