package com.pelrovik.ads.logo_instream.model.response.media_metadata

import com.google.gson.annotations.Expose

/**
 * Media Metadata DTO
 * @property size {Size?}
 * @property position {Position?}
 */
data class MediaMetadata(
    @Expose
    val size: Size? = Size(),

    @Expose
    val position: Position? = Position()
) {
    /**
     * Replaces the generated data-class toString so each field prints on its own line.
     */
    override fun toString(): String {
        return "MediaMetadata(\nsize=$size,\n position=$position)"
    }
}
