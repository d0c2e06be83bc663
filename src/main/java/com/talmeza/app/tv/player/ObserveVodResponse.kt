/*
 * Holds the context of one VOD stream request: fragment, ids, token, stream receiver and start
 * time. Invoking it with the request's LiveData subscribes a ResourceObserver that wraps this
 * object, so every callback later reads the same context.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.StreamResponse

class ObserveVodResponse(
    val fragment: PlayerVodFragment,
    val videoId: String,
    val contentId: String,
    val accessToken: String,
    val onStreamReceived: VodStreamReceiver,
    val startTime: Long
) : (LiveData<Resource<StreamResponse>>) -> Unit {

    override fun invoke(vodResponse: LiveData<Resource<StreamResponse>>) {
        observeVodResponse(vodResponse)
    }

    /**
     * Using fragment as LifecycleOwner ties delivery to its lifecycle and drops the observer when
     * it is destroyed; each call adds another ResourceObserver, so two calls on one LiveData
     * deliver every update twice.
     */
    private fun observeVodResponse(
        vodResponse: LiveData<Resource<StreamResponse>>
    ) = vodResponse.observe(fragment, ResourceObserver(this))

}
