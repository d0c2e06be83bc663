/*
 * Wraps Glide request chains for the app's image views. Most loaders first rewrite the remote URL
 * with query parameters that ask the server for WebP output and, when sizes are known, for a crop
 * or scale to sizes rounded by roundToBucket. They then set caching, transitions and bitmap config
 * and load into the view. Other helpers fetch a bare Bitmap into a callback, clear a view's load,
 * and adapt a lambda to Glide's Target interface.
 */
package com.talmeza.modules.imageloadermodule.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

object GlideProxy {
    /**
     * 将图片宽高归到 50 的档位
     * e.g. 159 -> 200, 249 -> 250, 261 -> 300
     */
    private fun roundToBucket(size: Int): Int {
        // Same rounding as FrescoProxy.roundToBucket: remainders above 50 round up to the next
        // hundred, and exact hundreds gain 50, e.g. 100 -> 150 and 0 -> 50.
        val hundredth = size / 100
        val redundant = size % 100
        return if (hundredth == 0) {
            if (redundant <= 50) 50 else 100
        } else {
            if (redundant <= 50) hundredth * 100 + 50 else 100 + hundredth * 100
        }
    }

    /**
     * Loads [imageUrl] into [imageView]; [resId] is loaded instead when [imageUrl] is empty.
     */
    fun loadImage(
            glideRequests: RequestManager,
            imageView: ImageView,
            imageUrl: String = "",
            resId: Int = -1,
            imgWidth: Int = 0,
            imgHeight: Int = 0,
            transformation: Int = 0,
            mode: Int = -1,
            isOriginal: Boolean = false,
            isCrossfade: Boolean = true,
            isCrop: Boolean = false
    ) {
        // The sized query is built only when both sizes are non-zero. isOriginal skips it, and
        // isCrop picks a centered crop over a scale. Example: 159x261 with isCrop false gives
        // ?mode=scale&w=200&h=300&fmt=webp.
        val url = if (imgHeight != 0 && imgWidth != 0) {
            if (isOriginal) imageUrl // use original image
            else {
                val optimalUrl =
                    if (isCrop) "$imageUrl?mode=crop&w=${roundToBucket(imgWidth)}&h=${roundToBucket(
                        imgHeight
                    )}&pos=center&fmt=webp" //  center crop
                    else "$imageUrl?mode=scale&w=${roundToBucket(imgWidth)}&h=${roundToBucket(
                        imgHeight
                    )}&fmt=webp" // scale to the target size
                optimalUrl
            }
        } else {
            "$imageUrl?fmt=webp" // no target size, only request webp
        }
        // The url built above is used only when imageUrl is non-empty; otherwise resId (default
        // -1) is loaded. DATA disk caching keeps the fetched source bytes, the memory cache stays
        // on, and autoClone lets the chain be changed without altering shared options.
        if (mode == -1) {
            // With isCrossfade a 5%-size thumbnail loads first and the full image cross-fades in
            // over 300 ms; without it no transition runs. dontTransform drops Glide's default
            // transformations, and disallowHardwareConfig keeps bitmaps out of hardware memory.
            glideRequests
                .asDrawable()
                .override(imgWidth, imgHeight)
                .load(if (imageUrl == "") resId else url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .autoClone()
                .thumbnail(if (isCrossfade) 0.05f else 0.0f)
                .transition(if (isCrossfade) DrawableTransitionOptions.withCrossFade(300) else DrawableTransitionOptions().dontTransition())
                .dontTransform()
                .disallowHardwareConfig()
                .into(imageView)
        } else {
            glideRequests
                .asDrawable()
                .override(imgWidth, imgHeight)
                .load(if (imageUrl == "") resId else url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .autoClone()
                .thumbnail(if (isCrossfade) 0.05f else 0.0f)
                .transition(if (isCrossfade) DrawableTransitionOptions.withCrossFade(300) else DrawableTransitionOptions().dontTransition())
                .dontTransform()
                .disallowHardwareConfig()
                .into(imageView)
        }
    }

    fun loadBitmapTransformed(
        glideRequests: RequestManager,
        bitmap: Bitmap?,
        imageView: ImageView,
        transformation: Transformation<Bitmap>
    ){
        // A null bitmap returns without starting a load. The already-decoded bitmap bypasses the
        // memory cache and goes through transformation before display.
        bitmap ?: return
        glideRequests
            .asBitmap()
            .load(bitmap)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .disallowHardwareConfig()
            .autoClone()
            .transform(transformation)
            .into(imageView)
    }

    fun downloadBitmap(
        glideRequests: RequestManager,
        originImageUrl: String,
        processBitmap: (bitmap: Bitmap) -> Unit
    ) {
        // Fetches the bitmap into a SimpleTarget with no view. processBitmap runs only when a
        // resource is ready, so a failed load calls nothing back.
        glideRequests.asBitmap()
            .load(originImageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .disallowHardwareConfig()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    processBitmap(resource)
                }
            })
    }

    fun loadTransformedImage(
        glideRequests: RequestManager,
        imageView: ImageView,
        imageUrl: String = "",
        imgWidth: Int = 0,
        imgHeight: Int = 0,
        transformationType: Int = 0,
        mode: Int = -1,
        transformation: Transformation<Bitmap>
    ) {
        // Unlike loadImage, this always uses scale mode, always cross-fades over 300 ms and
        // applies transformation to the result.
        val url = if (imgHeight != 0 && imgWidth != 0) {
            "$imageUrl?mode=scale&w=${roundToBucket(imgWidth)}&h=${roundToBucket(imgHeight)}&fmt=webp"
        } else {
            "$imageUrl?fmt=webp" // no target size, only request webp
        }
        if (mode == -1) {
            glideRequests
                .asDrawable()
                .override(imgWidth, imgHeight)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .autoClone()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .transform(transformation)
                .disallowHardwareConfig()
                .into(imageView)
        } else {
            glideRequests
                .asDrawable()
                .override(imgWidth, imgHeight)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(false)
                .autoClone()
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .transform(transformation)
                .disallowHardwareConfig()
                .into(imageView)
        }
    }

    fun loadShareImage(
        glideRequests: RequestManager,
        originImageUrl: String,
        imgWidth: Int = 0,
        imgHeight: Int = 0,
        fitHeight: Boolean = true,
        transformation: Transformation<Bitmap>,
        imageView: ImageView
    ) {
        // Only one dimension is sent: fitHeight scales by height, otherwise by width, and a zero
        // in that dimension leaves only fmt=webp. Example: fitHeight with imgHeight 320 requests
        // h=350 and overrides the target to original width by 320 height. A string containing http
        // anywhere is left unprefixed.
        val optimalUrl = when (fitHeight) {
            true -> if (imgHeight == 0) "$originImageUrl?fmt=webp"
            else "$originImageUrl?mode=scale&h=${roundToBucket(imgHeight)}&fmt=webp"
            false -> if (imgWidth == 0) "$originImageUrl?fmt=webp"
            else "$originImageUrl?mode=scale&w=${roundToBucket(imgWidth)}&fmt=webp"
        }.let {
            // relative paths are resolved against the share image host
            if (!it.contains("http")) String.format("%s%s", "https://static.media.example/static/img/share/video/", it) else it
        }
        glideRequests
            .asBitmap()
            .override(if (fitHeight) Target.SIZE_ORIGINAL else imgWidth, if (fitHeight) imgHeight else Target.SIZE_ORIGINAL)
            .load(optimalUrl)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .skipMemoryCache(false)
            .disallowHardwareConfig()
            .transform(transformation)
            .into(imageView)
    }

    fun clearView(glideRequests: RequestManager, view: View) {
        // Any exception from clear is caught and its stack trace printed, so callers never see a
        // failed clear.
        try {
            glideRequests.clear(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adapts a lambda to Glide's Target. Only onResourceReady does work, forwarding the drawable
     * and transition to callback. Every other lifecycle and size method is empty, getRequest
     * always returns null and setRequest keeps nothing.
     */
    class LoadImageCallback : Target<Drawable> {
        /**
         * Must be assigned before a resource is delivered; reading the lateinit field unassigned
         * throws UninitializedPropertyAccessException.
         */
        internal lateinit var callback: (resource: Drawable?, transition: Transition<in Drawable>?) -> Unit

        override fun onLoadStarted(placeholder: Drawable?) {}
        override fun onLoadFailed(errorDrawable: Drawable?) {}

        override fun onStart() {}
        override fun onDestroy() {}

        override fun onStop() {}

        override fun getSize(cb: SizeReadyCallback) {
        }

        override fun getRequest(): Request? {
            return null
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }


        override fun setRequest(request: Request?) {
        }

        override fun removeCallback(cb: SizeReadyCallback) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            callback(resource, transition)
        }
    }
}
