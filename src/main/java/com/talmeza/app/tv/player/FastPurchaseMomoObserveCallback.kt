/*
 * Observes fast-purchase responses on the fragment and dispatches each resource through
 * ResourceProxy with eight positional handlers. The first three hide loading, then clear
 * fast-purchase state or forward login or VIP errors to the fragment. The fourth slot is
 * DoNothingAction. The fast-access, cached and server-data handlers all pass the response to
 * responseHandler and log elapsed time, while the last handler only logs.
 */
package com.talmeza.app.tv.player

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse

/**
 * Fast Purchase Observe Momo Callback
 * call this class to decide kind of data will be handle
 */
class FastPurchaseMomoObserveCallback : (LiveData<Resource<FastPurchaseMomoResponse>>) -> Unit {
    /**
     * fragment and responseHandler must be assigned before observeMomoResponse, or access throws.
     */
    lateinit var fragment: PlayerTvFragment
    lateinit var responseHandler: FastPurchaseMomoResultCallback
    /**
     * If left at 0, the logged elapsed time is the full current epoch time in milliseconds.
     */
    var startTime: Long = 0L

    fun observeMomoResponse(structures: LiveData<Resource<FastPurchaseMomoResponse>>) {
        // The observer stays registered, so one request can reach onFastPurchaseResult more than
        // once, for example once for cached data and again for server data.
        structures.observe(fragment, Observer { resource ->
            ResourceProxy(resource,
                    {
                        fragment.hideLoading()
                        fragment.clearFastPurchaseState()
                    },
                    { message, code ->
                        fragment.hideLoading()
                        fragment.onErrorRequiredLoginFuncGeneral(message, code)
                    },
                    { message, json ->
                        fragment.hideLoading()
                        fragment.onErrorRequiredVipUserFuncGeneral(message, json, true)
                    },
                    DoNothingAction,
                    {   responseData ->
                        responseHandler.onFastPurchaseResult(responseData)
                        // Elapsed milliseconds are measured from startTime and logged with the
                        // response data.
                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc generateFastPurchaseMomo: " +
                                "${System.currentTimeMillis() - startTime}, $responseData")
                    },
                    {   responseData ->
                        responseHandler.onFastPurchaseResult(responseData)
                        Log.d("HBAD-Timing", "Time onCachedDataFunc generateFastPurchaseMomo: " +
                                "${System.currentTimeMillis() - startTime}, $responseData")
                    },
                    {   responseData ->
                        responseHandler.onFastPurchaseResult(responseData)
                        Log.d("HBAD-Timing", "Time onServerDataFunc generateFastPurchaseMomo: " +
                                "${System.currentTimeMillis() - startTime}, $responseData")
                    },
                    {   responseData ->
                        Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc generateFastPurchaseMomo: " +
                                "${System.currentTimeMillis() - startTime}, $responseData")
                    }).dispatch()
        })
    }

    override fun invoke(structures: LiveData<Resource<FastPurchaseMomoResponse>>) {
        observeMomoResponse(structures)
    }
}
