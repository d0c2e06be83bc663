/*
 * Subscribes to a stream request's LiveData and hands each emitted Resource to ResourceProxy,
 * whose callbacks are wired to player UI actions on the fragment. The observer is bound to the
 * fragment as its lifecycle owner. Every retry path re-requests the same channel and stream.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.StreamResponse

class ChannelStreamLiveDataHandler(
    private val fragment: HBOPlayerTvFragment,
    private val channelId: String,
    private val streamId: String,
    private val handler: ChannelStreamResponseHandler,
    private val startTime: Long
) : (LiveData<Resource<StreamResponse>>) -> Unit {
    override fun invoke(vodResponse: LiveData<Resource<StreamResponse>>) {
        // With the fragment as owner, updates follow its lifecycle. Each emission builds a fresh
        // ResourceProxy and dispatches it at once.
        vodResponse.observe(fragment, Observer { resource ->
            ResourceProxy<StreamResponse>(resource, { message ->
                fragment.showErrorInPlayer(message, {
                    // Retrying from the player error refreshes the token and re-requests this
                    // channelId and streamId, as the login and VIP retries below also do.
                    fragment.refreshTokenStreamHBO(channelId, streamId)
                }, fragment.player)
            }, { message, jsonData ->
                fragment.processRequiredLogin(message, jsonData) {
                    fragment.refreshTokenStreamHBO(channelId, streamId)
                }
            }, { message, jsonData ->
                fragment.processRequiredVip(message, jsonData) {
                    fragment.refreshTokenStreamHBO(channelId, streamId)
                }
            }, { fragment.hiddenLoadingInPlayer() }, {
                // no-op
            }, {
                // no-op
            },
                {
                    // The StreamResponse goes to the handler first. Then the time since startTime
                    // is logged in milliseconds: a startTime of 1000 and a current time of 1450
                    // log 450.
                    handler.onStreamResponse(it)
                    Log.d(
                        "HBAD-Timing",
                        "Time onServerDataFunc getChannelStream: ${(System.currentTimeMillis() - startTime)}, $it, $fragment"
                    )
                }).dispatch()
        })
    }
}
