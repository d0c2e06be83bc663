/*
 * Base dialog for a QR-code payment screen that subclasses drive through protected helpers.
 * buildQrCodeHtml wraps a QR image source in a full-page HTML document. startCountdown shows a
 * five-minute expiry timer on a label, and startStatusPolling schedules a delayed payment status
 * check. When the countdown reaches zero it cancels any pending status check before calling the
 * expiry callback, and onDestroy removes both pending runnables. Two lazily built handlers fill
 * the shared WarningDialog for login-required and VIP-required errors, each ending in navigation
 * that passes along this activity's intent.
 */
package com.talmeza.app.tv.dialog.fast_purchase_dialog

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.talmeza.app.tv.R
import com.talmeza.app.tv.dialog.WarningDialog
import com.talmeza.app.tv.login.LoginActivity
import com.talmeza.app.tv.payment.PaymentActivity
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.utils.DateTimeUtil
import com.talmeza.modules.utils.Navigation
import java.util.concurrent.TimeUnit

open class QrCodeFastPurchasePaymentDialog : DialogFragment() {
    /**
     * Subclasses can read the handler and runnable to cancel or repost the check, but only this
     * class assigns them.
     */
    protected var checkStatusHandler: Handler? = null
        private set
    private var countdownMillis: Long = 0
    private var countdownHandler: Handler? = null
    private var countdownRunnable: Runnable? = null
    protected var checkStatusRunnable: Runnable? = null
        private set

    /**
     * One WarningDialog from getInstance serves both error handlers; each call overwrites its
     * message, titles and callbacks before showing it.
     */
    protected val warningsDialog: WarningDialog by lazy {
        WarningDialog.getInstance()
    }

    /**
     * The positive button opens LoginActivity with the host activity's intent, the negative does
     * nothing, and jsonData is not read. The dialog must be attached, since activity!! and
     * fragmentManager!! throw otherwise.
     */
    private val onErrorRequiredLoginFuncGeneral: (
        message: String,
        jsonData: String?
    ) -> Unit by lazy {
        { message, jsonData ->
            warningsDialog.message = message
            warningsDialog.positiveButtonTitle = getString(R.string.text_login)
            warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
            warningsDialog.negativeFunc = { }
            warningsDialog.positiveFunc = {
                Navigation.startActivity(
                    this@QrCodeFastPurchasePaymentDialog.activity,
                    LoginActivity::class.java, intent = activity!!.intent
                )
            }
            warningsDialog.show(fragmentManager!!, "WarningDialog")
        }
    }

