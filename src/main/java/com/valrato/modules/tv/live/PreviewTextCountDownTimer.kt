/*
 * Hides the given TextView when the countdown ends. The one-second ticks do nothing, so only the
 * total duration matters.
 */
package com.valrato.modules.tv.live

import android.os.CountDownTimer
import android.widget.TextView

import com.valrato.modules.util.Utils

class PreviewTextCountDownTimer(val view: TextView, milliseconds: Long): CountDownTimer(milliseconds, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // do nothing
    }

    override fun onFinish() {
        Utils.hide(view)
    }

}
