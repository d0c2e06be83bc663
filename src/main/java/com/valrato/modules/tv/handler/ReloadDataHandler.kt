/*
 * Keeps a reload callback firing every reloadInterval seconds while a lifecycle is started.
 * onStart arms a one-shot delay that calls the listener and then re-arms itself. onStop cancels
 * only the pending delay and leaves the deadline in reloadAt. A later start therefore either fires
 * at once if that deadline has passed, or waits only the time that remains. config must set a
 * positive interval, or start just clears everything.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class ReloadDataHandler : DefaultLifecycleObserver {

    private var reloadInterval: Int = 0
    /**
     * Absolute wall-clock deadline in milliseconds; 0 means no deadline is pending.
     */
    private var reloadAt: Long = 0
    private var reloadListener: ReloadDataEvents? = null
    private val delayHandlerLazy = lazy { createDelayHandler() }
    private fun createDelayHandler() = IDelayHandler()
    private fun getDelayHandler() = delayHandlerLazy.value
    private fun resetDelayHandler() {
        getDelayHandler().reset()
    }

    fun config(reloadInterval: Int = 0, reloadListener: ReloadDataEvents?) {
        this.reloadInterval = reloadInterval
        this.reloadListener = reloadListener
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        Logger.debug("ReloadData -> onStart")
        start()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        Logger.debug("ReloadData -> onStop")
        // Only the timer is cancelled, not reloadAt. With a 60 s interval and a stop after 20 s,
        // the next start waits about 40 s.
        resetDelayHandler()
    }

    fun reset() {
        getDelayHandler().reset()
        reloadAt = 0
    }

    fun start() {
        Logger.debug("ReloadData -> Start -> ReloadTime: $reloadInterval")
        // A zero or negative interval disables reloading and drops any pending deadline.
        if (reloadInterval <= 0) {
            reset()
            return
        }

        // The deadline passed while stopped, so the reload fires now. Clearing reloadAt before
        // recursing makes the recursive call schedule one fresh full interval, not loop.
        if (reloadAt > 0 && System.currentTimeMillis() >= reloadAt) {
            Logger.debug("ReloadData -> Start -> onReload -> Direct")
            reloadListener?.onReloadData()
            reloadAt = 0
            start()
            return
        }
        if (reloadAt <= 0) {
            Logger.debug("ReloadData -> Start -> New")
            // For example, an interval of 30 gives a deadline of now plus 30000 ms.
            reloadAt = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(reloadInterval.toLong())
        }
        Logger.debug("ReloadData -> Start -> Delay: ${reloadAt - System.currentTimeMillis()}")
        getDelayHandler().apply {
            // Clears any earlier callback so that only one timer is live at a time.
            reset()
            setCallback(object : IDelayHandler.Callback {
                override fun onSuccess() {
                    Logger.debug("ReloadData -> Start -> onReload")
                    reloadListener?.onReloadData()
                    reloadAt = 0
                    start()
                }
            })
        }.start(reloadAt - System.currentTimeMillis())
    }

    interface ReloadDataEvents {
        fun onReloadData()
    }
}
