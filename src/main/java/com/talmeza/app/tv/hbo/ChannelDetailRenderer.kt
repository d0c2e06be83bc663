/*
 * Applies a channel detail to the player fragment: it stores the detail, shows the channel number,
 * picks a stream index, requests a stream token and records that stream id, or shows a retryable
 * error when server data has no streams.
 */
package com.talmeza.app.tv.hbo

import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.model.ChannelDetail

class ChannelDetailRenderer(
    val fragment: HBOPlayerTvFragment,
    val channelId: String
) : (ChannelDetail, Boolean) -> Unit {
    
    override fun invoke(channelDetail: ChannelDetail, isFromCache: Boolean) {
        renderChannelDetail(channelDetail, isFromCache)
    }

    /**
     * isFromCache defaults to true, so callers that pass no flag never see the not-found error.
     */
    fun renderChannelDetail(data: ChannelDetail, isFromCache: Boolean = true) {
        fragment.channelDetail = data
        fragment.trackScreenIfNeeded()
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_channel_number).text =
            data.channelNumber.toString()
        val streams: List<ChannelDetail.Stream>? = data.streams
        if (streams?.isNotEmpty() == true) {
            // last stream whose id points to a multicast source, if any
            val multicastStream = streams.lastOrNull { stream ->
                stream.id?.contains("xxhbadxx/multicast") == true
            }
            // The index depends only on whether any multicast stream exists, not on its position:
            // with one it is size minus 3, so 5 streams give index 2, and with fewer than 3
            // streams it is the last index.
            fragment.bitrateIndex = multicastStream?.let {
                if (streams.size >= 3) {
                    streams.size - 3
                } else {
                    streams.size - 1
                }
            } ?: run {
                if (streams.size >= 2) {
                    streams.size - 2
                } else {
                    streams.size - 1
                }
            }
            // Both branches make the same token request, and a null stream id becomes an empty
            // string.
            if (isFromCache) {
                fragment.refreshTokenStreamHBO(
                    channelId = data.id,
                    streamId = streams[fragment.bitrateIndex].id ?: ""
                )
            } else { // data from server
                fragment.refreshTokenStreamHBO(
                    channelId = data.id,
                    streamId = streams[fragment.bitrateIndex].id ?: ""
                )
            }
            fragment.streamId = streams[fragment.bitrateIndex].id ?: ""
        } else {
            if (!isFromCache) { // error message is only shown for server data
                fragment.showErrorInPlayer(
                    fragment.getString(R.string.error_not_found_data),
                    ReloadChannelDetailsAction(this),
                    fragment.player
                )
            }
        }
    }
}
