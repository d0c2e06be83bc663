/*
 * Answers playback requests from a paired or cast receiver by sending the current playback state
 * back. Status syncs go through the pairing service when pairing is by code or that service is
 * connected, otherwise through the Chromecast handler. Track requests switch the player's track
 * and report the new state with code 209; play, seek and episode requests do nothing here.
 */
package com.valrato.modules.tv.live

import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.PairingServiceHandler

internal class PlaybackEventsCastListener(
    private val handler: CastConnectHandler,
    private val fragment: LiveTvFragment
) : PairingServiceHandler.OnEventsListener.Playback {
    override fun syncsStatusWatching(sync: Boolean) {
        if (handler.isPairingByCode || fragment.pairingServiceHandler.isConnected()) {
            fragment.pairingServiceHandler.send(208, fragment.createPlayback())
            // Only the pairing path schedules a delayed repeat send, and only when sync is true.
            if (sync) fragment.pairingServiceHandler.delayToSendPlaybackStatusWatching()
        } else {
            fragment.chromeCastServiceHandler.send(208, fragment.createPlayback())
        }
    }
    override fun selectAudioOrSub(type: String, selectId: String) {
        // When no matching track is found, the player keeps its track but the 209 state is still
        // sent.
        val selectTo = fragment.pairingServiceHandler.searchNewTrackToSelect(fragment.playerData.tracks, type, selectId)
        selectTo?.let { fragment.player.selectedTrack(it); fragment.onTrackSelected(it) }
        fragment.pairingServiceHandler.send(209, fragment.createPlayback())
    }
    override fun play(deeplink: String, id: String, type: String) {}
    override fun seek(index: Int, position: Long) {}
    override fun selectEpisode(index: Int, position: Long) {}
}
