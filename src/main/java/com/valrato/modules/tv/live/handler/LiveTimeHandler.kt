/*
 * Drives the status label and badge image of a live item from start and end times given in
 * seconds. updateStatus picks a branch from Utils.statusBetweenStartAndEndTime: 1 counts down to
 * the start, 2 shows the live label and badge and times the end, and 3 shows the ended
 * placeholder; any other value hides the label. Each timed branch keeps its countdown object, so a
 * later call or onStop can cancel the ticker it started. onLiveCallback and onEndedCallback are
 * invoked when their branches run.
 */
package com.valrato.modules.tv.live.handler

import Ic.StatusCallback
import P1.StatusCountdown
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import e3.CountdownTicker
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import ma.LiveTimeCallback
import ma.PremiereCountdown
import ma.StatusRefresh
import s8.countdown
import s8.setCountdownText

class LiveTimeHandler(
    val imageView: ImageView,
    val statusView: TextView,
    val preferences: SharedPreferences,
    val labelEvent: String
) : DefaultLifecycleObserver {

    var onLiveCallback: StatusCallback? = null
    var onCountdownCallback: StatusCallback? = null
    var onEndedCallback: StatusCallback? = null

    private var countdownTimer: StatusCountdown? = null
    private var premiereTimer: PremiereCountdown? = null

    /**
     * Evaluated once, on first use in branch 2, to size the badge image.
     */
    private val widthPx by lazy(StatusRefresh(this, 1))
    private val heightPx by lazy(StatusRefresh(this, 0))

    fun updateStatus(startTime: Long, endTime: Long) {
        when (Utils.statusBetweenStartAndEndTime(startTime, endTime)) {
            1 -> {
                // Seconds to milliseconds, for example 120 becomes 120000.
                val startInMillis = TimeUnit.SECONDS.toMillis(startTime)

                val countdown = startInMillis.countdown(startInMillis - System.currentTimeMillis())

                // An empty countdown text hides the label and starts no timer.
                if (countdown.isNotEmpty()) {
                    statusView.setCountdownText(countdown, imageView)
                    val statusCountdown = StatusCountdown(
                        startInMillis,
                        WeakReference(statusView),
                        WeakReference(imageView),
                        LiveTimeCallback(this, startTime, endTime)
                    )
                    (countdownTimer?.timer as CountDownTimer?)?.cancel()
                    // The previous ticker was cancelled just above, so a repeated call does not
                    // leave it running. If the start is already past, the finish callback fires at
                    // once instead of starting a ticker. Example: a start 30 s ahead gives a 30000
                    // ms ticker.
                    if (statusCountdown.targetTime > System.currentTimeMillis()) {
                        (statusCountdown.timer as CountDownTimer?)?.cancel()
                        val timer = CountdownTicker(
                            statusCountdown.targetTime - System.currentTimeMillis(),
                            10,
                            statusCountdown
                        )
                        statusCountdown.timer = timer
                        timer.start()
                    } else {
                        (statusCountdown.onFinished as StatusCallback).invoke()
                    }
                    // Kept even when finished immediately, so onStop can still reach it.
                    countdownTimer = statusCountdown
                } else {
                    Utils.hide(statusView)
                }
            }

            2 -> {
                // An empty labelEvent falls back to "LIVE", and any background drawable is
                // cleared.
                statusView.text = labelEvent.ifEmpty { "LIVE" }
                statusView.setBackgroundResource(0)
                Utils.show(statusView)


                // Loads the premier label image named in preferences into the badge at the lazily
                // computed size.
                ImageProxy.loadImage(
                    imageView.context,
                    preferences.configLabelPremier(),
                    widthPx,
                    heightPx,
                    imageView
                )

                Utils.show(imageView)
                onLiveCallback?.invoke()

                val endInMillis = TimeUnit.SECONDS.toMillis(endTime)
                // Same cancel-then-restart rule as the countdown branch: a past end time runs
                // onPremiereEnded immediately instead of starting a ticker.
                val onPremiereEnded = StatusRefresh(this, 2)
                val premiereCountdown = PremiereCountdown(endInMillis, onPremiereEnded)
                premiereTimer?.timer?.cancel()
                if (premiereCountdown.targetTime > System.currentTimeMillis()) {
                    premiereCountdown.timer?.cancel()
                    val timer = CountdownTicker(
                        premiereCountdown.targetTime - System.currentTimeMillis(),
                        9,
                        premiereCountdown
                    )
                    premiereCountdown.timer = timer
                    timer.start()
                } else {
                    onPremiereEnded.invoke()
                }
                premiereTimer = premiereCountdown
            }

            3 -> {
                // Replaces the badge with the live-focus drawable and clears the image resource
                // before calling onEndedCallback.
                statusView.text = statusView.context.getString(R.string.des_placeholder_next_event)
                imageView.setImageResource(0)
                imageView.setBackgroundResource(R.drawable.ic_live_focus)
                Utils.show(statusView)
                onEndedCallback?.invoke()
            }

            else -> Utils.hide(statusView)
        }
    }

    /**
     * Cancels both tickers and drops their references but keeps the countdown objects; a later
     * updateStatus creates fresh ones.
     */
    override fun onStop(owner: LifecycleOwner) {
        countdownTimer?.let {
            (it.timer as CountDownTimer?)?.cancel()
            it.timer = null
        }
        premiereTimer?.let {
            it.timer?.cancel()
            it.timer = null
        }

    }

}
