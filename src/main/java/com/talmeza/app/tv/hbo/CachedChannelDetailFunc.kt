/*
 * Handles a cached channel detail: it goes to the shared renderer, then the time since the
 * handler's start time is logged.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ChannelDetail

class CachedChannelDetailFunc(private val observer: ChannelDetailsObserver) : (ChannelDetail) -> Unit {
    
    override fun invoke(channelDetail: ChannelDetail) {
        onCachedChannelDetail(channelDetail)
    }

    private fun onCachedChannelDetail(channelDetail: ChannelDetail) {
        // No flag is passed, so isFromCache defaults to true.
        observer.liveDataHandler.renderer.renderChannelDetail(channelDetail)
        Log.d("HBAD-Timing", "Time onCachedDataFunc getChannelDetails: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}, $channelDetail, ${observer.liveDataHandler.fragment}")
    }
}
