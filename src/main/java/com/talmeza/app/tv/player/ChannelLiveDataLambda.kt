/*
 * When invoked with a stream LiveData, registers a ChannelObserver on it; that observer later
 * reads this object's fragment, channel id and type, handler and start time.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.StreamResponse

class ChannelLiveDataLambda(val fragment: PlayerTvFragment, val channelId: String, val channelType: String, val handler: ChannelStreamHandler, val startTime: Long) : (LiveData<Resource<StreamResponse>>)->Unit{
    override fun invoke(p1: LiveData<Resource<StreamResponse>>) {

        observeVodResponse (p1)
    }

    private fun observeVodResponse(vodResponse: LiveData<Resource<StreamResponse>>) {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        vodResponse.observe(fragment, ChannelObserver(this))
    }
}
