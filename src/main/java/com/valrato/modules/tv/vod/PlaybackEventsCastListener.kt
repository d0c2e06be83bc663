package com.valrato.modules.tv.vod

import com.valrato.modules.tv.handler.PairingServiceHandler

/**
 * A cast sender's playback events on the VOD detail screen (in no file of the first commit: written from the runnables
 * it posts, as the live screen's listener): a chosen episode plays, a follow added or removed on the sender shows on
 * the screen. Each runs on the UI thread through the screen's runInUI; the other events change nothing here.
 */
class PlaybackEventsCastListener(
    private val fragment: VodDetailFragment
) : PairingServiceHandler.OnEventsListener.Playback {
    override fun selectEpisode(position: Int, playerCode: Long) {
        fragment.runInUI(SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastSelectEpisodeRunInUI1(fragment, position))
    }

    override fun addFollow() {
        fragment.runInUI(SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastAddFollowRunInUI1(fragment))
    }

    override fun removeFollow() {
        fragment.runInUI(SyncsMediaManagerToPlayerLifecycleOnPlaybackEventsCastRemoveFollowRunInUI1(fragment))
    }
}
