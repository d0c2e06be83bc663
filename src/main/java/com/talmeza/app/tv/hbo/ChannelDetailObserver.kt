package com.talmeza.app.tv.hbo

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ChannelDetail

/**
 * Same job as ChannelDetailsObserver: hands each emitted resource to that observer, whose
 * handlers ResourceProxy calls by the resource's state.
 */
internal class ChannelDetailObserver(internal val outer: ObserveChannelDetails) : Observer<Resource<ChannelDetail>> {
    override fun onChanged(resource: Resource<ChannelDetail>) {
        ChannelDetailsObserver(outer).onChanged(resource)
    }
}
