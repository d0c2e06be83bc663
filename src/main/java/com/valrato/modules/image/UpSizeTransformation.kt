/*
 * Enlarges a bitmap by half again on each side; having no parameters, every instance shares one
 * class-name cache key.
 */
package com.valrato.modules.image

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation

class UpSizeTransformation() : Transformation() {

    override val cacheKey: String = UpSizeTransformation::class.java.name

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Filtering is off, so pixels are not smoothed; 100x67 becomes 150x100 because 100.5
        // truncates.
        return Bitmap.createScaledBitmap(input, (input.width* 1.5).toInt(), (input.height* 1.5).toInt(), false)
    }

    override fun equals(other: Any?): Boolean {
        if (other is UpSizeTransformation) {
            return cacheKey == other.cacheKey
        }
        return false
    }

    override fun hashCode(): Int = UpSizeTransformation::class.java.hashCode()

}
