package com.pelrovik.ads.logo_instream.model.response.media_metadata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The data description of overlay position
 *
 * @property vertical {String?}
 * @property horizontal {String?}
 * @property positionOffset {PositionOffset?}
 */
data class Position(

    @Expose
    val vertical: String? = "",

    @Expose
    val horizontal: String? = "",

    @SerializedName("offset")
    @Expose
    val positionOffset: PositionOffset? = PositionOffset()
)
