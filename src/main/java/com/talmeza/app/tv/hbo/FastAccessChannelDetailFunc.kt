/*
 * Handles a fast-access channel detail like the cached path: it is rendered with the default cache
 * flag, then the elapsed time since start is logged.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ChannelDetail

class FastAccessChannelDetailFunc(private val observer: ChannelDetailsObserver) : (ChannelDetail) -> Unit {
    
    override fun invoke(channelDetail: ChannelDetail) {
        onFastAccessChannelDetail(channelDetail)
    }

    private fun onFastAccessChannelDetail(channelDetail: ChannelDetail) {
        // With isFromCache true, empty streams show no error.
        observer.liveDataHandler.renderer.renderChannelDetail(channelDetail)
        Log.d("HBAD-Timing", "Time onFastAccessDataFunc getChannelDetails: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}, $channelDetail, ${observer.liveDataHandler.fragment}")
    }
}
