/*
 * Runs the adapter's next-episode step using a stored index.
 */
package com.valrato.modules.tv.vod

private class NextEpisodeRunnable(
    private val fragment: VodDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() = fragment.blockAdapter.nextEpisodeInEpisodeBlock(index)
}
