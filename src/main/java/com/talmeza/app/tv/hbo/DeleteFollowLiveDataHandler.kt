/*
 * Holds the fragment, channel id, response handler and start time that the delete-follow callbacks
 * read, and when invoked with a LiveData, observes it.
 */
package com.talmeza.app.tv.hbo

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.remote.response.DeleteFollowResponse

class DeleteFollowLiveDataHandler(
    val fragment: HBOPlayerTvFragment,
    val channelId: String,
    val deleteFollowHandler: DeleteFollowResponseHandler,
    val startTime: Long
) : (LiveData<Resource<DeleteFollowResponse>>) -> Unit {
    
    override fun invoke(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        observeVodResponse(vodResponse)
    }

    private fun observeVodResponse(vodResponse: LiveData<Resource<DeleteFollowResponse>>) {
        // The fragment is the lifecycle owner, so the observer's lifetime is tied to the fragment.
        vodResponse.observe(fragment, DeleteFollowResponseObserver(this))
    }
}
