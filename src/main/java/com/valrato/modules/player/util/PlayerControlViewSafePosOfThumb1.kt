/*
 * A Runnable that computes the seek bar thumb's left x position as the bar's left plus the thumb
 * bounds' left and paddingLeft, minus thumbOffset, and passes it to result.
 */
package com.valrato.modules.player.util

import android.widget.SeekBar

private class PlayerControlViewSafePosOfThumb1(
    private val seekBar: SeekBar,
    private val result: ((Float) -> Unit)
) : Runnable {
    override fun run() {
        val ltrb = seekBar.left + seekBar.thumb.bounds.left + seekBar.paddingLeft - seekBar.thumbOffset
        result.invoke(ltrb.toFloat())
    }
}
