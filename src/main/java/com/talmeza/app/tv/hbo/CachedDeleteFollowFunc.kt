/*
 * Forwards a cached delete-follow response to the shared response handler and logs the
 * milliseconds elapsed since the handler's start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class CachedDeleteFollowFunc(private val observer: DeleteFollowResponseObserver) : (DeleteFollowResponse) -> Unit {
    
    override fun invoke(deleteFollowResponse: DeleteFollowResponse) {
        onCachedDeleteFollow(deleteFollowResponse)
    }

    private fun onCachedDeleteFollow(deleteFollowResponse: DeleteFollowResponse) {
        observer.liveDataHandler.deleteFollowHandler.handleDeleteResponse(deleteFollowResponse)
        // Only the log label differs from the fast-access and server variants.
        Log.d("HBAD-Timing", "Time onCachedDataFunc deleteFollowTv: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}")
    }
}
