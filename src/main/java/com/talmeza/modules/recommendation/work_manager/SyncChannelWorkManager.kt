/*
 * Runs as a WorkManager task that registers a TV preview channel from its input data and persists
 * the subscription. doWork builds a Subscription and lets TvUtil.saveChannel create or reuse the
 * channel. It then checks that channel's browsable flag with isChannelVisible and saves the
 * subscription. The output data carries the channel id, preferences name and channel name under
 * the same keys that SyncProgramsWorkManager reads.
 */
package com.talmeza.modules.recommendation.work_manager

import android.annotation.SuppressLint
import android.content.Context
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.talmeza.modules.recommendation.model.Database
import com.talmeza.modules.recommendation.model.Subscription
import com.talmeza.modules.recommendation.util.AppLinkHelper
import com.talmeza.modules.recommendation.util.TvUtil

class SyncChannelWorkManager(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams){

    private fun createInputData(shareName: String, channelId: Long, channelName: String, visible: Boolean): Data{
        return Data.Builder().apply {
            putLong("TV_RECOMMENDATION_CHANNEL_ID_KEY", channelId)
            putString("TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY", shareName)
            putString("TV_RECOMMENDATION_CHANNEL_NAME_KEY", channelName)
            putBoolean("TV_RECOMMENDATION_CHANNEL_VISIBLE_KEY", visible)
        }.build()
    }

    /**
     * When an input key is missing, the strings fall back to empty, the logo resource to -1 and
     * the default flag to false.
     */
    override fun doWork(): Result {
        val channelName = inputData.getString("TV_RECOMMENDATION_CHANNEL_NAME_KEY") ?: ""
        val channelDescription = inputData.getString("TV_RECOMMENDATION_CHANNEL_DESCRIPTION_KEY") ?: ""
        val channelLogo = inputData.getInt("TV_RECOMMENDATION_CHANNEL_LOGO_KEY", -1)
        val sharePreName = inputData.getString("TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY") ?: ""
        val isDefault = inputData.getBoolean("TV_RECOMMENDATION_DEFAULT_CHANNEL_KEY", false)

        // The channel's app link is built from its name alone.
        val appLinkIntentUri = AppLinkHelper.buildBrowseUri(channelName).toString()
        val subscription = Subscription(0, channelName, channelDescription, appLinkIntentUri, channelLogo, isDefault)

        val channelId = TvUtil.saveChannel(applicationContext ,subscription, sharePreName)
        // The id is set after saveChannel so that the persisted subscription carries the
        // provider's channel id.
        subscription.channelId = channelId
        val visible = isChannelVisible(channelId)
        Database.saveSubscription(applicationContext, sharePreName, subscription)
        return Result.success(createInputData(sharePreName, channelId, channelName, visible))
    }

    /**
     * Reads the single channel row by id and reports its browsable flag; a null cursor or an empty
     * result gives false.
     */
    @SuppressLint
    fun isChannelVisible(channelId: Long): Boolean {
        var visible: Boolean
        val channelUri = TvContractCompat.buildChannelUri(channelId)
        applicationContext.contentResolver
            .query(channelUri, null, null, null, null).use { cursor ->
                when {
                    cursor?.moveToNext() ?: false -> {
                        val record = Channel.fromCursor(cursor)
                        visible = record.isBrowsable
                    }
                    else -> visible = false
                }

            }
        return visible
    }


}
