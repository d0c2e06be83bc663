/*
 * A TypefaceSpan that applies a supplied Typeface object, not a family name, to the paint used for
 * both drawing and measuring. Both hooks delegate to applyTypeface, so layout width and rendering
 * use the same font.
 */
package com.valrato.modules.tv.vod.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, @JvmField val typeface: Typeface) : TypefaceSpan(family) {
    fun applyTypeface(paint: TextPaint, tf: Typeface) {
        // Styles the current typeface has but the new one lacks are simulated
        val oldStyle: Int = paint.typeface?.style ?: 0
        // For example, an old style of BOLD|ITALIC (3) and a new style of BOLD (1) give fake = 3
        // and ~1 = 2, so only italic is simulated.
        val fake: Int = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
