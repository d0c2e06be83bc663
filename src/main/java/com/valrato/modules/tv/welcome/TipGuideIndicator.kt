/*
 * Draws a centred row of indicator dots over a RecyclerView, one dot per adapter item, plus a
 * larger dot marking activePosition. onDrawOver reads the sizes from dimension resources, lays out
 * the row, and then calls drawInactiveDots and drawActiveDot. Both methods share one Paint, so
 * each sets its colour before drawing. Callers set activePosition and activeChild, and the active
 * dot appears only when both are set.
 */
package com.valrato.modules.tv.welcome

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R

class TipGuideIndicator : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    /**
     * A value of -1 means no dot is highlighted, and onDrawOver returns before drawing one.
     */
    var activePosition = -1
    /**
     * Only checked against null to decide whether the active dot is drawn; the view itself is
     * never read.
     */
    var activeChild: View? = null
    var colorActive = Color.WHITE
    var colorInactive = -1

    init {
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // With no adapter there are no items to count, so nothing is drawn.
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        // The row sits a fixed _29sdp above the RecyclerView's bottom edge.
        val y = parent.height - parent.context.resources.getDimensionPixelSize(R.dimen._29sdp).toFloat()
        val gap = parent.context.resources.getDimensionPixelSize(R.dimen._6sdp)
        val radius = parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)

        // The row width is n diameters plus n-1 gaps: 3 items with a 2px radius and a 6px gap give
        // 12+12=24. Zero items give 0 and draw no dots.
        var dotsWidth = radius * 2 * itemCount + (if (itemCount > 0) (itemCount - 1) else 0) * gap
        // dotsWidth is an Int, so it is halved with integer division: a width of 24 in a 1000px
        // parent gives startX 488.
        var startX = parent.width / 2f - dotsWidth / 2
        drawInactiveDots(c, startX, y, itemCount, gap, radius)

        // The active dot has its own radius and spacing but is centred on the inactive row
        val gapActive = parent.context.resources.getDimensionPixelSize(R.dimen._1sdp)
        val radiusActive = parent.context.resources.getDimensionPixelSize(R.dimen._4sdp)
        // Recomputed from the inactive radius and gap, so the active dot starts from the inactive
        // row's startX.
        dotsWidth = radius * 2 * itemCount + (if (itemCount > 0) (itemCount - 1) else 0) * gap
        startX = parent.width / 2f - dotsWidth / 2
        if (activePosition == -1) return
        if (activeChild != null) {
            drawActiveDot(c, startX, y, activePosition, gapActive, radiusActive, parent)
        }
    }

    fun drawActiveDot(
        c: Canvas,
        startX: Float,
        y: Float,
        activeIndex: Int,
        gap: Int,
        radius: Int,
        parent: RecyclerView
    ) {
        paint.color = colorActive
        // Each index shifts the dot by 2r + gap plus one more _1sdp, so the step matches the
        // spacing of the inactive dots.
        val childX = startX + activeIndex * (radius * 2 + gap) +
                parent.context.resources.getDimensionPixelSize(R.dimen._1sdp) * activeIndex
        // With a _4sdp radius and a _1sdp gap, the step is 8+1+1 = 10sdp, equal to the inactive
        // 2*2+6 = 10sdp. Index 2 therefore lands 20sdp to the right of startX.
        c.drawCircle(childX, y, radius.toFloat(), paint)
    }

    fun drawInactiveDots(c: Canvas, startX: Float, y: Float, itemCount: Int, gap: Int, radius: Int) {
        /* Draw inactive dots */
        paint.color = colorInactive
        // width of item indicator including padding
        val itemWidth = radius * 2 + gap
        // start is each circle's centre x and moves one diameter plus one gap per item.
        var start = startX
        for (i in 0 until itemCount) {
            c.drawCircle(start, y, radius.toFloat(), paint)
            start += itemWidth.toFloat()
        }
    }
}
