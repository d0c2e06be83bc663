package com.valrato.modules.tv.features.payment_v2.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.valrato.modules.tv.R
import kotlin.math.min

class SeparateWaveView : View {

    companion object {

        /**
         * Integer division rounds down, so a 1px dimension gives a stroke width of 0.
         */
        private fun defaultStrokeWidth(context: Context): Int =
            context.resources.getDimensionPixelSize(R.dimen._1sdp) / 2

    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // The path's own units, whatever the density: it runs from x 1 to its tip at x 17, so 18
    // leaves the same margin on each side, and from y 0 to 806, as the gradient does.
    private val viewPortWidth: Int = 18
    private val viewPortHeight: Int = 806
    private val strokeWidth: Int by lazy { defaultStrokeWidth(context) }
    private val paint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = this.strokeWidth
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }
    private val path = Path()
    private var gradient: LinearGradient? = null

    /**
     * Reset first so each size change replaces the path instead of adding to it.
     */
    private fun Path.buildPath() {
        reset()
        // Start at the top near the left edge
        moveTo(0.999929f, -6.99385e-07f)
        // Draw a line straight down
        lineTo(0.999983f, 361.162f)
        // Draw a Bezier curve to the right
        cubicTo(0.999984f, 373.386f, 4.73364f, 385.318f, 11.7012f, 395.362f)
        // Draw a line to the tip of the wave
        lineTo(17f, 403f)
        // Draw a line and a Bezier curve back to the left edge
        lineTo(11.7107f, 410.62f)
        cubicTo(4.7371f, 420.666f, 0.999984f, 432.604f, 0.999982f, 444.833f)
        // Draw a line to the bottom
        lineTo(0.99993f,806f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero dimension would make a zero scale and a division by zero in the stroke width.
        if (width == 0 || height == 0) return


        val scaleX: Float = width / viewPortWidth.toFloat()
        val scaleY: Float = height / viewPortHeight.toFloat()

        val saveCount = canvas.save()
        canvas.scale(scaleX, scaleY, 0f, 0f)
        try {
            // Canvas scaling also scales the stroke, so the width is divided by the smaller scale
            // to keep it near strokeWidth on screen; with scaleX 2 and scaleY 3 it becomes
            // strokeWidth / 2.
            paint.strokeWidth = strokeWidth / min(scaleX, scaleY)
            canvas.drawPath(path, paint)
        } finally {
            // Restoring in finally keeps the scale from carrying over to later drawing, even if
            // drawPath throws.
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        if (widthMode != MeasureSpec.EXACTLY) {
            // Any width not set exactly falls back to 19dp, e.g. 38px at density 2.
            widthSize = (19 * resources.displayMetrics.density).toInt()
        }

        // Multiplying before dividing keeps integer precision; with width 38, viewport 18 by 806,
        // height is 38 * 806 / 18 = 1701.
        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize
            }

            else -> {
                // ratio has to be inverse of whats used in onDraw as this is how we need to scale it to get the view size to match
                widthSize * viewPortHeight / viewPortWidth
            }
        }
        setMeasuredDimension(widthSize, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.buildPath()
        gradient = LinearGradient(
            0f, 0f, 0f, 806f,
            intArrayOf(0xFFE1DAD4.toInt(), Color.WHITE, 0xFFE1DAD4.toInt()),
            floatArrayOf(0.0f, 0.505f, 1.0f),
            Shader.TileMode.CLAMP
        )
        paint.shader = gradient
    }
}
