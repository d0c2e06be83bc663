package com.talmeza.app.tv.payment

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.modules.utils.DateTimeUtil
import java.util.concurrent.TimeUnit

open class QrCodePaymentFragment : BaseFragment() {

    private var remainingMillis = 0L

    private var timerHandler: Handler? = null

    private var timerRunnable: Runnable? = null

    var checkStatusHandler: Handler? = null
    var checkStatusRunnable: Runnable? = null
    protected fun initTrackingSession() = checkStatusRunnable
    protected fun getSharedPreferencesProxy2() = checkStatusHandler

    // Wraps the QR code image in a page that fills the whole view
    protected fun buildQrHtml(qrCode: String): String {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "div {\n" +
                "    height: 100%;\n" +
                "    width: 100%;\n" +
                "    text-align:center;}\n" +
                "img{\n" +
                "  height: 100%;\n" +
                "  width: 100%;}  \n" +
                "</style>\n" +
                "</head>\n" +
                "<body><div><img src=$qrCode></div>\n" +
                "</body>\n" +
                "</html>"
    }

    // Shows a five-minute countdown, ticking every second, and reports when the transaction expires
    protected fun startCountdown(tvDisplay: AppCompatTextView, processExpiredTransaction: () -> Unit) {
        // Each call restarts from 300000 ms. The first tick shows 299000 ms and expiry fires on
        // the 300th tick.
        remainingMillis = TimeUnit.MINUTES.toMillis(5)
        if (timerHandler == null) timerHandler = Handler()
        // Rebuilt on every call so the tick updates the current label and runs the current
        // expiry callback. The previous chain is removed first, so a restart never runs two
        // chains that tick twice per second.
        timerHandler?.removeCallbacks(timerRunnable)
        timerRunnable = Runnable {
            remainingMillis -= 1000
            tvDisplay.text = String.format("%s %s", getString(R.string.text_payment_momo_expired_time_title), DateTimeUtil.formatDuration(remainingMillis))
            if (tvDisplay.visibility != View.VISIBLE) tvDisplay.visibility = View.VISIBLE
            if (remainingMillis <= 0) {
                // On expiry, any pending status check is cancelled so no poll runs afterwards.
                getSharedPreferencesProxy2()?.removeCallbacks(initTrackingSession())
                processExpiredTransaction()
            } else {
                timerHandler?.postDelayed(timerRunnable!!, 1000L)
            }
        }
        timerHandler?.post(timerRunnable!!)
    }

    protected fun startCheckStatusPaymentHandler(processCheckStatusPayment: () -> Unit) {
        if (checkStatusHandler == null) checkStatusHandler = Handler()
        if (checkStatusRunnable == null) {
            checkStatusRunnable = Runnable {
                processCheckStatusPayment()
            }
        }
        checkStatusHandler?.removeCallbacks(checkStatusRunnable!!)
        // This runs once after 5 s and replaces any pending check. Polling again needs another
        // call.
        checkStatusHandler?.postDelayed(checkStatusRunnable!!, 5000L)
    }

    override fun onPause() {
        super.onPause()
        // Both timers stop on pause and nothing here restarts them on resume.
        timerHandler?.removeCallbacks(timerRunnable)
        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
    }
}
