/*
 * Subscribes a ChannelDetailsObserver to the channel-detail LiveData for the fragment's lifecycle,
 * and passes itself in as that observer's outer, so the fragment, channel id, renderer and start
 * time reach every emission.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.model.ChannelDetail

class ObserveChannelDetails(internal val fragment: HBOPlayerTvFragment,
                                     internal val channelId: String,
                                     internal val renderer: ChannelDetailRenderer,
                                     internal val startTime: Long) : (LiveData<Resource<ChannelDetail>>) -> Unit {
    override fun invoke(vodResponse: LiveData<Resource<ChannelDetail>>) {
        vodResponse.observe(fragment, ChannelDetailsObserver(this))
    }

}
