/*
 * Forwards a fast-access delete-follow response to the shared response handler, then logs the
 * milliseconds since the handler's start time.
 */
package com.talmeza.app.tv.hbo

import android.util.Log
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class FastAccessDeleteFollowFunc(private val observer: DeleteFollowResponseObserver) : (DeleteFollowResponse) -> Unit {
    
    override fun invoke(deleteFollowResponse: DeleteFollowResponse) {
        onFastAccessDeleteFollow(deleteFollowResponse)
    }

    private fun onFastAccessDeleteFollow(deleteFollowResponse: DeleteFollowResponse) {
        // The response is handled before logging, so the logged time includes the handling.
        observer.liveDataHandler.deleteFollowHandler.handleDeleteResponse(deleteFollowResponse)
        Log.d("HBAD-Timing", "Time onFastAccessDataFunc deleteFollowTv: ${System.currentTimeMillis() - observer.liveDataHandler.startTime}")
    }
}
