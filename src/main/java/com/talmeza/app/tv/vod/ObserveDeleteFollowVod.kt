/*
 * Observes the LiveData for a delete-follow request and routes each emitted Resource to a callback
 * for its state. Loading shows the spinner. Each of the three error kinds hides the spinner and
 * then shows a retry warning, a login message or a VIP JSON error. Fast-access, cached and server
 * data all go to the same DeleteFollowVodHandler and log the time elapsed since the request
 * started.
 */
package com.talmeza.app.tv.vod

import android.util.Log
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

/**
 * startTime is a wall-clock millisecond timestamp; for example, a start of 1000 and a delivery at
 * 1250 logs 250.
 */
class ObserveDeleteFollowVod(private val fragment: VODDetailFragment, private val vodId: String, private val handler: DeleteFollowVodHandler, private val startTime: Long): (LiveData<Resource<DeleteFollowResponse>>) -> Unit {
    override fun invoke(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        observeResponse(vodResponse)
    }

    private fun observeResponse(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        // The fragment is the lifecycle owner, so updates arrive only while it is active and the
        // observer is removed when it is destroyed. Each emission builds a new ResourceProxy and
        // dispatches it once. A generic error offers a retry that calls deleteFollowVodFor again
        // for the same vodId.
        vodResponse.observe(fragment) { resource ->
            ResourceProxy<DeleteFollowResponse>(
                resource,
                onErrorFunc = { msg: String ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(msg) { VODDetailFragment.deleteFollowVodFor(fragment, vodId) }
                },
                onErrorRequiredLoginFunc = { msg: String, data: String? ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getMessageHandler(fragment).showError(
                        msg,
                        data
                    )
                },
                onErrorRequiredVipUserFunc = { msg: String, jsonData: String ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getJsonHandler(fragment).showErrorWithJson(
                        msg,
                        jsonData,
                        true
                    )
                },
                onLoadingFunc = {
                    VODDetailFragment.showLoading(fragment)
                },
                onFastAccessDataFunc = { data: DeleteFollowResponse ->
                    handler.onDeleteFollowResponse(data)
                    Log.d("HBAD-Timing", "Time onFastAccessDataFunc deleteFollowVod: " + (System.currentTimeMillis() - startTime))
                },
                onCachedDataFunc = { data: DeleteFollowResponse ->
                    handler.onDeleteFollowResponse(data)
                    Log.d("HBAD-Timing", "Time onCachedDataFunc deleteFollowVod: " + (System.currentTimeMillis() - startTime))
                },
                onServerDataFunc = { data: DeleteFollowResponse ->
                    handler.onDeleteFollowResponse(data)
                    Log.d("HBAD-Timing", "Time onServerDataFunc deleteFollowVod: " + (System.currentTimeMillis() - startTime))
                }
            ).dispatch()
        }
    }

}
