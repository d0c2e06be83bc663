package com.pelrovik.ads.logo_instream.model.response.media_metadata

import com.google.gson.annotations.Expose

/**
 * The data description of offset position of overlay
 * @property x {Int?}
 * @property y {Int?}
 */
data class PositionOffset(
    @Expose
    val x: Int? = 0,

    @Expose
    val y: Int? = 0
)
