/*
 * Base fragment for payment screens that runs two jobs on Handlers: a once-per-second countdown
 * that updates a label, and a single status check delayed by five seconds. When the countdown
 * reaches zero it cancels any pending status check before calling the expiry callback, so the two
 * share the check handler and runnable. Both are cancelled by stopTrackingSession and in
 * onDestroy. The fragment also builds an HTML page around a QR image source and shows a shared
 * success dialog.
 */
package com.talmeza.app.tv.dcb_payment

import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.BaseFragment
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dcb_payment.callback.OnInitFocusViewListener
import com.talmeza.app.tv.dcb_payment.dialog.DCBPaymentSuccessDialog
import com.talmeza.modules.utils.DateTimeUtil
import java.util.concurrent.TimeUnit

open class DCBBaseFragment : BaseFragment(), OnInitFocusViewListener {
    /**
     * Created on the first startCountdown and reused. A no-argument Handler posts to the looper of
     * the thread that creates it.
     */
    private var timerHandler: Handler? = null
    private var timerRunnable: Runnable? = null
    private var checkStatusHandler: Handler? = null
    private var checkStatusRunnable: Runnable? = null
    /**
     * Reset to 300000 ms on each start and lowered by 1000 before each display, so the first tick
     * shows 299000.
     */
    private var remainingMillis: Long = 0
    /**
     * Created on first use and reused, so each call to switchToDCBPaymentSuccess overwrites the
     * fields set by the call before.
     */
    private val dcbPaymentSuccessDialog by lazy { DCBPaymentSuccessDialog.newInstance() }

    /**
     * Either handler may be null if its job never started, so this can be called at any time.
     */
    protected fun stopTrackingSession() {
        timerHandler?.removeCallbacks(timerRunnable)
        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
    }

    /**
     * Returns the existing status-check handler without creating one. It stays null until
     * startCheckStatusPolling has run.
     */
    protected fun initTrackingSession(): Handler? = checkStatusHandler

    protected fun getTrackingRunnable() = checkStatusRunnable

    /**
     * Stops pending ticks and checks so that none runs against a destroyed fragment's views or
     * resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTrackingSession()
    }

    /**
     * qrCode is inserted verbatim as the img src. The div and img are both sized to 100%, so the
     * code fills whatever view loads the page.
     */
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
                "<body><div><img src=$qrCode>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"
    }

    // Counts down five minutes, updating the label every second until it expires.
    protected fun startCountdown(
        tvDisplay: AppCompatTextView,
        processExpiredTransaction: () -> Unit
    ) {
        // Five minutes is 300000 ms.
        remainingMillis = TimeUnit.MINUTES.toMillis(5)
        if (timerHandler == null) timerHandler = Handler()
        // Rebuilt on every call so the tick updates the current label and runs the current
        // expiry callback. The previous chain is removed first, so a restart never runs two
        // chains that tick twice per second.
        timerHandler?.removeCallbacks(timerRunnable)
        // Tick k runs about k-1 seconds after the start, since the first is posted with no delay.
        // Tick 300 brings the count to 0 at about 299 s and ends the chain.
        timerRunnable = Runnable {
            remainingMillis -= 1000
            tvDisplay.text =
                String.format(
                    "%s %s",
                    getString(R.string.text_payment_momo_expired_time_title),
                    DateTimeUtil.formatDuration(remainingMillis)
                )
            // Makes the label visible on the first tick, so it stays hidden until the countdown
            // actually runs.
            if (tvDisplay.visibility != View.VISIBLE) tvDisplay.visibility = View.VISIBLE
            if (remainingMillis <= 0L) {
                // Cancels any pending status check so it can't fire after expiry. No further tick
                // is posted, which ends the countdown.
                initTrackingSession()?.removeCallbacks(getTrackingRunnable())
                processExpiredTransaction()
            } else timerHandler?.postDelayed(timerRunnable, 1000)
        }
        timerHandler?.post(timerRunnable)
    }

    /**
     * Blocks back by default. Subclasses override this to allow it.
     */
    open fun isBackAllowed() = false

    // Runs the payment status check once, five seconds from now.
    protected fun startCheckStatusPolling(processCheckStatusPayment: () -> Unit) {
        if (checkStatusHandler == null) checkStatusHandler = Handler()
        // The runnable is built only on the first call, so every later call re-runs the first
        // lambda passed in, not its own.
        if (checkStatusRunnable == null)
            checkStatusRunnable = Runnable { processCheckStatusPayment() }
        // Clearing first keeps at most one check pending. A repeated call restarts the 5000 ms
        // delay instead of adding a second check.
        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
        checkStatusHandler?.postDelayed(checkStatusRunnable, 5 * 1000)
    }

    protected fun switchToDCBPaymentSuccess(
        planName: String,
        planValue: String? = "",
        positiveFunc: () -> Unit
    ) {
        // For example, planName "Gold" with the default planValue gives the argument "<i>Gold</i>
        // " with a trailing space.
        dcbPaymentSuccessDialog.message =
            getString(
                R.string.text_dcb_payment_success_des_with_args,
                "<i>${planName}</i> $planValue"
            )
        dcbPaymentSuccessDialog.title = getString(R.string.text_payment_success_title)
        dcbPaymentSuccessDialog.positiveFunc = positiveFunc
        dcbPaymentSuccessDialog.positiveButtonTitle =
            context!!.resources.getString(R.string.text_verify)
        // Back presses and outside touches don't dismiss the dialog.
        dcbPaymentSuccessDialog.setCancelable(false)
        dcbPaymentSuccessDialog.show(fragmentManager!!, "DCBPaymentSuccess")
    }
}
