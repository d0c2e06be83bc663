/*
 * Counts down 600000 ms (ten minutes) in 1000 ms ticks, writing "MM : SS" into the SfTextView on
 * each tick; on finish it writes "00 : 00", shows the text_het_han_login message and then calls
 * onFinished.
 */
package com.renretia.shop.ui.baseActivity

import android.os.CountDownTimer
import com.renretia.shop.R
import com.renretia.shop.util.Functions
import com.renretia.shop.views.SfTextView
import java.util.concurrent.TimeUnit

class LoginCountdownTimer(private val view: SfTextView,
                          private val activity: BaseActivity,
                          private val onFinished: () -> Unit,
                          private val onRemaining: (String) -> Unit) : CountDownTimer(600000, 1000) {
    override fun onFinish() {
        view.setText("00 : 00")
        Functions.showMessage(activity, activity.getString(R.string.text_het_han_login))
        onFinished()
    }

    override fun onTick(millisUntilFinished: Long) {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        // Seconds within the current minute, e.g. 125000 ms gives 2 minutes and 125 - 120 = 5
        // seconds, shown as "02 : 05".
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(minutes)
        view.setText(String.format("%02d : %02d", minutes, seconds))
        // onRemaining gets the same time with a space added before and after.
        onRemaining(String.format(" %02d : %02d ", minutes, seconds))
    }
}
