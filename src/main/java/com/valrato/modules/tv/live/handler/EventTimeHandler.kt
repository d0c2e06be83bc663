/*
 * Holds a lazily created handler and tick runnable for a player and its state listener. Stopping,
 * either directly or when the observed lifecycle stops, marks the object inactive and removes any
 * pending tick posts from the handler.
 */
package com.valrato.modules.tv.live.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.util.fplay.log.Logger
import da.TickRunnable
import ka.PlayerStateListener
import ma.HandlerInitializer

class EventTimeHandler(player: PlayerFacade, val eventListener: PlayerStateListener) : DefaultLifecycleObserver {
    val player: IPlayer = player
    private val handler by lazy(HandlerInitializer)
    private val tickRunnable by lazy(TickRunnable(this, 19))

    /**
     * Set to false by stopTicking; lastTickTime starts at zero.
     */
    var isActive: Boolean = false
    var lastTickTime: Long = 0L

    fun stopTicking() {
        isActive = false
        // Removes every queued post of this runnable, so no tick runs after stopping unless it is
        // posted again.
        handler.removeCallbacks(tickRunnable)
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("EventTimeHandler -> OnStop")
        stopTicking()
    }
}
