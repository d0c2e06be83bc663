/*
 * Starts playback from a stream response and can be passed wherever a (StreamResponse, String?)
 * callback is expected. An empty url shows a not-found error whose retry reloads the fragment's
 * current stream. When the channel's verimatrix flag is set, it releases the player, configures it
 * from the response and the uuid, and hands the key lookup to the view model. Otherwise it reloads
 * the player directly from urlSub or url. All player state lives on the fragment, so this class
 * keeps no playback state of its own.
 */
package com.talmeza.app.tv.player

import android.net.Uri
import android.util.Log
import com.talmeza.modules.player.exoplayer.OnSaveKeyResponseInMediaDrm
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.soltetia.sdk.Peer5Sdk

/**
 * Plays the stream of a channel response; VIP channels fetch their DRM key first.
 */
class PlayerTvFragmentChannelStreamPlayer(
    private val fragment: PlayerTvFragment,
    private val channelId: String,
    private val streamId: String
) : (StreamResponse, String?) -> Unit {

    /**
     * invoke passes p2 through unchanged, null included, so only direct calls get the empty-string
     * default for uuid.
     */
    override fun invoke(p1: StreamResponse, p2: String?) {
        onStreamResponse(p1, p2)
    }

    fun onStreamResponse(it: StreamResponse, uuid: String? = "") {
        /***
         * set callback on first-time load video
         */
        if(fragment.player?.eventsListener !== fragment.eventsListener){
            fragment.player?.eventsListener = fragment.eventsListener

        }
        val streamUrl = it.data.url
        if (streamUrl.isNotEmpty()) {
            // Session start is stamped only for a non-empty url and before either branch, so the
            // verimatrix path's key fetch falls inside the session time.
            fragment.trackingProvider?.setSessionStart(System.currentTimeMillis())
            if (fragment.channelDetail?.verimatrix == true) {
                fragment.player?.release()
                fragment.player?.isReady = true
                // A null uuid and an empty uuid both fall back to the stored UserId preference,
                // and then to an empty string.
                fragment.player?.videoUrl = if (uuid.isNullOrEmpty()) fragment.prefs.preferences.getString("UserId", "") ?: "" else uuid
                fragment.player?.token = it.data.merchant
                fragment.player?.userAgent = it.data.seesionId
                val exoPlayer = fragment.player
                if (exoPlayer is ExoPlayerProxy) {
                   exoPlayer.setHttpDataSourceFactory((fragment.activity?.application as TVApplication).createHttpDataSourceFactory())
                    if(exoPlayer.getOnSaveKeyResponseListener() != fragment.eventsListener)
                    // The cast throws unless eventsListener implements
                    // OnSaveKeyResponseInMediaDrm.
                    exoPlayer.setOnSaveKeyResponseListener(fragment.eventsListener as OnSaveKeyResponseInMediaDrm)
                }
                val start = System.currentTimeMillis()
                Log.d("HBAD-Timing", "Prepare to getDrmKey")
                // DrmKeyObserveCallback sets the stored key, then loads it.data.url.
                fragment.viewModel.observeDrmKey(fragment.channelDetail?.id ?: "", DrmKeyObserveCallback(fragment, start, it), fragment)
            } else {
                // release is skipped unless isReady is true, and isReady is then cleared in every
                // case before onDetach.
                if (fragment.player?.isReady == true) {
                    fragment.player?.release()
                }
                fragment.player?.isReady = false
                fragment.player?.onDetach()
                // urlSub is preferred. url is the fallback and is known to be non-empty here.
                var multicast = it.data.urlSub
                if (multicast.isEmpty()) {
                    multicast = it.data.url
                }
                // With P2P enabled, the chosen URL is wrapped by the P2P SDK, and load parses
                // whichever URL results.
                if (fragment.channelDetail?.enableP2P == true) {
                    multicast = Peer5Sdk.getPeer5StreamUrl(multicast)
                }

                fragment.player?.load(Uri.parse(multicast))
                fragment.player?.prepare()
            }
        } else {
            val msg = fragment.getString(R.string.error_not_found_data)
            // The retry looks up the stream at streamIndex again rather than reusing this
            // response, with empty ids when a value is missing.
            fragment.showErrorInPlayer(msg, {
                fragment.loadStream(fragment.viewModel.channelId ?: "", fragment.channelDetail?.streams?.get(fragment.streamIndex)?.id ?: "")
            }, fragment.player)
        }
    }
}
