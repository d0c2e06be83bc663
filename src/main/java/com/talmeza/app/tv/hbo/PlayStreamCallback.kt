/*
 * Starts playback of a StreamResponse on the fragment's player, taking a DRM path or a plain path
 * by the channel's verimatrix flag. An empty URL shows an error whose retry refreshes the stream
 * token. The DRM path resets the player, sets user id, merchant and session id, and leaves loading
 * to DrmKeyObserver once the key arrives; the plain path loads the URL at once.
 */
package com.talmeza.app.tv.hbo

import android.net.Uri
import android.util.Log
import com.talmeza.modules.player.exoplayer.OnSaveKeyResponseInMediaDrm
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.soltetia.sdk.Peer5Sdk

class PlayStreamCallback(val fragment: HBOPlayerTvFragment,
                                  internal val channelId: String,
                                  internal val streamName: String) : (StreamResponse, String?) -> Unit {
    override fun invoke(data: StreamResponse, userId: String?) = playStream(data, userId)
    fun playStream(data: StreamResponse, userId: String? = "") {
        // Attaches the components listener before either branch so the player's events reach the
        // fragment; the check skips reassigning the same listener.
        if (fragment.player?.eventsListener != fragment.componentsListener) {
            fragment.player?.eventsListener = fragment.componentsListener
        }
        if (data.data.url
                .isNotEmpty()) {
            fragment.trackingProvider?.setPlayTime(System.currentTimeMillis())
            if (fragment.channelDetail?.verimatrix == true) {
                fragment.player?.destroy()
                fragment.player?.isReady = true
                // A null or empty userId falls back to the UserId preference, or an empty string
                // when that is absent; the chosen value goes into videoUrl.
                if (userId.isNullOrEmpty()) {
                    fragment.player
                        ?.videoUrl = fragment.sharedPreferencesProxy.preferences.getString("UserId", "") ?: ""
                } else {
                    fragment.player?.videoUrl = userId
                }
                fragment.player?.token = data.data.merchant
                fragment.player?.userAgent = data.data.seesionId
                // Only an ExoPlayerProxy gets the application's HTTP data source factory and the
                // key-response listener, which is the components listener cast to
                // OnSaveKeyResponseInMediaDrm.
                if (fragment.player is ExoPlayerProxy) {
                    val player = fragment.player as ExoPlayerProxy
                    player.setHttpDataSourceFactory((fragment.activity?.application as TVApplication).createHttpDataSourceFactory())
                    if (player.getOnSaveKeyResponseListener() != fragment.componentsListener) {
                        player.setOnSaveKeyResponseListener(fragment.componentsListener as OnSaveKeyResponseInMediaDrm)
                    }
                }
                val startTime = System.currentTimeMillis()
                Log.d("HBAD-Timing", "Prepare to getDrmKey")
                fragment.hboPlayerTvViewModel.fetchDrmKey(fragment.channelDetail?.id ?: "",
                    ObserveDrmKeyCallback(this, startTime, data),
                    fragment)
            } else {
                // Destroys the player only when it is still marked ready, as the DRM path leaves
                // it, then marks it not ready before the plain URL is loaded.
                if (fragment.player?.isReady == true) {
                    fragment.player?.destroy()
                }
                fragment.player?.isReady = false
                fragment.player?.onDetach()
                // Route the stream through Peer5 when P2P is enabled for the channel
                if (fragment.channelDetail?.enableP2P == true) {
                    data.data.url = Peer5Sdk.getPeer5StreamUrl(data.data.url)
                }
                var uri = Uri.parse(data.data.url)
                fragment.player?.load(uri)
                fragment.player?.prepare()
            }
        } else {
            fragment.showErrorInPlayer(fragment.getString(R.string.error_not_found_data),
                RetryStreamCallback(this), fragment.player)
        }

    }

}
