/*
 * Scales the image to cover the whole width x height target, then paints it through a shader as
 * one rounded rectangle on a new ARGB_8888 bitmap, so the rectangle does the cropping and the
 * corners outside it stay transparent.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Fills width x height from the image, cropping the overflow from its end (fromStart) or evenly
 * from both sides, and rounds the corners by radius; CoilImage.getImageWithCropAndCorners uses it.
 */
class CropStartAndRoundCornerTransformation(
    private val width: Int,
    private val height: Int,
    private val fromStart: Boolean,
    private val radius: Float
) : Transformation() {

    override val cacheKey: String = "${javaClass.name}-$width-$height-$fromStart-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // For a 200x100 image into 100x100, scale = max(0.5, 1.0) = 1.0; centred, dx = (100 - 200)
        // / 2 = -50 keeps the middle columns, while fromStart keeps columns 0 to 99.
        val scale = maxOf(width.toFloat() / input.width, height.toFloat() / input.height)
        val dx = if (fromStart) 0f else (width - input.width * scale) / 2f
        val dy = if (fromStart) 0f else (height - input.height * scale) / 2f
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(Matrix().apply { setScale(scale, scale); postTranslate(dx, dy) })
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.shader = shader }
        Canvas(output).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return output
    }
}
