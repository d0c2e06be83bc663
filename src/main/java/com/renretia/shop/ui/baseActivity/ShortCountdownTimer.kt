/*
 * Runs a 4000 ms countdown in 1000 ms ticks, sending the seconds as two digits to onRemaining and
 * calling onFinished when it ends.
 */
package com.renretia.shop.ui.baseActivity

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class ShortCountdownTimer(
    private val onFinished: () -> Unit,
    private val onRemaining: (String) -> Unit
) : CountDownTimer(4_000, 1_000) {
    override fun onFinish() {
        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
        // Only the seconds are sent, e.g. 3000 ms left gives "03".
        onRemaining(String.format("%02d", seconds))
    }
}
