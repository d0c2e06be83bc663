/*
 * Listens for the device boot broadcast, creates a TvRepository, and asks it for highlights
 * through an asynchronous Retrofit call. When the response succeeds with a non-empty result list,
 * that list goes to ProcessDataUtils.pushRecommendations inside a coroutine launched on this
 * receiver's own IO scope. The receiver is also passed to the repository as its coroutine scope.
 */
package com.talmeza.app.tv.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talmeza.app.tv.util.ProcessDataUtils
import com.talmeza.modules.core.remote.response.HighlightResponse
import com.talmeza.modules.core.repository.TvRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.CoroutineContext

class RecommendationReceiver : BroadcastReceiver(), CoroutineScope {
    private val job by lazy { Job() }
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    private lateinit var tvRepository: TvRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action makes the left side null, and the null-safe equals then
        // returns false, so nothing runs.
        if (intent?.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            initRepository(context)
        }
    }

    private fun initRepository(context: Context?) {
        context?.apply {
            // Must be assigned before loadRecommendations, because reading the lateinit field
            // unset throws.
            tvRepository = TvRepository(this, this@RecommendationReceiver)
            loadRecommendations(this)
        }
    }

    private fun loadRecommendations(context: Context) {
        tvRepository.getHighlightsCall().enqueue(object : Callback<HighlightResponse> {
            override fun onResponse(
                call: Call<HighlightResponse>,
                response: Response<HighlightResponse>
            ) {
                // Moves the push from the callback's thread onto Dispatchers.IO through this
                // receiver's job.
                launch {
                    // "== true" turns a null body or a null list into false, so only a non-empty
                    // list is pushed.
                    if (response.isSuccessful && response.body()?.resultList?.isNotEmpty() == true) {
                        ProcessDataUtils.pushRecommendations(
                            response.body()?.resultList,
                            context
                        )
                    }
                }
            }

            // Failures are dropped, and no recommendations are pushed.
            override fun onFailure(call: Call<HighlightResponse>, t: Throwable) {
            }
        })
    }
}
