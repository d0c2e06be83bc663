/*
 * Forwards a fast-access delete-follow response to the given DeleteFollowHandler, then logs the
 * milliseconds elapsed since the caller-supplied startTime under a timing tag.
 */
package com.talmeza.app.tv.player

import android.util.Log
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class DeleteFollowFastAccessHandler(
    private val handler: DeleteFollowHandler,
    private val startTime: Long
) {
    fun handleFastAccess(it: DeleteFollowResponse) {
        handler.handleResponse(it)
        Log.d(
            "Acme-Timing",
            "Time onFastAccessDataFunc deleteFollowTv: ${System.currentTimeMillis() - startTime}"
        )
    }
}
