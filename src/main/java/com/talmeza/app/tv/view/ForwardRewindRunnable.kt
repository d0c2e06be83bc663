/*
 * Commits a pending seek burst for the control view: a second after the last seek key it seeks the
 * player to the summed target, clears the burst counters, refreshes progress and hides the
 * controls.
 */
package com.talmeza.app.tv.view

import android.view.View

internal class ForwardRewindRunnable : Runnable {
    lateinit var view: HBOLiveTvMediaControlView
    override fun run() {
        view.removeCallbacks(view.seekHideRunnable)
        view.tv_seek_duration.visibility = View.GONE
        val duration = view.player?.getBufferedPosition() ?: 0L
        val infinitySymbol = view.player?.getLiveOffset() ?: 0L
        var targetPosition = view.seekStartPosition + view.seekDelta
        // Clamps to 0..buffered position, so start 60000 with delta -75000 gives -15000, which
        // becomes 0.
        when {
            targetPosition < 0 -> targetPosition = 0
            targetPosition > duration -> targetPosition = duration
        }
        if (duration != infinitySymbol) {
            if (0L <= targetPosition && duration >= targetPosition) {
                view.player?.seekTo(targetPosition)
            }
        }
        // Resets the burst so the next press anchors a fresh start and clears seekDelta.
        view.seekStartPosition = 0L
        view.seekCount = 0
        view.updateProgress()
        view.hideController()
    }
}
