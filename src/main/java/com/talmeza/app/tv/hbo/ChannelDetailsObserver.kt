/*
 * Wraps each Resource<ChannelDetail> emission in a ResourceProxy wired with this observer's error,
 * login, VIP, dismiss and data-source callbacks, then dispatches it.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ChannelDetail

// handles data returned from LiveData<Resource<ChannelDetail>> cache or server
class ChannelDetailsObserver(val liveDataHandler: ObserveChannelDetails) : Observer<Resource<ChannelDetail>> {

    override fun onChanged(resource: Resource<ChannelDetail>) {
        // A new proxy and callback set is built for every emission, and each callback reaches the
        // fragment through liveDataHandler.
        val proxy = ResourceProxy<ChannelDetail>(
            resource,
            ShowErrorMessageAction(this),
            ShowMessageDialogAction(this),
            HandleRawDataAction(this),
            DismissPlayerAction(this),
            FastAccessChannelDetailFunc(this),
            CachedChannelDetailFunc(this),
            ServerChannelDetailFunc(this),
            ServerDataNotChangedFunc(this)
        )
        proxy.dispatch()
    }
}
