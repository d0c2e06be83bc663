/*
 * Waits for the first DRM key emission, stores the decoded key, or none, on the fragment's player
 * and logs the time elapsed since startTime. It then stops observing and loads and prepares the
 * response's stream URL, routed through the P2P SDK when the movie enables it.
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

internal class ObserveDrmKeyLambda(
        private val stream: VodStreamCallback,
        private val startTime: Long,
        private val response: StreamResponse
) : (LiveData<DrmKey>) -> Unit {
    override fun invoke(it: LiveData<DrmKey>) {
        observeDrmKey(it)
    }
    
    private fun observeDrmKey(drmKeyLiveData: LiveData<DrmKey>) {
        drmKeyLiveData.observe(stream.fragment, Observer<DrmKey> {
            if (it != null) {
                // The key arrives Base64-encoded and is set before load, so the player already has
                // it when preparing.
                stream.fragment.getPlayer().drmKey = Base64.decode(it.key, Base64.DEFAULT)
                Log.d("Player-Timing", "Time prepare to getDrmKey: ${System.currentTimeMillis() - startTime}, ${stream.fragment.getViewModel().currentEpisodeIndex}/${stream.fragment.getViewModel().currentDuration}")
            } else {
                stream.fragment.getPlayer().drmKey = null
                Log.d("Player-Timing", "Time prepare to getDrmKey: ${System.currentTimeMillis() - startTime}, ${stream.fragment.getViewModel().currentEpisodeIndex}/${stream.fragment.getViewModel().currentDuration}")
            }
            // Removing every observer this fragment owns on the data makes the load and prepare
            // below run for one emission only.
            drmKeyLiveData.removeObservers(stream.fragment)
            var streamUrl = response.data.url
            if (stream.fragment.movie?.enableP2P == true) {
                streamUrl = Peer5Sdk.getPeer5StreamUrl(streamUrl)
            }
            stream.fragment.getPlayer().load(Uri.parse(streamUrl))
            stream.fragment.getPlayer().prepare()
        })
    }
}
