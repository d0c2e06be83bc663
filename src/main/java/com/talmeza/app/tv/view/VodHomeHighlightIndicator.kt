/*
 * Draws a row of dot indicators over a RecyclerView, one dot per adapter item, anchored near the
 * bottom-right corner, then paints a highlight dot in the slot of the selected item. Callers push
 * state in through setSelectedPosition and setFocusedView, and onDrawOver reads both on every draw
 * pass. No highlight is drawn while the position is -1 or no focused view is set. One Paint is
 * shared by both drawing steps, and its color is set again before each step.
 */
package com.talmeza.app.tv.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R

class VodHomeHighlightIndicator : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    /**
     * A value of -1 means nothing is selected. It stays -1 until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    /**
     * The highlight is drawn only while this is non-null.
     */
    private var focusedView: View? = null
    private val interpolator = AccelerateDecelerateInterpolator()

    companion object {
        private val highlightColor = Color.parseColor("#FFFFFF")
        private val dotColor = Color.parseColor("#7F6A6C")
    }

    init {
        paint.apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter ?: return
        val padding =
            parent.context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_home_highlight_indicator_padding)
        val radius =
            parent.context.resources.getDimensionPixelSize(R.dimen.vod_horizontal_home_highlight_indicator_radius)
        val itemCount = adapter.itemCount
        // Width of the dot row is the diameters plus the gaps between dots. For example, with
        // radius 4, padding 6 and 3 items this is 4*2*3 + 2*6 = 36. With 0 items it is 0 and no
        // dots are drawn.
        val totalSize = radius * 2 * itemCount + ((if (itemCount > 0) itemCount - 1 else 0)) * padding

        // The first dot's centre is placed at this x, so the row starts totalSize plus the end
        // margin in from the right edge.
        val x = parent.width - parent.context.resources.
            getDimensionPixelSize(R.dimen.vod_horizontal_home_highlight_indicator_margin_end) -
                totalSize
        val y = parent.height - parent.context.resources.
            getDimensionPixelSize(R.dimen.vod_horizontal_home_highlight_indicator_margin_bottom)

        drawDots(c, x.toFloat(), y.toFloat(), itemCount, padding, radius)

        // The dots are still drawn when nothing is selected; only the highlight is skipped.
        if (selectedPosition == -1) return

        focusedView?.let { view ->
            val itemWidth = view.width
            val offset = (view.left * -1) / itemWidth.toFloat()
            val position = selectedPosition
            val interpolatedPosition = interpolator.getInterpolation(offset)

            drawHighlight(c, x.toFloat(), y.toFloat(), position, interpolatedPosition, itemCount, padding, radius)
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setFocusedView(view: View?) {
        focusedView = view
    }

    private fun drawDots(c: Canvas, x: Float, y: Float, count: Int, padding: Int, radius: Int) {
        var cx = x
        paint.color = dotColor

        for (i in 0 until count) {
            c.drawCircle(cx, y, radius.toFloat(), paint)
            // The step between dot centres is one diameter plus the padding, for example 4*2 + 6 =
            // 14.
            cx += (padding + radius * 2).toFloat()
        }
    }
    private fun drawHighlight(c: Canvas, x: Float, y: Float, position: Int, interpolation: Float, itemCount: Int,
                              padding: Int, radius: Int) {
        paint.color = highlightColor
        // The same step as drawDots places the highlight over the dot at position. For example,
        // position 2 with a step of 14 gives x + 28.
        val cx = x + (padding + radius * 2) * position
        c.drawCircle(cx, y, radius.toFloat(), paint)
    }


}
