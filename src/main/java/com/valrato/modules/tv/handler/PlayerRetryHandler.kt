/*
 * Decides which full-screen warning to show after a playback failure, stepping through a fixed
 * schedule of retry delays. Each call to check reads the current navigation destination, and it
 * opens the warning only on the player-related screens listed. While the schedule lasts and
 * retries are enabled, it passes a countdown and advances the index. reset restarts the schedule,
 * and errorNumber reports how far it has gone.
 */
package com.valrato.modules.tv.handler

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToWarningFull
import java.util.Random
import java.util.concurrent.TimeUnit

class PlayerRetryHandler(private val fragment: Fragment) :
    Handler(Looper.getMainLooper()), DefaultLifecycleObserver {
    /**
     * Position in delays of the next countdown; only check advances it, and only reset sets it
     * back to zero.
     */
    private var retryIndex = 0

    companion object {
        private fun createRandom(): Random = Random()

        // Delay before each successive retry, in milliseconds
        private fun createDelays(): Array<Long> {
            // Nine entries, so there are nine countdown warnings before check falls back to the
            // plain warning; the last entry is zero, leaving only the random extra delay.
            return arrayOf(
                TimeUnit.SECONDS.toMillis(3),
                TimeUnit.SECONDS.toMillis(3),
                TimeUnit.SECONDS.toMillis(3),
                TimeUnit.SECONDS.toMillis(6),
                TimeUnit.SECONDS.toMillis(30),
                TimeUnit.MINUTES.toMillis(5),
                TimeUnit.MINUTES.toMillis(10),
                TimeUnit.MINUTES.toMillis(15),
                TimeUnit.MINUTES.toMillis(0)
            )
        }
    }

    private val random: Random by lazy { createRandom() }

    private val delays: Array<Long> by lazy { createDelays() }

    fun check(
        title: String = "",
        message: String = "",
        requestKey: String = "",
        showClose: Boolean = false,
        titlePosition: String = "",
        retryEnabled: Boolean = true,
        showCancel: Boolean = true,
        type: String,
        contentTitle: String
    ) {
        try {
            // Null when there is no back stack entry, which matches none of the ids below, so
            // nothing is shown.
            val currentId = fragment.findNavController().currentBackStackEntry?.destination?.id
            val total = delays.size

            if (retryIndex in 0 until total && retryEnabled) {
                if (currentId == R.id.vodDetailFragment
                    || currentId == R.id.liveTvFragment
                    || currentId == R.id.eventPlayerFragment
                    || currentId == R.id.sportInteractiveDialog
                    || currentId == R.id.sportInteractiveRemindDialog
                    || currentId == R.id.previewVideoRemindDialog
                ) {
                    // Example: on the first call, retryIndex 0 gives 3000 ms plus 0 to 9000 ms,
                    // and retryIndex becomes 1; the post-increment happens only when the warning
                    // is opened.
                    fragment.navigateToWarningFull(
                        title = title,
                        message = message,
                        requestKey = requestKey,
                        hideGuidelineBack = !showClose,
                        titlePosition = titlePosition,
                        oneButton = !showCancel,
                        showDebugInformation = true,
                        type = type,
                        contentTitle = contentTitle,
                        timeToRetry = delays[retryIndex++] + randomDelay()
                    )
                }
            } else {
                // Reached once retryIndex equals 9 or retryEnabled is false; the warning has no
                // countdown and retryIndex stays where it is.
                if (currentId == R.id.vodDetailFragment
                    || currentId == R.id.liveTvFragment
                    || currentId == R.id.eventPlayerFragment
                    || currentId == R.id.sportInteractiveDialog
                    || currentId == R.id.sportInteractiveRemindDialog
                    || currentId == R.id.previewVideoRemindDialog
                ) {
                    fragment.navigateToWarningFull(
                        title = title,
                        message = message,
                        requestKey = requestKey,
                        hideGuidelineBack = !showClose,
                        titlePosition = titlePosition,
                        oneButton = !showCancel,
                        showDebugInformation = true,
                        type = type,
                        contentTitle = contentTitle
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Count of countdown warnings shown since the last reset, from 0 to 9.
     */
    fun errorNumber(): Int = retryIndex

    fun reset() {
        retryIndex = 0
    }

    // Random extra delay of 0 to 9 seconds
    private fun randomDelay(): Long = TimeUnit.SECONDS.toMillis(random.nextInt(10).toLong())
}
