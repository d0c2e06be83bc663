/*
 * Shows the public IP and user id in one randomly chosen child of an inflated layout and hides the
 * other children. It then shows the layout, hides it again after ten seconds and sends a
 * full-screen tracking ping. The IP is fetched before switching to the main dispatcher for view
 * work. The layout and its timer live on the fragment, so repeated calls reuse the view and
 * restart the countdown.
 */
package com.valrato.modules.tv.event

import android.os.CountDownTimer
import android.widget.RelativeLayout
import android.widget.TextView
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EventPlayerFragment.showMatrixIp() {
    val ip = eventViewModel.getIpPublic()
    withContext(Dispatchers.Main) {
        val userId = sharedPreferences.userId()
        (Utils.safeInflate(binding.vtShowMatrixIp) as? RelativeLayout)?.let { ipLayout = it }
        // A layout with no children is never shown, timed or tracked.
        ipLayout?.also { view ->
            if (view.childCount > 0) {
                // Update IP text
                val text = "%s - %s".format(ip, userId)
                // Yields 0 up to childCount minus one, e.g. 0 to 3 for four children, so exactly
                // one child stays visible.
                val randomIndex = Random.nextInt(view.childCount)
                repeat(view.childCount) { index ->
                    view.getChildAt(index)?.also { vChild ->
                        if (randomIndex == index) {
                            // Update text
                            if (vChild is TextView) vChild.text = text

                            // Show on UI
                            Utils.show(vChild)
                        } else {
                            // Hide View
                            Utils.hide(vChild)
                        }
                    }
                }

                // Show
                Utils.show(view)

                // Count down hide view
                ipLayoutTimer?.cancel()
                // Unlike the single overlay, this timeout is fixed and takes no parameter.
                val defaultTimeOut = TimeUnit.SECONDS.toMillis(10)
                ipLayoutTimer = object : CountDownTimer(defaultTimeOut, 1000L) {
                    override fun onFinish() {
                        Utils.hide(view)
                    }

                    override fun onTick(millisUntilFinished: Long) {}
                }.start()

                // The ping text is the shown text with " - FullScreen" appended.
                playerHandler?.onEvents?.also { onEvents ->
                    onEvents.sendTrackingPingPlayCcu(
                        CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION, text + " - " + "FullScreen", true, ""
                    )
                }
            }
        }
    }
}
