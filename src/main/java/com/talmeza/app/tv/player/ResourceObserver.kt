/*
 * Observes a VOD stream request: each emitted Resource is wrapped in a ResourceProxy along with
 * one callback per outcome, then dispatched. Every callback is built around this observer, so all
 * of them share its ObserveVodResponse.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.StreamResponse

class ResourceObserver(
    val observeVodResponse: ObserveVodResponse
) : Observer<Resource<StreamResponse>> {

    override fun onChanged(resource: Resource<StreamResponse>) {
        // Fresh callback objects are created on every change; each holds only this observer, so
        // none keeps state between updates.
        ResourceProxy(
            resource,
            OnErrorFunc(this),
            OnErrorRequiredLoginFunc(this),
            ServerMessageHandler(this),
            HideLoadingAction(this),
            FastDataReceived(this),
            CachedDataReceived(this),
            ServerDataReceived(this)
        ).dispatch()
    }
}
