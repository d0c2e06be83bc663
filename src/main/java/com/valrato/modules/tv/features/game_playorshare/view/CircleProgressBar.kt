/*
 * Draws a circular progress indicator: a filled disc in a color read from XML attributes, with a
 * white stroked arc on top whose sweep follows progress. onSizeChanged computes the center, radius
 * and arc bounds from the view size, and onDraw builds both paints and draws from those cached
 * values. Setting progress triggers a redraw.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valrato.modules.tv.R

class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var progressWidth = 3f
    private val strokeWidth = 1f
    /**
     * Fraction of a full turn: onDraw sweeps 360 * progress degrees, so 0.25 draws a quarter
     * circle and 1 draws a full ring.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private var backgroundColor = 0
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private val arcBounds = RectF()

    init {
        attrs?.let { loadAttributes(it) }
    }

    fun loadAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GamePlayOrShareCircleProgressBar,
            0, 0
        )
        // Recycling in finally releases the typed array even if one of the reads throws.
        try {
            progressWidth = typedArray.getFloat(
                R.styleable.GamePlayOrShareCircleProgressBar_progressWidth,
                3f
            )
            backgroundColor =
                typedArray.getColor(R.styleable.GamePlayOrShareCircleProgressBar_backgroundCirle, 0)
        } finally {
            typedArray.recycle()
        }
    }

    @SuppressLint("DrawAllocation")
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val progressPaint = Paint()
        progressPaint.color = ContextCompat.getColor(context, R.color.color_white)
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
        progressPaint.isAntiAlias = true

        val backgroundPaint = Paint()
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL_AND_STROKE
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.isAntiAlias = true

        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)
        // The arc starts at 270 degrees, the top of the circle, and sweeps clockwise for positive
        // progress.
        canvas.drawArc(arcBounds, 270f, 360 * progress, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        centerX = w / 2f
        centerY = h / 2f
        // The radius comes from the width alone and is inset by progressWidth. For example, a
        // 100x100 view with a width of 3 gives center 50, radius 47 and bounds from 3 to 97;
        // radius and bounds keep the progressWidth in effect at the last size change.
        radius = centerX - progressWidth
        // Indexed assignment calls RectF.set(left, top, right, bottom), and the value after the
        // equals sign is the bottom.
        arcBounds[centerX - radius, centerY - radius, centerX + radius] = centerY + radius
        super.onSizeChanged(w, h, oldw, oldh)
    }
}
