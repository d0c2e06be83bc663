/*
 * Runnable that starts the fragment player's internal view, and does nothing unless that view is
 * an IPlayerView.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.player.util.IPlayerView

class SyncsMediaManagerToPlayerLifecycleLambda199RunInUI1(
    private val fragment: VodDetailFragment,
) : Runnable {

    override fun run() {
        (fragment.player.internalPlayerView() as? IPlayerView)?.start()
    }

}
