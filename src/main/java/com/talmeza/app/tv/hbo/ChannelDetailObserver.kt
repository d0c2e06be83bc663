package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.model.ChannelDetail

/**
 * Hands each emitted resource to ResourceProxy, which calls the handler matching its state. Every
 * handler gets this observer to reach the outer context.
 */
internal class ChannelDetailObserver(internal val outer: ObserveChannelDetails) : Observer<Resource<ChannelDetail?>> {
    override fun onChanged(resource: Resource<ChannelDetail?>?) {
        ResourceProxy<ChannelDetail>(
            resource,
            ShowErrorMessage(this),
            ShowMessageDialog(this),
            HandleRawData(this),
            DismissPlayer(this),
            OnFastAccessChannelDetail(this),
            OnCachedChannelDetail(this),
            OnServerChannelDetail(this),
            OnServerDataNotChanged(this)
        ).dispatch()
    }
}
