/*
 * Observes a LiveData stream of fast-purchase responses for a VOD detail screen and routes each
 * emission through a ResourceProxy with eight positional handlers. The class is itself a function,
 * so invoking it with the LiveData attaches the observer. The first handler hides loading and
 * opens payment, and two error handlers hide loading and show an error. The three data handlers
 * pass the response to resultHandler and log elapsed time; the last handler only logs.
 */
package com.talmeza.app.tv.vod

import android.util.Log
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse

class FastPurchaseMomoObserver(
    private val fragment: VODDetailFragment,
    private val resultHandler: (FastPurchaseMomoResponse) -> Unit,
    private val startTime: Long,
) : (LiveData<Resource<FastPurchaseMomoResponse>>) -> Unit {

    /**
     * Each call registers another observer, so invoking twice on the same LiveData makes every
     * emission run the handlers twice.
     */
    override fun invoke(structures: LiveData<Resource<FastPurchaseMomoResponse>>) {
        observeFastPurchaseMomo(structures)
    }

    private fun observeFastPurchaseMomo(resStructure: LiveData<Resource<FastPurchaseMomoResponse>>) {
        // The fragment is the LifecycleOwner, so emissions are delivered only while it is active,
        // and LiveData removes the observer when it is destroyed.
        resStructure.observe(fragment) { resource ->
            ResourceProxy(
                resource,
                {
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.navigateToPaymentFor(fragment)
                },
                { message, errorCode ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getMessageHandler(fragment).showError(message, errorCode)
                },
                { message, json ->
                    VODDetailFragment.hideLoading(fragment)
                    VODDetailFragment.getJsonHandler(fragment).showErrorWithJson(message, json, true)
                },
                { },
                { response ->
                    resultHandler(response)
                    // Elapsed time is the current millisecond clock minus startTime; for example,
                    // startTime 1000 and now 1350 logs 350.
                    Log.d("HBAD-Timing", "Time onFastAccessDataFunc generateFastPurchaseMomo: ${System.currentTimeMillis() - startTime}, $response")
                },
                { response ->
                    resultHandler(response)
                    Log.d("HBAD-Timing", "Time onCachedDataFunc generateFastPurchaseMomo: ${System.currentTimeMillis() - startTime}, $response")
                },
                { response ->
                    resultHandler(response)
                    // The handler below does not call resultHandler, so the UI receives no new
                    // response for that case.
                    Log.d("HBAD-Timing", "Time onServerDataFunc generateFastPurchaseMomo: ${System.currentTimeMillis() - startTime}, $response")
                },
                { response ->
                    Log.d("HBAD-Timing", "Time onServerDataNotChangeFunc generateFastPurchaseMomo: ${System.currentTimeMillis() - startTime}, $response")
                }
            ).dispatch()
        }
    }
}
