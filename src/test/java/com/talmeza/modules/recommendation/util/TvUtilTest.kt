/*
 * Checks, under Robolectric with the test TV content provider registered for the TvContract
 * authority, that publishing a home-screen channel for a subscription is idempotent and that the
 * programs sync can run on an empty channel. The first test calls TvUtil.saveChannel twice and
 * expects the same positive id. It then saves the subscription twice under one preferences name
 * and expects one stored entry. The second test builds WorkerParameters by hand around the channel
 * id, preferences name and channel name, and calls SyncProgramsWorkManager.doWork directly on the
 * test thread, expecting success.
 */
package com.talmeza.modules.recommendation.util

import android.media.tv.TvContract
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.talmeza.modules.recommendation.R
import com.talmeza.modules.recommendation.model.Database
import com.talmeza.modules.recommendation.model.Subscription
import com.talmeza.modules.recommendation.work_manager.SyncProgramsWorkManager
import com.valrato.modules.tv.features.recommendation.utils.RecommendationChannelTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class TvUtilTest {

    @Test
    fun aHomeScreenChannelIsPublishedOnceByNameAndRememberedOnce() {
        // Each test registers the provider itself before anything else, because saveChannel and
        // the worker read and write channels through TvContract.AUTHORITY.
        Robolectric.setupContentProvider(RecommendationChannelTest.TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val subscription = Subscription(0, "Phim", "Phim hay", "app://browse/Phim", R.drawable.account_ic_age_lock, false)

        val channelId = TvUtil.saveChannel(context, subscription, "recommendations")
        // A positive id shows the provider assigned a row. The second call, with the same
        // subscription and preferences name, must return that same id, so a repeated publish does
        // not insert a second channel.
        assertTrue(channelId > 0)
        assertEquals(channelId, TvUtil.saveChannel(context, subscription, "recommendations"))

        Database.saveSubscription(context, "recommendations", subscription.copy(channelId = channelId))
        Database.saveSubscription(context, "recommendations", subscription.copy(channelId = channelId))
        // A duplicate save would show here as a two-element list of the same id rather than the
        // single-element list expected.
        assertEquals(listOf(channelId), SharedPreferencesHelper.getSubscriptions(context, "recommendations").map { it.channelId })
    }

    @Test
    fun theProgramsSyncOfAChannelWithNoStoredVideosSucceeds() {
        Robolectric.setupContentProvider(RecommendationChannelTest.TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val subscription = Subscription(0, "Phim", "Phim hay", "app://browse/Phim", R.drawable.account_ic_age_lock, false)
        val channelId = TvUtil.saveChannel(context, subscription, "recommendations")
        // as the channel sync hands it on, for a channel whose videos were never stored
        val input = workDataOf("TV_RECOMMENDATION_CHANNEL_ID_KEY" to channelId,
            "TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY" to "recommendations", "TV_RECOMMENDATION_CHANNEL_NAME_KEY" to "Phim")
        // The arguments are the work id, the input data, no tags, empty runtime extras, run
        // attempt 0 and generation 0. Then come single-thread executors for background work and
        // WorkManager tasks and the default worker factory. Last are progress and foreground
        // updaters that each hand back a fresh, unset SettableFuture.
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })

        // Result.success() compares equal only to another success with empty output data. So this
        // fails on retry, on failure, or on a success that carries output.
        assertEquals(ListenableWorker.Result.success(), SyncProgramsWorkManager(context, parameters).doWork())
    }
}
