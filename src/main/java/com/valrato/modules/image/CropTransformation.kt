/*
 * Cuts a fixed rectangle, given in source pixels, out of a decoded bitmap for Coil; the requested
 * size is only logged.
 */
package com.valrato.modules.image

import android.graphics.Bitmap
import android.util.Log
import coil3.size.Size
import coil3.transform.Transformation

class CropTransformation(
    private val x: Int,
    private val y: Int,
    private val width: Int,
    private val height: Int
) : Transformation() {

    /**
     * All four crop values are in the key, so different rectangles are cached apart; equals
     * compares this key.
     */
    override val cacheKey: String = "${CropTransformation::class.java.name}-$x,$y,$width,$height"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        Log.d(
            "Thumb",
            "Input: ${input.width}, ${input.height}, " +
                    "Size: ${size.width}, ${size.height}, Params: $x, $y, $width, $height"
        )
        // createBitmap throws if the rectangle runs past the input's bounds.
        return Bitmap.createBitmap(input, x, y, width, height)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CropTransformation) {
            return cacheKey == other.cacheKey
        }
        return false
    }

    override fun hashCode(): Int = CropTransformation::class.java.hashCode()
}
