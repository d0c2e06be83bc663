/*
 * Polls once a second on the main looper until the event's end time passes or the player reports
 * its stream ended, then fires the matching OnEvents callback and stops. The check runnable
 * re-posts itself while neither condition holds. startCheckEndTimeEvent clears any queued check
 * first, so restarts never run two chains. onStop stops polling, and updateEndTime changes the
 * target that the next tick reads.
 */
package com.valrato.modules.tv.event.handler

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.util.fplay.log.Logger
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class EventTimeHandler(
    private val player: IPlayer,
    var onEvents: OnEvents? = null,
) : DefaultLifecycleObserver {

  interface OnEvents {
    /*
     * Khi kết thúc sự kiện phát sóng -> Show màn kết thúc
     * */
    fun endTimeFinish()

    fun streamFinish()
  }

  private var endTime = 0L
  var isRunning = false
    private set

  private val handlerLazy = lazy { createMainHandler() }
  private val checkRunnableLazy = lazy { createCheckRunnable(this) }

  private val handler: Handler by handlerLazy

  private val checkRunnable by checkRunnableLazy

  /**
   * The raw zone offset is added to both sides and cancels out, so the test is simply now >=
   * endTimeSeconds * 1000 ms; for example, an end of 1000 s passes once the clock reaches
   * 1,000,000 ms. A failure counts as not passed.
   */
  private fun isTimePassed(endTimeSeconds: Long): Boolean {
    return try {
      val currentTimeMillis =
          System.currentTimeMillis() + TimeZone.getDefault().getRawOffset().toLong()
      currentTimeMillis >=
          TimeUnit.SECONDS.toMillis(endTimeSeconds) + TimeZone.getDefault().getRawOffset()
    } catch (e: Exception) {
      false
    }
  }

  override fun onStop(owner: LifecycleOwner) {
    Logger.debug("$Tag -> OnStop")
    stop()
  }

  fun startCheckEndTimeEvent() {
    stop()
    isRunning = true
    handler.postDelayed(checkRunnable, 1000)
  }

  fun stop() {
    isRunning = false
    handler.removeCallbacks(checkRunnable)
  }

  fun updateEndTime(endTime: Long) {
    Logger.debug("$Tag-> Update end time -> $endTime")
    this.endTime = endTime
  }

  companion object {
    const val Tag: String = "EventTimeHandler"

    private fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    private fun createCheckRunnable(owner: EventTimeHandler): Runnable {
      return Runnable {
        owner.apply {
          // End time is tested before player end, so when both hold only endTimeFinish fires. With
          // endTime still 0, the first tick lands here.
          if (isTimePassed(this.endTime)) {
            onEvents?.endTimeFinish()
            stop()
            Logger.debug("$Tag-> event has finish")
          } else if (player.isEnd()) {
            onEvents?.streamFinish()
            stop()
            Logger.debug("$Tag-> stream finish")
          } else {
            Logger.debug("$Tag-> recheck end time -> $endTime")
            isRunning = true
            handler.postDelayed(checkRunnable, 1000)
          }
        }
      }
    }
  }
}
