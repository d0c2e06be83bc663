/*
 * Handles playback commands from a paired or cast sender by acting on the EventPlayerFragment and
 * reporting its playback info back. Only track selection and watching-status sync do any work,
 * while play, seek and episode selection are left empty.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.handler.CastConnectHandler
import com.valrato.modules.tv.handler.PairingServiceHandler

class PlaybackEventsCastListener(
    val handler: CastConnectHandler,
    val fragment: EventPlayerFragment
) : PairingServiceHandler.OnEventsListener.Playback {
    override fun play(deeplink: String, id: String, type: String) {
    }

    override fun selectAudioOrSub(type: String, selectId: String) {
        // The requested type and selectId are matched against the fragment's current tracks, and
        // null means no match. Even with no match, the 209 playback info below is still sent.
        val newTrack = fragment.pairingServiceHandler.searchNewTrackToSelect(fragment.getPlayerControlData().tracks, type, selectId)
        newTrack?.let {
            fragment.player.selectedTrack(it)
            fragment.onTrackSelected(it)
        }
        fragment.pairingServiceHandler.send(209, fragment.buildPlaybackInfo())
    }

    override fun seek(position: Int, time: Long) {
    }

    override fun selectEpisode(index: Int, id: Long) {
    }

    override fun syncsStatusWatching(watching: Boolean) {
        // Pairing by code or a live pairing connection sends the 208 report through the pairing
        // service, and otherwise it goes through the Chromecast service. Only the pairing route
        // schedules the delayed watching status.
        if (handler.isPairingByCode || fragment.pairingServiceHandler.isConnected()) {
            fragment.pairingServiceHandler.send(208, fragment.buildPlaybackInfo())
            if (watching) {
                fragment.pairingServiceHandler.delayToSendPlaybackStatusWatching()
            }
        } else {
            fragment.chromeCastServiceHandler.send(208, fragment.buildPlaybackInfo())
        }
    }
}
