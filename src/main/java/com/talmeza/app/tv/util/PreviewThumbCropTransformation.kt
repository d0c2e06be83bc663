/*
 * A Glide transformation crops a loaded image to the rectangle held in a SubVtt (x, y, width,
 * height) for preview thumbnails. The disk cache key mixes a fixed string with that rectangle, so
 * different crops of the same source are cached apart.
 */
package com.talmeza.app.tv.util

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.talmeza.modules.thumbseekbar.model.SubVtt
import java.security.MessageDigest

class PreviewThumbCropTransformation(private val subVtt: SubVtt?): BitmapTransformation() {
    private val cacheKey = "com.talmeza.PreviewThumbCropTransformation"
    private val cacheKeyBytes = cacheKey.toByteArray(Charsets.UTF_8)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(cacheKeyBytes)
        // For example, x=160, y=0, width=160, height=90 hashes "160,0,160,90", while a null SubVtt
        // hashes "none".
        val rect = if (null != subVtt) "${subVtt.x},${subVtt.y},${subVtt.width},${subVtt.height}" else "none"
        messageDigest.update(rect.toByteArray(Charsets.UTF_8))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Bitmap.createBitmap rejects a zero width or height, so those cases return the source
        // unchanged. outWidth and outHeight are not used.
        return if(null != subVtt && 0 != subVtt.width && 0 != subVtt.height) {
            Bitmap.createBitmap(toTransform, subVtt.x, subVtt.y, subVtt.width, subVtt.height)
        } else {
            toTransform
        }
    }

}
