/*
 * Draws a quarter-circle arc that a ValueAnimator turns without end. Each animation frame moves
 * the arc's start angle and redraws, from startAnimation() until stopAnimation() or detach.
 */
package com.valrato.modules.tv.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * The ring that turns around the voice-search button while a search runs (search_v2_fragment):
 * startAnimation() turns it until stopAnimation().
 */
class InfiniteCircularProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var startAngle = 0f
    /**
     * Runs from 0 to 360 degrees in 1000 ms, linear and repeating forever: one full turn per
     * second at an even speed.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            startAngle = it.animatedValue as Float
            invalidate()
        }
    }

    fun startAnimation() {
        animator.start()
    }

    fun stopAnimation() {
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the arc's path, so an inset of half its width keeps it inside
        // the view. At density 2.0 the 4 dp stroke is 8 px, which gives a 4 px inset.
        val inset = paint.strokeWidth / 2
        canvas.drawArc(inset, inset, width - inset, height - inset, startAngle, 90f, false, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the endless frame updates once the view leaves its window.
        animator.cancel()
    }
}
