/*
 * Fetches the public IP, then on the main thread writes it with the stored user id into one child
 * of a lazily inflated overlay and hides every other child. A countdown timer held on the fragment
 * hides the overlay again, and a tracking ping records the text that was shown.
 */
package com.valrato.modules.tv.live

import android.os.CountDownTimer
import android.widget.RelativeLayout
import android.widget.TextView
import com.valrato.modules.tracking.model.CommonInfor
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

// Shows "ip - userId" in one randomly chosen child of the overlay, hidden again after ten seconds.
internal suspend fun showMatrixIp(fragment: LiveTvFragment) {
    // This call runs on the caller's context, before the switch to the main thread.
    val ip = fragment.getLiveTvViewModel().getIpPublic()
    withContext(Dispatchers.Main) {
        val userId = fragment.sharedPreferences.userId()
        // A null inflate result leaves any earlier ipInfoLayout in place; a non-null one must be a
        // RelativeLayout or the cast throws.
        Utils.safeInflate(fragment.binding?.vtShowMatrixIp)?.let { fragment.ipInfoLayout = it as RelativeLayout }
        fragment.ipInfoLayout?.let { layout ->
            if (layout.childCount > 0) {
                val dataShow = String.format("%s - %s", ip, userId)
                // nextInt(n) returns 0 until n, e.g. 0, 1 or 2 for three children, so one child is
                // shown and the rest hidden.
                val child = Random.Default.nextInt(layout.childCount)
                for (i in 0 until layout.childCount) {
                    layout.getChildAt(i)?.let { view ->
                        if (child == i) {
                            if (view is TextView) view.text = dataShow
                            Utils.show(view)
                        } else {
                            Utils.hide(view)
                        }
                    }
                }
                Utils.show(layout)
                // Cancelling the previous timer keeps an older countdown from hiding the overlay
                // early when this runs again within ten seconds.
                fragment.layoutTimer?.cancel()
                fragment.layoutTimer = object : CountDownTimer(
                    TimeUnit.SECONDS.toMillis(10),
                    TimeUnit.SECONDS.toMillis(1),
                ) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        Utils.hide(layout)
                    }
                }
                fragment.layoutTimer?.start()
                // The ping is sent only when an events listener is set, with the shown text plus a
                // FullScreen suffix.
                fragment.playerHandler.onEvents?.let { onEvents ->
                    onEvents.sendTrackingPingPlayCcu(CommonInfor.PingStreamActionType.PING_STREAM_SHOW_ACTION,
                        "$dataShow - FullScreen", true, "")
                }
            }
        }
    }
}
