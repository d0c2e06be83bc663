package com.valrato.modules.tv.features.payment.services

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger

/**
 * Both pending callbacks are cancelled in onStop, so no countdown or status check runs after the
 * owner stops.
 */
class PaymentServices(val context: Context) : DefaultLifecycleObserver {

    private var handler: Handler? = null
    private var countdownRunnable: Runnable? = null
    private var statusHandler: Handler? = null
    private var statusRunnable: Runnable? = null
    private var remainingTime: Long = 0

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        resetAllHandler()
    }

    fun createHtmlToLoadQRCode(qrCode: String): String {
        return "<!DOCTYPE html>\n<html>\n<head>\n<style>\ndiv {\n    height: 100%;\n    width: 100%;\n    text-align:center;}\nimg{\n  height: 100%;\n  width: 100%;}  \n</style>\n</head>\n<body><div><img src=$qrCode></div>\n</body>\n</html>"
    }

    fun resetAllHandler() {
        removeCountdownCallback()
        removeCallbackCheckStatusPayment()
    }

    fun removeCallbackCheckStatusPayment() {
        statusHandler?.let {
            statusRunnable?.let { rb -> it.removeCallbacks(rb) }
        }
    }

    fun removeCountdownCallback() {
        handler?.let { handler->
            countdownRunnable?.let { rb -> handler.removeCallbacks(rb) }
        }
    }

    /**
     * With the default of 5 * 60 * 1000 = 300000 ms and a tick every 1000 ms, the countdown runs
     * for 300 ticks.
     */
    fun startExpiredTimeTransactionHandler(tvDisplay: TextView, expiredTimeMillis: Long = 5 * 60 * 1000, processExpiredTransaction: () -> Unit) {
        // Initialize remaining time
        remainingTime = expiredTimeMillis
        tvDisplay.text = ("%s %s").format(tvDisplay.context.getString(R.string.payment_qr_expired_time_title), Utils.convertTime(remainingTime))
        tvDisplay.show()

        if (handler == null) handler = Handler(Looper.getMainLooper())

        // The runnable is rebuilt on every call, so it ticks the current TextView and callback.
        // Any pending tick is cleared first; otherwise a restart would run two chains and count
        // down twice per second.
        removeCountdownCallback()
        // Define the runnable to execute periodically
        countdownRunnable = Runnable {
            // Update remaining time
            remainingTime -= 1000 // Decrease remaining time by 1 second

            // Update TextView with remaining time
            tvDisplay.text = ("%s %s").format(context.getString(R.string.payment_qr_expired_time_title), Utils.convertTime(remainingTime))

            // If remaining time reaches 0, stop the countdown
            if (remainingTime <= 0) {
                // Status polling stops before the expiry callback runs, so no check can fire
                // after expiry.
                removeCallbackCheckStatusPayment()
                processExpiredTransaction()
            } else {
                // Otherwise, post the runnable again after 1 second
                countdownRunnable?.let { rb ->
                    handler?.postDelayed(rb, 1000)
                }
            }
        }

        // Post the runnable to start the countdown
        countdownRunnable?.let { rb -> handler?.post(rb) }
    }

    /**
     * This posts a single check 5000 ms later. To keep polling, the caller must call this again.
     */
    fun startCheckStatusPaymentHandler(checkStatusPayment: () -> Unit) {
        if (statusHandler == null) statusHandler = Handler(Looper.getMainLooper())
        if (statusRunnable == null) {
            // Define the runnable that checks the payment status
            statusRunnable = Runnable { checkStatusPayment() }
        }

        removeCallbackCheckStatusPayment()

        // Post the runnable to check the payment status after 5 seconds
        statusRunnable?.let { rb -> statusHandler?.postDelayed(rb, 5000) }
    }

    /**
     * Shares handler and countdownRunnable with the countdown, so starting one cancels the other's
     * pending post.
     */
    fun startCheckFoxPayTransactionHandler(delay: Long = 5 * 60 * 1000, processExpiredTransaction: () -> Unit) {
        removeCountdownCallback()

        if (handler == null) handler = Handler(Looper.getMainLooper())

        countdownRunnable = Runnable {
            removeCallbackCheckStatusPayment()
            processExpiredTransaction()
            // Cleared so the next start builds a fresh handler and runnable.
            handler = null
            countdownRunnable = null
        }

        countdownRunnable?.let { rb -> handler?.postDelayed(rb, delay) }
    }

    fun loadQrCodeFromBase64(encode: String, view: ImageView) {
        try {
            // Strips a data-URI prefix, e.g. "data:image/png;base64,AAAA" gives "AAAA". With no
            // comma, indexOf is -1 and the whole string is decoded. Invalid Base64 throws and is
            // logged.
            val commaIndex = encode.indexOf(",")
            val base64String = encode.substring(commaIndex + 1)
            val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
            view.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size))
        } catch (ex: Exception) {
            Logger.debug(ex.toString())
        }
    }
}
