/*
 * Runs the adapter's previous-episode step using a stored index.
 */
package com.valrato.modules.tv.vod

private class PreviousEpisodeRunnable(
    private val fragment: VodDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() = fragment.blockAdapter.previousEpisodeInEpisodeBlock(index)
}
