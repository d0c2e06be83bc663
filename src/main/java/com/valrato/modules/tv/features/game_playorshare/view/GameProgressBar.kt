/*
 * Draws a horizontal progress bar as a filled background with a filled portion on top, whose width
 * is a percentage of the view width, and can animate that percentage up from zero. Colors, corner
 * radius, animation length, starting percent and which corners of the fill are rounded come from
 * XML attributes in readAttributes or from the public color setters. Every property setter calls
 * postInvalidate, so any change is redrawn on a later frame. An animated updatePercent drives a
 * ValueAnimator whose frames pass back through updatePercent without animation and land in
 * percentProgress.
 */
package com.valrato.modules.tv.features.game_playorshare.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.valrato.modules.tv.R

class GameProgressBar : View {
    /**
     * Percent of the width to fill. It is not clamped here, and onDraw treats exactly 100 as the
     * full bar.
     */
    private var percentProgress = 0
            set(value) {
                field = value
                postInvalidate()
            }
    var backgroundProgressBarColor = 0
            set(value) {
                field = value
                postInvalidate()
            }
    var progressBarColor = 0
            set(value) {
                field = value
                postInvalidate()
            }
    private var timeAnimation = 0
            set(value) {
                field = value
                postInvalidate()
            }
    private var cornerRadius = 0f
            set(value) {
                field = value
                postInvalidate()
            }

    /**
     * The corner flags shape only a fill below 100 percent; the background and the full bar round
     * all four corners.
     */
    private var bottomLeftRadius = true
            set(value) {
                field = value
                postInvalidate()
            }
    private var topRightRadius = true
            set(value) {
                field = value
                postInvalidate()
            }
    private var topLeftRadius = true
            set(value) {
                field = value
                postInvalidate()
            }
    private var bottomRightRadius = true
            set(value) {
                field = value
                postInvalidate()
            }

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        // Attributes are read only when the view is inflated with an AttributeSet; a view built in
        // code keeps the zero colors, zero radius and true corner flags declared above.
        attrs?.let { readAttributes(it) }
    }

    /**
     * Builds the rectangle (0,0)-(width,height) with only the flagged corners rounded; unflagged
     * corners keep 0 in radii and stay square. The array holds an x and y radius per corner in the
     * order top-left, top-right, bottom-right, bottom-left, the order Path.addRoundRect reads.
     */
    fun createRoundRectPath(
            width: Float,
            height: Float,
            radius: Float,
            topLeft: Boolean,
            topRight: Boolean,
            bottomRight: Boolean,
            bottomLeft: Boolean
    ): Path {
        val path = Path()
        val radii = FloatArray(8)
        if (topLeft) {
            radii[0] = radius
            radii[1] = radius
        }
        if (topRight) {
            radii[2] = radius
            radii[3] = radius
        }
        if (bottomRight) {
            radii[4] = radius
            radii[5] = radius
        }
        if (bottomLeft) {
            radii[6] = radius
            radii[7] = radius
        }
        path.addRoundRect(
                RectF(0f, 0f, width, height),
                radii,
                Path.Direction.CW
        )
        return path
    }

    fun readAttributes(attrs: AttributeSet) {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.GameProgressBar,
                0,
                0
        )
        try {
            backgroundProgressBarColor = a.getColor(R.styleable.GameProgressBar_backgroundColor, Color.BLACK)
            progressBarColor = a.getColor(R.styleable.GameProgressBar_progressBarColor, Color.RED)
            timeAnimation = a.getColor(R.styleable.GameProgressBar_timeAnimation, 1_000)
            cornerRadius = a.getFloat(R.styleable.GameProgressBar_progressBarCornerRadius, 12f)
            percentProgress = a.getInt(R.styleable.GameProgressBar_percentProgress, 0)
            topLeftRadius = a.getBoolean(R.styleable.GameProgressBar_topLeftRadius, true)
            topRightRadius = a.getBoolean(R.styleable.GameProgressBar_topRightRadius, true)
            bottomLeftRadius = a.getBoolean(R.styleable.GameProgressBar_bottomLeftRadius, true)
            bottomRightRadius = a.getBoolean(R.styleable.GameProgressBar_bottomRightRadius, true)
        } finally {
            // The typed array is recycled even if a getter throws.
            a.recycle()
        }
    }

    /**
     * Kept so a new animated update can cancel a run that is still going.
     */
    private var animator: ValueAnimator? = null

    /**
     * With animation, a decelerating 0-to-1 ValueAnimator lasting timeAnimation milliseconds
     * scales the target percent on each frame through updateProgressFromAnimation. Without
     * animation the percent is set at once.
     */
    fun updatePercent(percent: Int, animation: Boolean) {
        if (animation) {
            animator?.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).also { animator ->
                animator.duration = timeAnimation.toLong()
                // Empties the bar before the run, so the fill grows from 0 and not from the
                // previous value.
                updatePercent(percent = 0, animation = false)
                animator.interpolator = DecelerateInterpolator()
                animator.addUpdateListener { updateProgressFromAnimation(
                    bar = this@GameProgressBar,
                    percent = percent,
                    animator = it
                ) }
                animator.takeIf { !it.isStarted }?.start()
            }
        } else
            percentProgress = percent
    }

    fun setProgressPercentAndRunAnimation(percent: Int) {
        updatePercent(percent, true)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // background of progress
        val rect = RectF(0f, 0f,
                width.toFloat(), height.toFloat()
        )
        Paint().also {
            it.color = backgroundProgressBarColor
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, it)
        }

        // progress
        Paint().also {
            it.color = progressBarColor
            it.style = Paint.Style.FILL
            it.isAntiAlias = true
            // One percent is a hundredth of the width: for a 300 px view at 40 percent, 3 px times
            // 40 gives a 120 px fill.
            val percentWidth = rect.width() / 100
            val progressWidth = percentWidth * percentProgress
            // At 100 the fill covers the full width, so it is drawn with all four corners rounded
            // to match the background.
            if (percentProgress == 100) {
                val progressRectF = RectF(
                        0f, 0f,
                        progressWidth, canvas.clipBounds.bottom.toFloat()
                )
                canvas.drawRoundRect(progressRectF, cornerRadius, cornerRadius, it)
            } else {
                val path = createRoundRectPath(
                        progressWidth,
                        canvas.clipBounds.bottom.toFloat(),
                        cornerRadius,
                        topLeftRadius,
                        topRightRadius,
                        bottomRightRadius,
                        bottomLeftRadius
                )
                canvas.drawPath(path, it)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both sizes come from the parent's specs whatever their mode, so wrap_content takes the
        // space the parent offers.
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    companion object {
        private fun updateProgressFromAnimation(bar: GameProgressBar, percent: Int, animator: ValueAnimator) {
            // animatedValue is the interpolated fraction from 0 to 1. For a target of 80 at
            // fraction 0.5 the bar shows 40, and toInt truncates until the last frame reaches 1
            // and gives 80.
            val toPercent = (animator.animatedValue as Float) * percent
            bar.updatePercent(percent = toPercent.toInt(), animation = false)
        }
    }
}
