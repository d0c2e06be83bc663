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
 * The DRM path of VodStreamCallback (missing from the first commit, written from its caller and
 * the live screens' twins): the VOD's stored key goes to the player, then the stream is loaded.
 */
class DrmKeyObserver(
    private val callback: VodStreamCallback,
    private val startTime: Long,
    private val response: StreamResponse
) : (LiveData<DrmKey>) -> Unit {

    override fun invoke(liveData: LiveData<DrmKey>) {
        val fragment = callback.fragment
        liveData.observe(fragment, Observer<DrmKey?> { key ->
            // A missing key clears the player's key; the stream is loaded either way.
            fragment.getPlayer().drmKey = key?.let { Base64.decode(it.key, Base64.DEFAULT) }
            Log.d("HBAD-Timing", "Time prepare to getDrmKey: ${System.currentTimeMillis() - startTime}")
            // Only the first value loads the stream.
            liveData.removeObservers(fragment)
            var streamUrl = response.data.url
            if (fragment.vodDetails?.enableP2P == true) {
                streamUrl = Peer5Sdk.getPeer5StreamUrl(streamUrl)
            }
            fragment.getPlayer().onDetach()
            fragment.getPlayer().load(Uri.parse(streamUrl))
            fragment.getPlayer().prepare()
        })
    }
}
