/*
 * Waits for a DRM key on the fragment's lifecycle and stores it on the player as decoded bytes, or
 * as null when the emitted value is null. It then loads and prepares the stream URL from the
 * captured StreamResponse. Every player step goes through player?., so a null player skips them
 * silently.
 */
package com.talmeza.app.tv.player

import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.remote.response.StreamResponse
import com.soltetia.sdk.Peer5Sdk

/**
 * Drm key callback observe class
 */
class DrmKeyObserveCallback(private val fragment: PlayerTvFragment,
                                       private val startTime: Long,
                                       private val response: StreamResponse
) : (LiveData<DrmKey>) -> Unit {

    override fun invoke(liveData: LiveData<DrmKey>) {
        observeDrmKey(liveData)
    }

    fun observeDrmKey(liveData: LiveData<DrmKey>) {
        liveData.observe(fragment, Observer<DrmKey?> { data ->
            if (data != null) {
                // The key arrives as Base64 text; with DEFAULT flags, malformed input makes decode
                // throw IllegalArgumentException.
                fragment.player?.drmKey = Base64.decode(data.key, Base64.DEFAULT)
                Log.d("HBAD-Timing", "Time prepare to getDrmKey: ${(System.currentTimeMillis() - startTime)}, " +
                        "${fragment.channelDetail?.id ?: ""}")
            } else {
                fragment.player?.drmKey = null
                Log.d("HBAD-Timing", "Time prepare to getDrmKey: ${(System.currentTimeMillis() - startTime)}, " +
                        "${fragment.channelDetail?.id ?: ""}")
            }
            // Drops every observer this fragment holds on the LiveData, so only the first emission
            // triggers a load.
            liveData.removeObservers(fragment)
            // The key is set above before load and prepare run in this order.
            fragment.player?.onDetach()
            var streamUrl = response.data.url
            // The == true check keeps the plain URL when channelDetail or enableP2P is null.
            if (fragment.channelDetail?.enableP2P == true) {
                streamUrl = Peer5Sdk.getPeer5StreamUrl(response.data.url)
            }
            fragment.player?.load(Uri.parse(streamUrl))
            fragment.player?.prepare()
        })
    }
}
