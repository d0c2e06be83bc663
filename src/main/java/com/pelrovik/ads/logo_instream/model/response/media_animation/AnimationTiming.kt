package com.pelrovik.ads.logo_instream.model.response.media_animation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The DTO for timing of animation
 * @param delayInSecond {Int?}
 * @param durationInSecond {Int?}
 * @param animationCount {Int?}
 * @param customOptions {AnimOptions?}
 */
data class AnimationTiming(
    @SerializedName("delay")
    @Expose
    val delayInSecond: Int? = 0,

    @SerializedName("duration")
    @Expose
    val durationInSecond: Int? = 0,

    @SerializedName("count")
    @Expose
    val animationCount: Int? = 0,

    @SerializedName("android")
    @Expose
    val customOptions: AnimOptions? = null
)
