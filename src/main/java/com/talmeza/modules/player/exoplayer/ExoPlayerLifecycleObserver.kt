package com.talmeza.modules.player.exoplayer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Missing from the first commit, written from its callers (the trailer and HBO player screens add it to their
 * lifecycle with their ExoPlayerProxy): the player is released when the screen stops, keeping its position, and
 * prepared again from there when the screen starts after that release.
 */
class ExoPlayerLifecycleObserver(private val player: ExoPlayerProxy) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        if (player.isReleased) player.prepare()
    }

    override fun onStop(owner: LifecycleOwner) {
        player.destroy()
    }
}
