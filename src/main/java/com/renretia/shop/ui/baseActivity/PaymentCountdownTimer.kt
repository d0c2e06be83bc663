/*
 * Counts down 600000 ms (ten minutes) in 1000 ms ticks, updating the SfTextView as "MM : SS"; on
 * finish it writes "00 : 00", shows the text_het_han_thanh_toan message and calls onFinished.
 */
package com.renretia.shop.ui.baseActivity

import android.os.CountDownTimer
import com.renretia.shop.R
import com.renretia.shop.util.Functions
import com.renretia.shop.views.SfTextView
import java.util.concurrent.TimeUnit

class PaymentCountdownTimer(private val view: SfTextView,
                            private val activity: BaseActivity,
                            private val onFinished: () -> Unit,
                            private val onRemaining: (String) -> Unit) : CountDownTimer(600000, 1000) {
    override fun onFinish() {
        view.setText("00 : 00")
        Functions.showMessage(activity, activity.getString(R.string.text_het_han_thanh_toan))
        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // toMinutes truncates, so 599000 ms gives 9 minutes and 599 - 540 = 59 seconds, shown as
        // "09 : 59".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
        view.setText(String.format("%02d : %02d", minutes, seconds))
        // Same text with a leading and trailing space.
        onRemaining(String.format(" %02d : %02d ", minutes, seconds))
    }
}
