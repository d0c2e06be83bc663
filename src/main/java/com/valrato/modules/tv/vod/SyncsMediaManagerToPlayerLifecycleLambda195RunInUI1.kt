/*
 * Runnable that makes the fragment play the episode at its stored index.
 */
package com.valrato.modules.tv.vod

class SyncsMediaManagerToPlayerLifecycleLambda195RunInUI1(
    private val fragment: VodDetailFragment,
    private val index: Int,
) : Runnable {

    override fun run() {
        fragment.playEpisode(index)
    }

}