    /**
     * jsonData is parsed only when isConsumeVip is true; otherwise the server message is shown as
     * is. The positive button opens PaymentActivity with the host intent.
     */
    private val onErrorRequiredVipUserFuncGeneral: (
        message: String,
        jsonData: String,
        isConsumeVip: Boolean
    ) -> Unit by lazy {
        { message, jsonData, isConsumeVip ->
            if (isConsumeVip) {
                try {
                    val startTime = System.currentTimeMillis()
                    val requiredVipResponse = Gson().fromJson(
                        jsonData,
                        RequiredVipResponse::class.java
                    )
                    val duration = System.currentTimeMillis() - startTime
                    Log.d("HBAD-Timing", "Parse RequiredVipJson: $duration")

                    // A plan of "game" in any letter case, such as "GAME", gets the formatted text
                    // with the required price and name; any other plan keeps the server message.
                    if (requiredVipResponse.requireVipPlan.equals("game", ignoreCase = true)) {
                        warningsDialog.message = getString(
                            R.string.text_required_vip_for_game,
                            requiredVipResponse.requireVipPrice,
                            requiredVipResponse.requireVipName
                        )
                    } else {
                        warningsDialog.message = message
                    }

                    if (requiredVipResponse != null) {
                        // Stores the required plan under PackageType in the intent's "data"
                        // bundle; if the intent has no such bundle, nothing is stored.
                        val bundle = activity?.intent?.getBundleExtra("data")
                        bundle?.putString(
                            "PackageType",
                            requiredVipResponse.requireVipPlan
                        )
                    } else {
                        warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
                    }
                } catch (e: java.lang.Exception) {
                    // A parse failure, or any other exception in this block, replaces the message
                    // with the fixed VIP error text, and the buy dialog is still shown.
                    warningsDialog.message = "Lỗi xử lý dữ liệu VIP"
                }
            } else {
                warningsDialog.message = message
            }
            warningsDialog.positiveButtonTitle = getString(R.string.text_buy)
            warningsDialog.negativeButtonTitle = getString(R.string.text_ignore)
            warningsDialog.negativeFunc = { }
            warningsDialog.positiveFunc = {
                Navigation.startActivity(this@QrCodeFastPurchasePaymentDialog.activity,
                    PaymentActivity::class.java, intent = activity!!.intent)
            }
            warningsDialog.show(fragmentManager!!, "WarningDialog")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending callbacks keeps the ticks and the status check from running after the
        // fragment is destroyed and touching its views or callbacks.
        countdownHandler?.removeCallbacks(countdownRunnable)
        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
    }

    /**
     * The QR value goes straight into the img src attribute, so it must be usable as an image
     * source; the styles stretch the image to fill the page.
     */
    protected fun buildQrCodeHtml(qrCode: String): String {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<style>\n" +
                "div {\n" +
                "    height: 100%;\n" +
                "    width: 100%;\n" +
                "    text-align:center;" +
                "}\n" +
                "img{\n" +
                "  height: 100%;\n" +
                "  width: 100%;" +
                "}  \n" +
                "</style>\n" +
                "</head>\n" +
                "<body>" +
                "<div>" +
                "<img src=${qrCode}>" +
                "</div>\n" +
                "</body>\n" +
                "</html>"
    }

    // Counts down five minutes, updating the label every second.
    protected fun startCountdown(
        tvDisplay: AppCompatTextView,
        processExpiredTransaction: () -> Unit
    ) {
        // Reset on each call, so a restart begins again at 300000 ms.
        countdownMillis = TimeUnit.MINUTES.toMillis(5L)
        if (countdownHandler == null) {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one, such as the main thread.
            countdownHandler = Handler()
        }
        // Rebuilt on every call so the tick updates the current label and runs the current
        // expiry callback. The previous chain is removed first, so a restart never runs two
        // chains that tick twice per second.
        countdownHandler?.removeCallbacks(countdownRunnable)
        countdownRunnable = object : Runnable {
            override fun run() {
                // The first tick runs at once, so the label first shows 299000 ms. After 300
                // ticks, about 299 seconds later, the value reaches 0.
                countdownMillis -= 1000
                val formatCountDown = String.format(
                    "%s %s",
                    getString(R.string.text_payment_momo_expired_time_title),
                    DateTimeUtil.formatDuration(countdownMillis)
                )
                tvDisplay.text = formatCountDown
                if (tvDisplay.visibility != View.VISIBLE) {
                    tvDisplay.visibility = View.VISIBLE
                }
                if (countdownMillis <= 0) {
                    // Cancels a pending status check before the expiry callback, so a check cannot
                    // fire for an expired transaction; not reposting ends the chain.
                    checkStatusHandler?.removeCallbacks(checkStatusRunnable)
                    processExpiredTransaction.invoke()
                } else {
                    countdownHandler?.postDelayed(this, 1000)
                }
            }
        }
        countdownHandler?.post(countdownRunnable)
    }

    // Runs the payment status check once after five seconds.
    protected fun startStatusPolling(processCheckStatusPayment: () -> Unit) {
        if (checkStatusHandler == null) {
            checkStatusHandler = Handler()
        }
        // Built only on the first call; later calls reuse it, so a different callback passed later
        // is not run.
        if (checkStatusRunnable == null) {
            checkStatusRunnable = Runnable { processCheckStatusPayment.invoke() }
        }
        checkStatusHandler?.removeCallbacks(checkStatusRunnable)
        // The earlier removal keeps at most one check pending, so repeated calls push it back to
        // five seconds after the latest call.
        checkStatusHandler?.postDelayed(checkStatusRunnable, 5000)
    }
}
