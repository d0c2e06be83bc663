/*
 * Drives an event's time label through incoming, live and ended phases, using start and end times
 * given in epoch seconds. updateEventStatusDisplay cancels any countdown, asks Utils for the phase
 * and shows it through the view callback. The incoming phase runs a one-second countdown that
 * re-enters updateEventStatusDisplay when the start is reached. The live phase runs a countdown to
 * the end and then switches to the ended view. The lambda hooks let the owner react to each
 * transition, and onStop or reset cancel the timers.
 */
package com.valrato.modules.tv.event.handler

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.tv.R
import com.valrato.modules.tv.getStartTime
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class ProcessTimeStateHandler(private val context: Context) : DefaultLifecycleObserver {
  private var beginTimer: CountDownTimer? = null
  private var endTimer: CountDownTimer? = null
  private var viewCallback: LiveTimeViewCallback? = null

  var processLiveState: (() -> Unit)? = null
  var processStateEnd: (() -> Unit)? = null
  var processStateFromOtherStateToEnd: (() -> Unit)? = null
  var textEventLabel: String = ""
  var configLabelUrl: String = ""

  var isProcessRunning = false
    private set

  fun setViewCallback(viewCallback: LiveTimeViewCallback?) {
    this.viewCallback = viewCallback
  }

  private fun showEndState() {
    viewCallback?.let { it ->
      val textEvent = context.getString(R.string.text_end_event)
      it.refreshComponentForEndState(textEvent)
    }
    processStateEnd?.invoke()
  }

  private fun showLiveState(endTime: Long) {
    viewCallback?.refreshComponentForLiveState(textEventLabel, configLabelUrl)
    processLiveState?.invoke()
    startEndCountdown(endTime)
  }

  /**
   * Converts start to millis and lets getStartTime format the remaining time. An empty result
   * hides the label and starts no countdown.
   */
  private fun showIncomingState(start: Long, end: Long) {
    val startTime = TimeUnit.SECONDS.toMillis(start)
    val startedTime =
        getStartTime(startTime, startTime - System.currentTimeMillis())
    if (startedTime.isNotEmpty()) {
      viewCallback?.refreshComponentForInComingState(startedTime)
      startBeginCountdown(startTime, start, end)
    } else {
      viewCallback?.hideEventTimeTextView()
    }
  }

  /**
   * Shows the same view as showEndState but fires processStateFromOtherStateToEnd, so the owner
   * can tell an event that ended while shown live from one already over when evaluated.
   */
  private fun showEndStateFromOtherState() {
    viewCallback?.let {
      val textEvent = context.getString(R.string.text_end_event)
      it.refreshComponentForEndState(textEvent)
    }
    processStateFromOtherStateToEnd?.invoke()
  }

  private fun startBeginCountdown(startTime: Long, start: Long, end: Long) {
    // A start that has already been reached skips the timer and re-evaluates the phase at once.
    // Otherwise, for example, a start 90,000 ms away gives a 90 s timer ticking each second.
    if (startTime <= System.currentTimeMillis()) {
      updateEventStatusDisplay(start, end)
      return
    }
    beginTimer = object : CountDownTimer(startTime - System.currentTimeMillis(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        val countDown = getStartTime(startTime, millisUntilFinished)
        if (countDown.isEmpty()) return
        Logger.debug("checkAndStartCountDown: $countDown")
        // Text containing " lúc " is shown as is, while 00:00:00 is treated as the start having
        // arrived: the timer is cancelled and the phase re-evaluated.
        if (!countDown.contains(" lúc ")) {
          if (countDown != "00:00:00") {
            viewCallback?.refreshComponentForInComingState(countDown)
          } else {
            cancel()
            updateEventStatusDisplay(start, end)
          }
        } else {
          viewCallback?.refreshComponentForInComingState(countDown)
        }
      }

      override fun onFinish() {
        updateEventStatusDisplay(start, end)
      }
    }.start()
  }

  private fun startEndCountdown(endTime: Long) {
    val currentTime = TimeUnit.SECONDS.toMillis(endTime)
    // The end is given in seconds, so an end of 1000 gives 1,000,000 ms. Once that time is past,
    // the ended view shows immediately through the from-other-state path.
    if (currentTime <= System.currentTimeMillis()) {
      showEndStateFromOtherState()
      return
    }
    endTimer = object : CountDownTimer(currentTime - System.currentTimeMillis(), 1000) {
      override fun onTick(millisUntilFinished: Long) {
        Logger.debug("EventEndCountdown: ${currentTime - System.currentTimeMillis()}")
      }

      override fun onFinish() {
        showEndStateFromOtherState()
      }
    }.start()
  }

  fun updateEventStatusDisplay(
    start: Long, end: Long
  ) {
    if (isProcessRunning) return
    isProcessRunning = true
    stopAllTimers()
    // 1: before start, 2: live, 3: after end
    when (Utils.statusBetweenStartAndEndTime(start, end)) {
      1 -> {
        showIncomingState(start, end)
      }

      2 -> {
        showLiveState(end)
      }

      3 -> {
        showEndState()
      }

      else -> {
        viewCallback?.hideEventTimeTextView()
      }
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    stopAllTimers()
  }

  fun stopAllTimers() {
    beginTimer?.cancel()
    beginTimer = null
    endTimer?.cancel()
    endTimer = null
    isProcessRunning = false
  }

  fun reset() {
    stopAllTimers()
    viewCallback = null
    processLiveState = null
    processStateEnd = null
    processStateFromOtherStateToEnd = null
  }
}
