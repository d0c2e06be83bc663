/*
 * Reacts to TV launcher broadcasts. Boot and program-initialization broadcasts schedule an hourly
 * background sync of recommendations, while the three program-browsability broadcasts are only
 * logged. All scheduling goes through scheduleSync, which enqueues one named periodic job, so
 * repeated broadcasts replace that job instead of adding more.
 */
package com.valrato.modules.tv.features.recommendation.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.valrato.modules.tv.features.recommendation.workers.RecommendationSynchronizer
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit

class RecommendationReceiver : BroadcastReceiver() {

  override fun onReceive(context: Context, intent: Intent) {
    Logger.debug("onReceive ${intent.action}")
    when (intent.action) {
      Intent.ACTION_BOOT_COMPLETED -> {
        Logger.debug("Handling BOOT_COMPLETED broadcast")
        // On API 26 and above, boot alone does not schedule anything; ACTION_INITIALIZE_PROGRAMS
        // is then the only broadcast here that does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return
        scheduleSync(context)
      }

      TvContractCompat.ACTION_INITIALIZE_PROGRAMS -> {
        Logger.debug("Handling INITIALIZE_PROGRAMS broadcast")
        scheduleSync(context)
      }

      TvContractCompat.ACTION_WATCH_NEXT_PROGRAM_BROWSABLE_DISABLED -> {
        // The id is null only when the intent carries no extras; if extras exist but lack the key,
        // Bundle.getLong returns 0.
        val programId = intent.extras?.getLong(TvContractCompat.EXTRA_WATCH_NEXT_PROGRAM_ID)
        Logger.debug("User removed program $programId from watch next")
      }

      TvContractCompat.ACTION_PREVIEW_PROGRAM_BROWSABLE_DISABLED -> {
        val programId = intent.extras?.getLong(TvContractCompat.EXTRA_PREVIEW_PROGRAM_ID)
        Logger.debug("User removed program $programId from channel")
      }

      TvContractCompat.ACTION_PREVIEW_PROGRAM_ADDED_TO_WATCH_NEXT -> {
        val programId = intent.extras?.getLong(TvContractCompat.EXTRA_PREVIEW_PROGRAM_ID)
        Logger.debug("User added program $programId to watch next")
      }
    }
  }

  /**
   * With the fixed name and REPLACE, each call cancels any previous job and restarts the one-hour
   * period. The worker runs only while the network is connected, and linear backoff waits about 1,
   * 2, 3 minutes and so on across successive retries.
   */
  fun scheduleSync(context: Context) {
    WorkManager.getInstance(context.applicationContext).enqueueUniquePeriodicWork(
      "RecommendationSynchronizer",
      ExistingPeriodicWorkPolicy.REPLACE, // Replace any existing work.
      PeriodicWorkRequest.Builder(RecommendationSynchronizer::class.java, 1, TimeUnit.HOURS)
        .setConstraints(
          Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        )
        .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
        .build()
    )
  }
}
