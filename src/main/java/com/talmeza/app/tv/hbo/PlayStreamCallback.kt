package com.talmeza.app.tv.hbo

import android.net.Uri
import android.util.Log
import com.talmeza.modules.player.exoplayer.OnSaveKeyResponseInMediaDrm
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.soltetia.sdk.Peer5Sdk

internal class PlayStreamCallback(val fragment: HBOPlayerTvFragment,
                                  internal val channelId: String,
                                  internal val streamName: String) : (StreamResponse, String?) -> Unit {
    override fun invoke(data: StreamResponse, userId: String?) = playStream(data, userId)
    /**
     * An empty URL shows a retryable error instead of playing. The default empty userId makes the
     * VIP branch use the saved preference.
     */
    fun playStream(data: StreamResponse, userId: String? = "") {
        // The listener is set only when it differs from the current one.
        if (fragment.getPlayer()?.getEventsListener() != fragment.componentsListener) {
            fragment.getPlayer()?.setEventsListener(fragment.componentsListener)
        }
        if (data.data.getUrl()
                .isNotEmpty()) {
            fragment.trackingProvider?.setPlayTime(System.currentTimeMillis())
            // VIP channels need a DRM key. The player is configured here, but loading waits until
            // DrmKeyObserver gets the key.
            if (fragment.getChannelDetail()?.vipPlan == true) {
                fragment.getPlayer()?.destroy()
                fragment.getPlayer()?.isReady = true
                // A null or empty userId falls back to the stored "UserId", or empty if absent.
                if (userId.isNullOrEmpty()) {
                    fragment.getPlayer()
                        ?.videoUrl = fragment.sharedPreferences.get().getString("UserId", "") ?: ""
                } else {
                    fragment.getPlayer()?.videoUrl = userId
                }
                fragment.getPlayer()?.token = data.data.getMerchant()
                fragment.getPlayer()?.userAgent = data.data.getSessionId()
                if (fragment.getPlayer() is ExoPlayerProxy) {
                    val player = fragment.getPlayer() as ExoPlayerProxy
                    player.setHttpDataSourceFactory((fragment.activity?.application as TVApplication).createHttpDataSourceFactory())
                    if (player.getOnSaveKeyResponseListener() != fragment.componentsListener) {
                        player.setOnSaveKeyResponseListener(fragment.componentsListener as OnSaveKeyResponseInMediaDrm)
                    }
                }
                // Taken just before the key fetch, so DrmKeyObserver logs the time spent getting
                // the key.
                val startTime = System.currentTimeMillis()
                Log.d("HBAD-Timing", "Prepare to getDrmKey")
                fragment.viewModel.fetchDrmKey(fragment.getChannelDetail()?.id ?: "",
                    ObserveDrmKeyCallback(this, startTime, data),
                    fragment)
            } else {
                // Destroys only a player marked ready. Clearing the flag makes a later call here
                // skip destroy until the VIP branch sets it again.
                if (fragment.getPlayer()?.isReady == true) {
                    fragment.getPlayer()?.destroy()
                }
                fragment.getPlayer()?.isReady = false
                fragment.getPlayer()?.onDetach()
                // Route the stream through Peer5 when P2P is enabled for the channel
                if (fragment.getChannelDetail()?.enableP2P == true) {
                    // setUrl rewrites the response itself, so later reads of data.data return the
                    // Peer5 URL.
                    data.data.setUrl(Peer5Sdk.getPeer5StreamUrl(data.data.getUrl()))
                }
                var uri = Uri.parse(data.data.getUrl())
                fragment.getPlayer()?.load(uri)
                fragment.getPlayer()?.prepare()
            }
        } else {
            fragment.showErrorInPlayer(fragment.getString(R.string.error_not_found_data),
                RetryStreamCallback(this), fragment.getPlayer())
        }

    }

}
