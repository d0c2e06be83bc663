/*
 * Runs an action once on the main thread after a delay given in seconds, and cancels it when an
 * observed lifecycle reaches onStop. reloadInformation converts the seconds to milliseconds, then
 * scheduleAction lazily creates a main-looper Handler, removes any pending post and posts again.
 * onStop drops the pending post and the Handler, which takes effect only if the instance is added
 * to a Lifecycle.
 */
package com.valrato.modules.tv.handler.login

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class ReloadInformationHandler : DefaultLifecycleObserver {
    private var handler: Handler? = null
    private var reloadInformation: Runnable? = null

    private var delayMillis: Long = 0

    /**
     * A value of zero or less does nothing and leaves any earlier post pending; 5 becomes a delay
     * of 5000 ms.
     */
    fun reloadInformation(second: Long, action: Runnable) {
        if (second > 0) {
            delayMillis = TimeUnit.SECONDS.toMillis(second)

            scheduleAction(action)
        }
    }

    private fun scheduleAction(action: Runnable) {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }

        // Assigned only while null, so later calls reschedule the first Runnable given and ignore
        // their own action argument.
        if (reloadInformation == null) {
            reloadInformation = action
        }

        // Removing the post before reposting keeps at most one run pending, so repeated calls
        // restart the countdown instead of stacking runs.
        reloadInformation?.let { handler?.removeCallbacks(it) }

        if (delayMillis > 0) {
            reloadInformation?.let { handler?.postDelayed(it, delayMillis) }
        }
    }

    private fun release() {
        reloadInformation?.let { handler?.removeCallbacks(it) }
        // The Runnable is kept, so a later reloadInformation call builds a fresh Handler and posts
        // the same Runnable again.
        handler = null
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        release()
    }
}
