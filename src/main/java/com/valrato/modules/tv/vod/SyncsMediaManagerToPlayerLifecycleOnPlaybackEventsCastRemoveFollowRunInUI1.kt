/*
 * Runnable that calls refreshFollow on the fragment's block adapter with false, then true.
 */
package com.valrato.modules.tv.vod

class SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastRemoveFollowRunInUI1(
    private val fragment: VodDetailFragment,
) : Runnable {

    override fun run() {
        fragment.blockAdapter.refreshFollow(false, true)
    }

}
