/*
 * Shows a text overlay of the public IP and user id, places it by screen percentages, hides it
 * after a timeout and sends a tracking ping. The IP is fetched in the calling coroutine, and all
 * view work then runs on the main dispatcher. The overlay view and its timer are kept on the
 * fragment, so each call reuses the inflated view and cancels the previous countdown before
 * starting a new one.
 */
package com.valrato.modules.tv.event

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventPlayerFragment.showIpOverlay(timeoutS: Long, w: Int, h: Int) {
    val ip = eventViewModel.getIpPublic()
    withContext(Dispatchers.Main) {
        (Utils.safeInflate(binding.vtShowIp) as? TextView)?.let { ipView = it }
        ipView?.also { view ->
            // Update IP text
            val text = "%s - %s".format(ip, sharedPreferences.userId())
            view.text = text

            // Set position as a percentage of the screen size
            context?.resources?.displayMetrics?.also { displayMetrics ->
                val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                // An overlay that is not laid out yet reports zero size, so it is measured
                // unconstrained to get a usable size.
                if (view.width == 0 || view.height == 0) view.measure(unspecified, unspecified)
                val viewW = if (view.width > 0) view.width else view.measuredWidth
                val viewH = if (view.height > 0) view.height else view.measuredHeight
                // The percentage marks the overlay's bottom-right corner: 1920 px wide at w = 50
                // with a 200 px view gives x = 760.
                val x = displayMetrics.widthPixels * (w / 100F) - viewW
                val y = displayMetrics.heightPixels * (h / 100F) - viewH
                // A negative result, from a small percentage or a wide view, is clamped to the
                // screen edge.
                view.x = if (x >= 0F) x else 0F
                view.y = if (y >= 0F) y else 0F
            } ?: kotlin.run {
                view.x = 0F
                view.y = 0F
            }

            // Show
            Utils.show(view)
            countDownTimer?.cancel()
            // A timeout of zero falls back to 60 seconds.
            val defaultTimeOut = TimeUnit.SECONDS.toMillis(if (timeoutS == 0L) 60 else timeoutS)
            countDownTimer = object : CountDownTimer(defaultTimeOut, 1000L) {
                override fun onFinish() {
                    Utils.hide(view)
                }

                override fun onTick(millisUntilFinished: Long) {}
            }.start()
            playerHandler?.onEvents?.also { onEvents ->
                onEvents.sendTrackingPingPlayCcu(
                    CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, text, true, ""
                )
            }
        }
    }
}
