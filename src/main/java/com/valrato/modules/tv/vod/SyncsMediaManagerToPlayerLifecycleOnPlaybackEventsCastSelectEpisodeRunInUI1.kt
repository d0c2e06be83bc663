/*
 * Runnable that makes the fragment play the episode at the index given when it was built.
 */
package com.valrato.modules.tv.vod

class SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastSelectEpisodeRunInUI1(
    private val fragment: VodDetailFragment,
    private val index: Int,
) : Runnable {

    override fun run() {
        fragment.playEpisode(index)
    }

}
