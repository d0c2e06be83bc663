/*
 * Loads a bitmap from a link with Glide and reports the result to an optional
 * OnDownloadBitmapCompleted callback rather than returning it. Both methods skip Glide's memory
 * cache, so each call decodes again. Both use DiskCacheStrategy.ALL, so the source and the decoded
 * result can be reused from disk. Both disable animations. The sized variant also forces the
 * decode size. When the callback is null, results are dropped, but failures are still logged.
 */
package com.pelrovik.ads.logo_instream.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.pelrovik.ads.logo_instream.utils.callback.OnDownloadBitmapCompleted

object GlideProvider {
    fun downloadBitmap(glideRequests: RequestManager, link: String?, onDownloadBitmapCompleted: OnDownloadBitmapCompleted?) {
        glideRequests.asBitmap()
            .load(link)
            .apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate())
            .into(object : SimpleTarget<Bitmap?>() {
                // When the load fails, onLoadFailed notifies this listener through onFail.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // The transition is not used; the bitmap goes straight to the callback.
                    onDownloadBitmapCompleted?.onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    LoggerUtil.e(LoggerUtil.DEFAULT_TAG, "onLoadFailed")
                    onDownloadBitmapCompleted?.onFail()
                }
            })
    }

    /**
     * Same flow as downloadBitmap, except that override makes Glide decode to widthBitmap by
     * heightBitmap instead of the target's size.
     */
    fun downloadBitmapWithSize(
        glideRequests: RequestManager,
        widthBitmap: Int,
        heightBitmap: Int,
        link: String?,
        onDownloadBitmapCompleted: OnDownloadBitmapCompleted?
    ) {
        glideRequests.asBitmap()
            .apply(
                RequestOptions().override(widthBitmap, heightBitmap).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
            )
            .load(link)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    // Success and failure each reach the callback through exactly one of these two
                    // overrides.
                    onDownloadBitmapCompleted?.onSuccess(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    LoggerUtil.e(LoggerUtil.DEFAULT_TAG, "onLoadFailed")
                    onDownloadBitmapCompleted?.onFail()
                }
            })
    }
}
