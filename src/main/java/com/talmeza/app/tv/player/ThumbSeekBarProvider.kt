/*
 * Returns whatever ThumbSeekBar.getInstance() yields on each call, keeping no reference here.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.thumbseekbar.ThumbSeekBar

object ThumbSeekBarProvider : () -> ThumbSeekBar {

    override fun invoke(): ThumbSeekBar {
        return ThumbSeekBar.getInstance()
    }
}
