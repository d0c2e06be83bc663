package com.talmeza.modules.recommendation.util

import android.media.tv.TvContract
import com.talmeza.modules.recommendation.R
import com.talmeza.modules.recommendation.model.Database
import com.talmeza.modules.recommendation.model.Subscription
import com.valrato.modules.tv.features.recommendation.utils.RecommendationChannelTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TvUtilTest {

    @Test
    fun aHomeScreenChannelIsPublishedOnceByNameAndRememberedOnce() {
        Robolectric.setupContentProvider(RecommendationChannelTest.TvProvider::class.java, TvContract.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        val subscription = Subscription(0, "Phim", "Phim hay", "app://browse/Phim", R.drawable.account_ic_age_lock, false)

        val channelId = TvUtil.saveChannel(context, subscription, "recommendations")
        assertTrue(channelId > 0)
        assertEquals(channelId, TvUtil.saveChannel(context, subscription, "recommendations"))

        Database.saveSubscription(context, "recommendations", subscription.copy(channelId = channelId))
        Database.saveSubscription(context, "recommendations", subscription.copy(channelId = channelId))
        assertEquals(listOf(channelId), SharedPreferencesHelper.getSubscriptions(context, "recommendations").map { it.channelId })
    }
}
