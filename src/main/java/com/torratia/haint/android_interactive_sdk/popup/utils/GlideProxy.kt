/*
 * Loads an image URL into an ImageView through a caller-supplied Glide RequestManager, sized to
 * the given width and height.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils

import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy

object GlideProxy {
    fun loadImage(
        glideRequests: RequestManager,
        imageView: ImageView,
        imageUrl: String = "",
        width: Int = 0,
        height: Int = 0,
        placeholderId: Int = -1
    ) {
        // The same width and height override the decoded size and are also passed to
        // Functions.formatLink with the URL; the default 0 and -1 values go through unchanged.
        glideRequests.asDrawable()
            .override(width, height)
            .load(Functions.formatLink(imageUrl, width, height))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false)
            .placeholder(placeholderId)
            .into(imageView)
    }

}
