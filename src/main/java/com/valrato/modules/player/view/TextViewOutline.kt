/*
 * Draws text with a black outline. Each onDraw paints the text twice: first as a 2-pixel black
 * stroke, then as a normal fill in the view's own colors, which are saved before the stroke pass
 * and restored afterwards.
 */
package com.valrato.modules.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextViewOutline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val textColor = textColors
        setTextColor(0xFF000000.toInt())
        paint.strokeWidth = 2f
        paint.style = Paint.Style.STROKE
        super.onDraw(canvas)

        setTextColor(textColor)
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
