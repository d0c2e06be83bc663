/*
 * Draws a row of rounded bars centred near the bottom of a RecyclerView, one per adapter item,
 * with the bar at activePosition in colorActive and the others in colorInactive. onDrawOver
 * resolves the bar sizes, falling back to dimension resources when a size is zero or below. It
 * then works out the start x that centres the row and hands everything to drawDots. The highlight
 * follows activePosition on the next draw of the list.
 */
package com.valrato.modules.tv.features.event_trigger.introduce.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R

class IntroduceSlideIndicator : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }
    /**
     * Compared with each bar's loop index; NO_POSITION matches no bar, so every bar takes
     * colorInactive.
     */
    var activePosition: Int = RecyclerView.NO_POSITION
    var itemWidth: Int = 0
        private set
    var itemHeight: Int = 0
        private set
    var paddingBetweenItems: Int = 0
        private set
    var colorActive: Int = Color.WHITE
    var colorInactive: Int = Color.WHITE
    var activeChild: View? = null

    fun drawDots(
        canvas: Canvas,
        startX: Float,
        yValue: Float,
        childCount: Int,
        itemWidth: Int,
        itemHeight: Int,
        paddingBetweenItems: Int
    ) {
        var x = startX
        // Half the height is both the vertical extent around yValue and the corner radius, which
        // gives each bar fully rounded ends.
        val radius = itemHeight / 2f

        for (i in 0 until childCount) {
            paint.color = if (i == activePosition) colorActive else colorInactive
            canvas.drawRoundRect(x, yValue - radius, x + itemWidth, yValue + radius, radius, radius, paint)
            x += itemWidth + paddingBetweenItems
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Counts adapter items, not visible children; with no adapter nothing is drawn, and with
        // zero items the loop in drawDots draws nothing.
        parent.adapter?.itemCount?.let { childCount ->
            val yValue = parent.height - parent.context.resources.getDimensionPixelSize(R.dimen._24sdp).toFloat()
            val itemWidth = if (this@IntroduceSlideIndicator.itemWidth <= 0) {
                parent.context.resources.getDimensionPixelSize(R.dimen._16sdp)
            } else {
                this@IntroduceSlideIndicator.itemWidth
            }
            val itemHeight = if (this@IntroduceSlideIndicator.itemHeight <= 0) {
                parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            } else {
                this@IntroduceSlideIndicator.itemHeight
            }
            val paddingBetweenItems = if (this@IntroduceSlideIndicator.paddingBetweenItems <= 0) {
                parent.context.resources.getDimensionPixelSize(R.dimen._2sdp)
            } else {
                this@IntroduceSlideIndicator.paddingBetweenItems
            }

            // Example: 3 items of width 16 with padding 2 give 16*3 + 2*2 = 52, so on a 1920-wide
            // list startX = (1920 - 52) / 2 = 934 and bars begin at 934, 952 and 970.
            val indicatorWidth =
                itemWidth * childCount + paddingBetweenItems * (childCount - 1)
            val startX = (parent.width - indicatorWidth) / 2f
            drawDots(
                canvas, startX, yValue, childCount, itemWidth, itemHeight, paddingBetweenItems
            )
        }
    }
}
