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
class PlayerTvFragmentChannelStream3(
    private val fragment: PlayerTvFragment,
    private val channelId: String,
    private val streamId: String
) : (StreamResponse, String?) -> Unit {

    override fun invoke(p1: StreamResponse, p2: String?) {
        onStreamResponse(p1, p2)
    }

    fun onStreamResponse(it: StreamResponse, uuid: String? = "") {
        /***
         * set callback on first-time load video
         */
        if(fragment.player?.getEventsListener() !== fragment.playerListener){
            fragment.player?.setEventsListener(fragment.playerListener)

        }
        val streamUrl = it.data.url
        // An empty url means there is nothing to play. The error view retries by reloading the
        // channel at the current stream index.
        if (streamUrl.isNotEmpty()) {
            fragment.trackingProvider?.setSessionStart(System.currentTimeMillis())
            if (fragment.channelDetail?.vipPlan == true) {
                // VIP playback is released and marked ready, but nothing loads until observeDrmKey
                // returns the key.
                fragment.player?.release()
                fragment.player?.isReady = true
                // A null or empty uuid falls back to the stored "UserId" preference, or to "" if
                // that is absent.
                fragment.player?.videoUrl = if (uuid.isNullOrEmpty()) fragment.prefs.getSharedPreferences().getString("UserId", "") ?: "" else uuid
                fragment.player?.token = it.data.token
                fragment.player?.userAgent = it.data.userAgent
                val exoPlayer = fragment.player
                if (exoPlayer is ExoPlayerProxy) {
                   // This needs an attached activity whose application is TVApplication, or the
                   // cast throws.
                   exoPlayer.setHttpDataSourceFactory((fragment.activity?.application as TVApplication).createHttpDataSourceFactory())
                    if(exoPlayer.getOnSaveKeyResponseListener() != fragment.playerListener)
                    // The cast throws unless playerListener implements
                    // OnSaveKeyResponseInMediaDrm.
                    exoPlayer.setOnSaveKeyResponseListener(fragment.playerListener as OnSaveKeyResponseInMediaDrm)
                }
                // This is the start time for the key latency logged in the callback.
                val start = System.currentTimeMillis()
                Log.d("HBAD-Timing", "Prepare to getDrmKey")
                // The callback replaces the video URL set above, then loads it.data.url only after
                // the decode key is set.
                fragment.viewModel.observeDrmKey(fragment.channelDetail?.id ?: "" ,
                    block = { url: String?, drmUrl: String?, decodeUrl: String? ->
                        val name = Thread.currentThread().name
                        Log.d("HBAD-Timing", "getDrmKey on uiThread = ${name == "main"} on thread = $name")
                        val responseTime = System.currentTimeMillis() - start
                        Log.d("HBAD-Timing", "Data key found in $responseTime ms")
                        fragment.player?.videoUrl = url
                        fragment.player?.setDecodeKey(drmUrl, decodeUrl)
                        fragment.player?.load(Uri.parse(it.data.url))
                        fragment.player?.prepare()
                    }, context = fragment)
            } else {
                // Before a new source is loaded, a ready player is released, then marked not ready
                // and detached.
                if (fragment.player?.isReady == true) {
                    fragment.player?.release()
                }
                fragment.player?.isReady = false
                fragment.player?.onDetach()
                // primaryUrl is preferred. url is the fallback and is known to be non-empty here.
                var multicast = it.data.primaryUrl
                if (multicast.isEmpty()) {
                    multicast = it.data.url
                }
                // When P2P is on, the chosen URL is wrapped by Peer5.
                if (fragment.channelDetail?.enableP2P == true) {
                    multicast = Peer5Sdk.getPeer5StreamUrl(multicast)
                }

                fragment.player?.load(Uri.parse(multicast))
                fragment.player?.prepare()
            }
        } else {
            val msg = fragment.getString(R.string.error_not_found_data)
            fragment.showErrorInPlayer(msg, {
                fragment.loadStream(fragment.viewModel.getChannelId3() ?: "", fragment.channelDetail?.streams?.get(fragment.streamIndex)?.id ?: "")
            }, fragment.player)
        }
    }
}
