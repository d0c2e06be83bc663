/*
 * Applies a fetched DRM key to the fragment's player, then starts the stream from the
 * StreamResponse held by ObserveDrmKeyCallback. A non-null key is Base64-decoded with default
 * flags into drmKey, while a null key clears drmKey.
 */
package com.talmeza.app.tv.hbo

import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.model.DrmKey

internal class DrmKeyObserver(private val outer: ObserveDrmKeyCallback,
                              private val liveData: LiveData<DrmKey>) : Observer<DrmKey?> {
    override fun onChanged(key: DrmKey?) {
        val fragment = outer.outer.fragment
        if (key != null) {
            fragment.player?.drmKey =
                    Base64.decode(key.key, 0)
            Log.d("HBAD-Timing",
                "Time prepare to getDrmKey: " + (System.currentTimeMillis() - outer.startTime) + ", " + (fragment.channelDetail?.id?.toString() ?: ""))
        } else {
            fragment.player?.drmKey = null
            Log.d("HBAD-Timing",
                "Time prepare to getDrmKey: " + (System.currentTimeMillis() - outer.startTime) + ", " + (fragment.channelDetail?.id?.toString() ?: ""))
        }
        // Stops observing after the first emission, so a later key cannot reload the player again;
        // the player is then detached, loaded and prepared, in that order.
        liveData.removeObservers(fragment)
        var uri = Uri.parse(outer.response.data.url)
        fragment.player?.onDetach()
        fragment.player?.load(uri)
        fragment.player?.prepare()
    }

}
