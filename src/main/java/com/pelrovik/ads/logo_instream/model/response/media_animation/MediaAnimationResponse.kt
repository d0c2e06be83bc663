package com.pelrovik.ads.logo_instream.model.response.media_animation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * The DTO for animation wrapper
 * @param id {String?}
 * @param type {String?}
 * @param animationTiming {AnimationTiming?}
 */
data class MediaAnimationResponse(
    @Expose
    val id: String? = "",

    @Expose
    val type: String? = "",

    @SerializedName("options")
    @Expose
    val animationTiming: AnimationTiming?
)
