package com.valrato.modules.tv.view.ribbon_overlay.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.valrato.modules.tv.R

/**
 * A banner overlay's image: the corners on the poster edge it touches (top or bottom) are rounded
 * like the poster, and while the poster has focus the rounding follows the poster's focused frame.
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var roundTop = false
    private var roundBottom = false
    private var focused = false
    private val clipPath = Path()
    private val rect = RectF()

    fun withRoundTop(round: Boolean) = apply { roundTop = round; invalidate() }

    fun withRoundBottom(round: Boolean) = apply { roundBottom = round; invalidate() }

    fun withFocusState(isFocus: Boolean) = apply { focused = isFocus; invalidate() }

    override fun onDraw(canvas: Canvas) {
        if (!roundTop && !roundBottom) return super.onDraw(canvas)
        val radius = resources.getDimension(if (focused) R.dimen._6sdp else R.dimen._4sdp)
        val top = if (roundTop) radius else 0f
        val bottom = if (roundBottom) radius else 0f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
