/*
 * Observes delete-follow results on the player fragment and hands each emitted resource to
 * ResourceProxy together with one handler per outcome, then calls dispatch. The fast-access,
 * cached and server handlers share the same DeleteFollowHandler and startTime. The observation is
 * bound to the fragment's lifecycle.
 */
package com.talmeza.app.tv.player

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

/**
 * Delete follow callback observer class
 */
class DeleteFollowObserveCallback(private val fragment: PlayerTvFragment, 
                              private val channelId: String?, 
                              private val handler: DeleteFollowHandler,
                              private val startTime: Long
                              ) : (LiveData<Resource<DeleteFollowResponse>>) -> Unit {

    /**
     * Lets an instance be passed wherever a function taking the LiveData is expected.
     */
    override fun invoke(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        observeResponse(vodResponse)
    }

    fun observeResponse(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        // The observer is never removed, so each later emission builds fresh handlers and
        // dispatches again. A null channelId reaches the message handler as "".
        vodResponse.observe(fragment, Observer { resource ->
            ResourceProxy(resource,
                    DeleteFollowMessageHandler(fragment, channelId ?: "")::handleMessage,
                    DeleteFollowErrorHandler(fragment)::handleError,
                    DeleteFollowVipHandler(fragment)::handleVipRequired,
                    fragment::handleSyncFollowAction,
                    DeleteFollowFastAccessHandler(handler, startTime)::handleFastAccess,
                    DeleteFollowCachedDataHandler(handler, startTime)::handleCachedData,
                    { response ->
                        handler.handleResponse(response)
                        // Logs milliseconds since startTime; for example, a start at 1000 and data
                        // at 1250 logs 250.
                        Log.d("HBAD-Timing", "Time onServerDataFunc deleteFollowTv: ${System.currentTimeMillis() - startTime}")
                    }).dispatch()
        })
    }
}
