/*
 * Picks random pixel coordinates within the display's width or height, reduced by a margin.
 */
package com.talmeza.modules.showip.util

import android.content.Context

class Math(private var context: Context) {
    fun randomX(margin: Int): Int {
        val width = context.resources.displayMetrics.widthPixels - margin
        // Both ends are inclusive, so width 1080 with margin 80 gives a value from 0 to 1000.
        return (0..width).random()
    }

    fun randomY(margin: Int): Int {
        val height = context.resources.displayMetrics.heightPixels - margin
        return (0..height).random()
    }
}
