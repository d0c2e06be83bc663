/*
 * Renders a channel detail that arrived from the server, then logs the time since the handler's
 * start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ChannelDetail

class ServerChannelDetailFunc(private val observer: ChannelDetailsObserver) : (ChannelDetail) -> Unit {
    
    override fun invoke(channelDetail: ChannelDetail) {
        onServerChannelDetail(channelDetail)
    }

    /**
     * Passing false lets the renderer show the not-found error with a retry when the server
     * returns no streams.
     */
    private fun onServerChannelDetail(channelDetail: ChannelDetail) {
        // data comes from the server, so it is rendered as server data
        observer.liveDataHandler.renderer.renderChannelDetail(channelDetail, false)
        Log.d("HBAD-Timing", "Time onServerDataFunc getChannelDetails: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}, $channelDetail, ${observer.liveDataHandler.fragment}")
    }
}
