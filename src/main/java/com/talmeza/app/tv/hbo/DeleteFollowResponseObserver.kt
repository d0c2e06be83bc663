/*
 * Wraps each delete-follow Resource emission in a ResourceProxy, then dispatches it.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class DeleteFollowResponseObserver(val liveDataHandler: DeleteFollowLiveDataHandler) : Observer<Resource<DeleteFollowResponse>> {

    override fun onChanged(resource: Resource<DeleteFollowResponse>) {
        // The error, failure, VIP-check and open-VIP handlers get the fragment directly, while the
        // fast-access, cached and server funcs get this observer so they can reach the response
        // handler and start time.
        val proxy = ResourceProxy(
            resource,
            DeleteFollowErrorHandler(liveDataHandler.fragment, liveDataHandler.channelId),
            DeleteFollowFailureHandler(liveDataHandler.fragment),
            DeleteFollowVipCheckHandler(liveDataHandler.fragment),
            DeleteFollowOpenVipAction(liveDataHandler.fragment),
            FastAccessDeleteFollowFunc(this),
            CachedDeleteFollowFunc(this),
            ServerDeleteFollowFunc(this)
        )
        proxy.dispatch()
    }
}
