/*
 * Draws a black band over the top third of the view, with one transparent rounded slot per camera,
 * centred horizontally. setTotalCam stores the count and asks for a redraw. onDraw then recomputes
 * sizes from the current view size in measureLayout, renders the band into an offscreen bitmap in
 * renderBitmap, and copies that bitmap onto the view. measureLayout must run before renderBitmap
 * or computeStartX, because both read the sizes it sets.
 */
package com.valrato.modules.tv.live.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BackgroundBlackMulticams(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var totalCam: Int = 0

    private var canvasHeight: Int = 0
    private var cardHeight: Int = 0
    private var cardWidth: Int = 0
    private var marginTop: Int = 0
    private var gap: Int = 0

    fun setTotalCam(totalCam: Int) {
        this.totalCam = totalCam
        invalidate()
    }

    fun renderBitmap(): Bitmap {
        // The bitmap is only a third of the view's height, so drawing it at 0,0 covers only the
        // top band.
        val bitmap = Bitmap.createBitmap(width, canvasHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0)

        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)

        // Clear a transparent rounded slot in the black overlay for each camera
        for (i in 0 until totalCam) {
            // Each slot is offset by its index in cards plus one extra gap. Example: with 3
            // cameras on a 1920x1080 view, startX is 432, so the first card begins at 456.
            val left = computeStartX() + cardWidth * i + gap * (i + 1)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.FILL
            // CLEAR erases the black pixels inside the rounded rectangle, which makes each slot
            // fully transparent in the bitmap.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            drawCard(canvas, left, marginTop, cardWidth, cardHeight, paint)
        }

        return bitmap
    }

    fun measureLayout() {
        // Example for 1920x1080: canvasHeight is 360, cardWidth is 320, cardHeight is 180 (16:9),
        // marginTop is 90, and gap is 24.
        canvasHeight = height / 3
        cardWidth = width / 6
        cardHeight = cardWidth * 9 / 16
        marginTop = (canvasHeight - cardHeight) / 2
        gap = 24
    }

    fun drawCard(canvas: Canvas, left: Int, top: Int, width: Int, height: Int, paint: Paint) {
        val rectF = RectF()
        rectF.set(left.toFloat(), top.toFloat(), (left + width).toFloat(), (top + height).toFloat())
        canvas.drawRoundRect(rectF, 6f, 6f, paint)
    }

    fun computeStartX(): Int {
        // Includes a gap before the first card and after the last. Example: with 3 cards of 320
        // and gap 24, the total is 960 + 96 = 1056, so startX is (1920 - 1056) / 2 = 432.
        val totalWidthWithSpace = totalCam * cardWidth + gap * (totalCam + 1)
        return (width - totalWidthWithSpace) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sizes are recomputed on every draw, so they follow any change in the view's size.
        measureLayout()
        val bitmap = renderBitmap()
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }
}
