/*
 * Forwards a server delete-follow response to the shared response handler, then logs the
 * milliseconds since the handler's start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class ServerDeleteFollowFunc(private val observer: DeleteFollowResponseObserver) : (DeleteFollowResponse) -> Unit {
    
    override fun invoke(deleteFollowResponse: DeleteFollowResponse) {
        onServerDeleteFollow(deleteFollowResponse)
    }

    private fun onServerDeleteFollow(deleteFollowResponse: DeleteFollowResponse) {
        // This is the same handler call as the cached and fast-access paths.
        observer.liveDataHandler.deleteFollowHandler.handleDeleteResponse(deleteFollowResponse)
        Log.d("HBAD-Timing", "Time onServerDataFunc deleteFollowTv: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}")
    }
}
