/*
 * Works like the fixed ten-minute payment timer but takes its total length in milliseconds from
 * duration, still ticking every 1000 ms; on finish it writes "00 : 00", shows the
 * text_het_han_thanh_toan message and calls onFinished.
 */
package com.renretia.shop.ui.baseActivity

import android.os.CountDownTimer
import com.renretia.shop.R
import com.renretia.shop.util.Functions
import com.renretia.shop.views.SfTextView
import java.util.concurrent.TimeUnit

class PaymentCountdownTimerWithDuration(private val view: SfTextView,
                                        private val activity: BaseActivity,
                                        private val onFinished: () -> Unit,
                                        private val onRemaining: (String) -> Unit,
                                        duration: Long) : CountDownTimer(duration, 1000) {
    override fun onFinish() {
        view.setText("00 : 00")
        Functions.showMessage(activity, activity.getString(R.string.text_het_han_thanh_toan))
        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        // toMinutes truncates, so with 90500 ms left this is 1 minute and 90 - 60 = 30 seconds,
        // shown as "01 : 30".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
        view.setText(String.format("%02d : %02d", minutes, seconds))
        // onRemaining receives the same time padded with one space on each side.
        onRemaining(String.format(" %02d : %02d ", minutes, seconds))
    }
}
