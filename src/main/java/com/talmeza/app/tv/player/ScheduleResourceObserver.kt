/*
 * LiveData observer for the schedule resource. Each emitted Resource is wrapped in a new
 * ResourceProxy that holds one callback per outcome: error message, server error, JSON, loading,
 * fast-access data, cached data and success. The proxy's dispatch then chooses which callback
 * runs.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse

internal class ScheduleResourceObserver(
    val observer: ScheduleStreamObserver
) : Observer<Resource<ScheduleOfStreamResponse.Data>> {

    private fun onScheduleResource(it: Resource<ScheduleOfStreamResponse.Data>) {
        // New handler instances are built on every emission, and each of them holds this observer
        // so it can reach the fragment and ids.
        ResourceProxy(
            it,
            ErrorMessageHandler(this),
            ServerErrorHandler(this),
            JsonReceivedHandler(this),
            ShowScheduleLoadingAction(this),
            IgnoreFastAccessScheduleData,
            IgnoreCachedScheduleData,
            ScheduleDataLogger(this)
        ).let { resourceProxy ->
            resourceProxy.dispatch()
        }
    }

    override fun onChanged(t: Resource<ScheduleOfStreamResponse.Data>) {
        onScheduleResource(t)
    }
}
