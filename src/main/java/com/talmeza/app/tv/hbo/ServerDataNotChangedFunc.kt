/*
 * Only logs the elapsed time, the detail and the fragment for this callback; nothing is rendered,
 * so what is on screen stays as it was.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.model.ChannelDetail

class ServerDataNotChangedFunc(private val observer: ChannelDetailsObserver) : (ChannelDetail) -> Unit {
    
    override fun invoke(channelDetail: ChannelDetail) {
        onServerDataNotChanged(channelDetail)
    }

    private fun onServerDataNotChanged(channelDetail: ChannelDetail) {
        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc getChannelDetails: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}, $channelDetail, ${observer.liveDataHandler.fragment}")
    }
}
