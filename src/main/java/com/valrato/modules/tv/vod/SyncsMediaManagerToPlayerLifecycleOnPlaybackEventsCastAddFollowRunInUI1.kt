/*
 * Runnable that calls refreshFollow on the fragment's block adapter with both flags true.
 */
package com.valrato.modules.tv.vod

class SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastAddFollowRunInUI1(
    private val fragment: VodDetailFragment,
) : Runnable {

    override fun run() {
        fragment.blockAdapter.refreshFollow(true, true)
    }

}
