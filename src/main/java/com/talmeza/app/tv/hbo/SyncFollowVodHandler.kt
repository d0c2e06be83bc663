/*
 * Handles the sync-follow result. The handler is a function object passed as the callback to
 * HBOPlayerTvViewModel.syncFollowTv, and it observes the returned LiveData with the fragment as
 * lifecycle owner. ResourceProxy routes each emitted Resource to one of several handlers, one per
 * state. Only the server-data branch calls the caller's callback and logs the time elapsed since
 * startTime.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.SyncFollowResponse

// Observes the sync-follow result and logs how long the server data took to arrive.
class SyncFollowVodHandler(
    val fragment: HBOPlayerTvFragment,
    val tvId: String,
    val callback: (SyncFollowResponse) -> Unit,
    val startTime: Long
) : (LiveData<Resource<SyncFollowResponse>>) -> Unit {

    /**
     * Implementing the function type lets an instance be passed straight to syncFollowTv as its
     * callback.
     */
    override fun invoke(vodResponse: LiveData<Resource<SyncFollowResponse>>) {
        observeVodResponse(vodResponse)
    }

    private fun observeVodResponse(vodResponse: LiveData<Resource<SyncFollowResponse>>) {
        vodResponse.observe(fragment, SyncFollowObserver(this))
    }
}

internal class SyncFollowObserver(val subscriber: SyncFollowVodHandler) : Observer<Resource<SyncFollowResponse>> {
    /**
     * A new ResourceProxy and a new set of handler objects are built for each emission, so no
     * state carries over between emissions.
     */
    override fun onChanged(resource: Resource<SyncFollowResponse>) {
        ResourceProxy(
            resource,
            SyncRetryHandler(this)::onSyncRetry,
            SyncFailureHandler(this)::onSyncFailure,
            SyncVipRequiredHandler(this)::onVipRequired,
            SyncCancelledAction(this)::onCancelled,
            SyncFastAccessHandler(this)::onFastAccessData,
            SyncCachedDataHandler(this)::onCachedData,
            { response ->
                subscriber.callback(response)
                // Elapsed time is measured with currentTimeMillis against startTime. For example,
                // a start of 1000 and a current time of 1350 logs 350. It is logged after the
                // callback, so the figure includes the callback's own run time.
                Log.d("HBAD-Timing", "Time onServerDataFunc syncFollowTv: ${System.currentTimeMillis() - subscriber.startTime}")
            }
        ).dispatch()
    }
}
