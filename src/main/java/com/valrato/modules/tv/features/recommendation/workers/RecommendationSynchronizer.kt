/*
 * Background job that fetches a highlight list and publishes it as TV recommendations. doWork runs
 * sync with the application context. sync requests the items, then hands them to upsertChannel on
 * API 26 and later or to upsertRow on older versions. A domain error is only logged, while a
 * thrown exception makes the run fail.
 */
package com.valrato.modules.tv.features.recommendation.workers

import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.tv.features.recommendation.utils.upsertChannel
import com.valrato.modules.tv.features.recommendation.utils.upsertRow
import com.valrato.modules.util.fplay.log.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class RecommendationSynchronizer @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val moviesUseCase: MoviesUseCase
) : CoroutineWorker(appContext, workerParams) {


    companion object {
        const val TAG = "RecommendationSynchronizer"
    }

    suspend fun sync(context: Context) {
        Logger.debug("Starting synchronization work")

        // The id and both numbers are fixed; the call yields the domain Result checked below.
        val dataList = moviesUseCase.getHighlightItemUseCase(
            "5677cc4a17dc1342ea2d9b48", 1, 20
        )
        when (dataList) {
            is com.valrato.modules.domain.model.Result.Success -> {
                Logger.debug("Recommendation data: ${dataList.data}")
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> { // SDK:26
                        upsertChannel(context, dataList.data)
                    }
                    else -> {
                        upsertRow(context, dataList.data)
                    }
                }
            }

            is com.valrato.modules.domain.model.Result.Error -> {
                // Nothing is thrown here, so doWork still returns success in this case.
                Logger.debug("Get recommendation error: ${dataList.message}")
            }
        }

        Logger.debug("Ending synchronization work")
    }

    override suspend fun doWork(): ListenableWorker.Result {
        return try {
            sync(appContext)
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            Logger.debug("Synchronize error: ${e.stackTraceToString()}")
            // A failure result tells WorkManager not to retry this run.
            ListenableWorker.Result.failure()
        }
    }
}
