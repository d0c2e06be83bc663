/*
 * Glide transformation that resizes a bitmap so its height equals the constructor's width value,
 * with the width following the aspect ratio. The requested outWidth and outHeight are ignored. The
 * disk cache key includes the value, so each size is cached separately.
 */
package com.talmeza.app.tv.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class AutoWidthTransformation(private val width: Int) : BitmapTransformation() {
    private val cacheKey = "com.talmeza.AutoWidthTransformation.$width"
    private val cacheKeyBytes: ByteArray = cacheKey.toByteArray(Charset.forName("UTF-8"))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
    }

    // Scales the bitmap to a height of [width], keeping its aspect ratio
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Zero means no resizing, and the input bitmap is returned as is.
        if (width == 0) return toTransform
        return try {
            // Example: a 1920×1080 bitmap with width 360 has a ratio of about 1.778, giving
            // 640×360; any failure returns the input.
            val ratio = (toTransform.width.toFloat() / toTransform.height)
            Bitmap.createScaledBitmap(toTransform, (width * ratio).toInt(), width, true)
        } catch (e: Exception) {
            toTransform
        }
    }
}
