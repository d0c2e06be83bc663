/*
 * Handles the result of an image load for a weakly held ImageView. On success, it shows the
 * drawable and sets the view's tag to the URL tag. On error, it may request a local image resource
 * with top and bottom corner radii, and tags the view with a "local:" string if that succeeds.
 * Every path that changes the view first checks that the view still exists and still has a parent.
 */
package com.valrato.modules.tv

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.valrato.modules.image.Image
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import java.lang.ref.WeakReference

class BackgroundImageCallback(
    private val imageRef: WeakReference<ImageView>,
    private val urlTag: String,
    private val fallbackName: String,
    private val imageId: Int,
    private val radius: Int,
    private val context: Context,
    private val cornerRadiusTop: Int,
    private val cornerRadiusBottom: Int
) : Image.Callback {

    override fun onError() {
        val imageView = imageRef.get() ?: return
        // Skip views that are no longer attached to a parent
        if (imageView.parent == null) return
        
        // The fallback runs only when fallbackName is non-empty and imageId is not -1; otherwise
        // an error leaves the view as it is.
        if (fallbackName.isNotEmpty() && imageId != -1) {
            Logger.debug("LabelHard -> Fallback to local image")
            // If coilImage() returns null, the safe call skips the fallback request entirely.
            ImageProxy.coilImage()?.getImageWithCropAndCorners(
                context,
                imageId,
                imageView,
                cornerRadiusTop,
                cornerRadiusBottom,
                object : Image.Callback {
                    override fun onError() {
                        // An empty tag means the view records no image source.
                        imageView.tag = ""
                        Logger.debug("LabelHard -> Both URL and local image failed")
                    }

                    override fun onSuccess(result: Drawable) {
                        // The weak reference is read again because this runs after a second load,
                        // and by then the view may have been collected or detached.
                        val iv = imageRef.get() ?: return
                        // Skip views that are no longer attached to a parent
                        if (iv.parent == null) return
                        
                        iv.setImageDrawable(result)
                        // For imageId 42, top 8 and bottom 0, the tag becomes "local:42|8|0".
                        iv.tag = "local:$imageId|$cornerRadiusTop|$cornerRadiusBottom"
                        Utils.show(iv)
                    }
                },
                radius.toFloat()
            )
        }
    }

    override fun onSuccess(result: Drawable) {
        val imageView = imageRef.get() ?: return
        // Skip views that are no longer attached to a parent
        if (imageView.parent == null) return
        
        imageView.setImageDrawable(result)
        // The tag is set only after the drawable is applied, so it names the image the view
        // actually shows.
        imageView.tag = urlTag
        Utils.show(imageView)
        Logger.debug("LabelHard -> Image loaded successfully")
    }
}
