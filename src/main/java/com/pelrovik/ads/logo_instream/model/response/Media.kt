/*
 * Holds one media item decoded from JSON with Gson: its URL, initial metadata and animation list,
 * plus a mutable bitmap and size fields that carry no Gson annotations and start at null or 0.
 */
package com.pelrovik.ads.logo_instream.model.response

import android.graphics.Bitmap

import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse
import com.pelrovik.ads.logo_instream.model.response.media_metadata.MediaMetadata
import com.pelrovik.ads.logo_instream.utils.Util
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("url") @Expose val mediaUrl: String? = "",
    @SerializedName("initial") @Expose val initialInfo: MediaMetadata? = MediaMetadata(),
    var mediaBitmap: Bitmap? = null,
    var mediaWidth: Int = 0,
    var mediaHeight: Int = 0,
    var mediaWidthFullScreen: Int = 0,
    var mediaHeightFullScreen: Int = 0,
    @SerializedName("animations") @Expose
    val listAnimationResponses: List<MediaAnimationResponse>?
) {

    override fun toString(): String {
        return "Media(\n" +
                " mediaUrl=$mediaUrl,\n" +
                "initialInfo=$initialInfo,\n" +
                " mediaBitmap=$mediaBitmap,\n" +
                " mediaWidth=$mediaWidth,\n" +
                " mediaHeight=$mediaHeight,\n" +
                " mediaWidthFullScreen=$mediaWidthFullScreen,\n" +
                " mediaHeightFullScreen=$mediaHeightFullScreen\n," +
                "listAnimations=${with(Util) { listAnimationResponses.toClearString() }}" +
                ")"
    }
}
