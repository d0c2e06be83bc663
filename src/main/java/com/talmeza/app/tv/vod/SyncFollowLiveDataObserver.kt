/*
 * Routes each state of a sync-follow result to the detail fragment. Loading shows the spinner.
 * Each error kind hides it and then shows a retry prompt, a message or a JSON error view.
 * Fast-access, cached and server data all go to callback, logging the milliseconds elapsed since
 * startTime.
 */
package com.talmeza.app.tv.vod

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.SyncFollowResponse

class SyncFollowLiveDataObserver(
    private val fragment: VODDetailFragment,
    private val vodId: String,
    private val callback: (SyncFollowResponse) -> Unit,
    private val startTime: Long
) {
    fun observeSyncFollow(vodResponse: LiveData<Resource<SyncFollowResponse>>) {
        // Observing with the fragment as owner ties this subscription to its lifecycle, so updates
        // stop once it is destroyed.
        vodResponse.observe(fragment, Observer { resource ->
            ResourceProxy(resource,
                onErrorFunc = { error ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(error) { VODDetailFragment.syncFollowVodFor(fragment, vodId) }
                },
                onErrorRequiredLoginFunc = { error, model ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getMessageHandler(fragment).showError(error, model)
                },
                onErrorRequiredVipUserFunc = { error, model ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getJsonHandler(fragment).showErrorWithJson(error, model, true)
                },
                onLoadingFunc = {
                    VODDetailFragment.showLoading(fragment)
                },
                onFastAccessDataFunc = {
                    callback.invoke(it)
                    Log.d("Acme-Timing", "Time onFastAccessDataFunc syncFollowVod: ${System.currentTimeMillis() - startTime}")
                },
                onCachedDataFunc = {
                    callback.invoke(it)
                    Log.d("Acme-Timing", "Time onCachedDataFunc syncFollowVod: ${System.currentTimeMillis() - startTime}")
                },
                onServerDataFunc = {
                    callback.invoke(it)
                    Log.d("Acme-Timing", "Time onServerDataFunc syncFollowVod: ${System.currentTimeMillis() - startTime}")
                }).dispatch()
        })
    }
}
