/*
 * Observes the DRM key LiveData for the fragment's lifecycle with a DrmKeyObserver, which receives
 * this callback's start time and StreamResponse for timing logs and the URL to load.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.model.DrmKey
import com.talmeza.modules.core.remote.response.StreamResponse

internal class ObserveDrmKeyCallback(internal val outer: PlayStreamCallback,
                                     internal val startTime: Long,
                                     internal val response: StreamResponse) : (LiveData<DrmKey>) -> Unit {
    override fun invoke(it: LiveData<DrmKey>) {
        it.observe(outer.fragment, DrmKeyObserver(this, it))
    }
}
