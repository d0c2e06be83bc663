/*
 * Selects the episode at a fixed index on the fragment when run.
 */
package com.valrato.modules.tv.vod

class ClickedEpisodeRunnable(
    private val fragment: VodDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() = fragment.selectEpisode(index)
}
