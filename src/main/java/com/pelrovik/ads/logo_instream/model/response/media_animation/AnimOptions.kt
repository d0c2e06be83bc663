package com.pelrovik.ads.logo_instream.model.response.media_animation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The DTO for custom animation options
 * @param valuesLinear {List<Float?>?}
 */
data class AnimOptions(
    @SerializedName("valuesLinear")
    @Expose
    val valuesLinear: List<Float?>? = ArrayList()
)
