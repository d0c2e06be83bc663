/*
 * Picks one cell out of a sprite sheet laid out as an even grid and returns it as a new bitmap, as
 * a Coil transformation keyed by grid shape and cell position.
 */
package com.valrato.modules.image

import android.graphics.Bitmap
import android.util.Log
import coil3.size.Size
import coil3.transform.Transformation

class CropTransformationSheetImage(
    private val amountColumn: Int,
    private val amountRow: Int,
    private val posColumn: Int,
    private val posRow: Int
) : Transformation() {

    override val cacheKey: String =
        "${CropTransformationSheetImage::class.java.name}-$amountColumn,$amountRow,$posColumn,$posRow"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // Cuts the cell at (posColumn, posRow) out of an evenly divided sprite sheet
        var columnWidth = (input.width / amountColumn)
        // Integer division drops leftover pixels: a 301x200 sheet with 3 columns and 2 rows gives
        // 100x100 cells, so cell (1,1) starts at x=100, y=100; a zero count throws
        // ArithmeticException.
        var rowHeight = (input.height / amountRow)
        var x = columnWidth * posColumn
        var y = rowHeight * posRow
        Log.d("CropTransformation", "${input.width} ${input.height} - $columnWidth, $rowHeight, $x, $y")
        return Bitmap.createBitmap(input, x, y, columnWidth, rowHeight)
    }

    override fun equals(other: Any?): Boolean {
        if (other is CropTransformationSheetImage) {
            return cacheKey == other.cacheKey
        }
        return false
    }

    override fun hashCode(): Int = CropTransformationSheetImage::class.java.hashCode()

}
