/*
 * Counts down once, doing nothing on each one-second tick, and hides the given text view when the
 * time runs out.
 */
package com.valrato.modules.tv.event

import android.os.CountDownTimer
import android.widget.TextView
import com.valrato.modules.util.Utils

/**
 * Hides the view when the countdown finishes.
 */
class CountdownHideTimer(
    private val view: TextView,
    millis: Long,
) : CountDownTimer(millis, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        Utils.hide(view)
    }
}
