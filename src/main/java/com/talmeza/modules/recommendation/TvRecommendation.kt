package com.talmeza.modules.recommendation

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.gson.Gson
import com.talmeza.modules.recommendation.model.Video
import com.talmeza.modules.recommendation.service.UpdateRecommendationsServicePreO
import com.talmeza.modules.recommendation.work_manager.SyncChannelWorkManager
import com.talmeza.modules.recommendation.work_manager.SyncProgramsWorkManager
import java.util.ArrayList
import java.util.UUID

/**
 * Create show channel and video scheduled
 *
 * @param listVideo List video show in Recommendation TV (Device Android TV)
 * @param packageNameActivityListenIntentOpenItem the package name your app, when click item we will open this (Device show Recommendation TV)
 * @param sharePreferencesName get ShareReferenceManager
 * @param context the context application
 */
class TvRecommendation(
    private val listVideo: List<Video> = ArrayList(),
    private val packageNameActivityListenIntentOpenItem: String = "",
    private val sharePreferencesName: String = "",
    private val context: Context,
    private val channelName: String = "",
    private val channelDescription: String = "",
    id:Long =-1,
    private val channelLogo:Int = -1,
    private val defaultChannel:Boolean = false
) {

    /**
     * Scheduled sync recommendation item to TV
     *
     * @return the UUID id job post to Work Manager
     */
    fun scheduleUpdate(): UUID? {
        // Serialize the list of videos to JSON
        val listVideoJson = Gson().toJson(listVideo)
        // put list video to ShareReferenceManager
        val sharePreferences = context.applicationContext.getSharedPreferences(
            sharePreferencesName,
            Context.MODE_PRIVATE
        )
        val editor = sharePreferences.edit()
        // The key is suffixed with channelName, so channels sharing one preferences file keep
        // separate lists.
        editor.putString("LIST_VIDEO_TV_RECOMMENDATION_KEY_$channelName", listVideoJson)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
        // From API 26 the channel sync and program sync run as a WorkManager chain. The program
        // sync starts only after the channel work succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val data = Data.Builder()
                .putString("TV_RECOMMENDATION_CHANNEL_NAME_KEY", channelName)
                .putString("TV_RECOMMENDATION_CHANNEL_DESCRIPTION_KEY", channelDescription)
                .putString("TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY", sharePreferencesName)
                .putInt("TV_RECOMMENDATION_CHANNEL_LOGO_KEY", channelLogo)
                .putBoolean("TV_RECOMMENDATION_DEFAULT_CHANNEL_KEY",defaultChannel)
                .build()

            val workRequest = OneTimeWorkRequest.Builder(SyncChannelWorkManager::class.java)
                .setInputData(data)
                .build()
            val syncProgramRequest = OneTimeWorkRequest
                .Builder(SyncProgramsWorkManager::class.java)
                .build()

            WorkManager.getInstance(context.applicationContext)
                .beginWith(workRequest)
                .then(syncProgramRequest)
                .enqueue()
            // Only the channel request's id is returned. The chained program request cannot be
            // tracked through it.
            return workRequest.id
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            val intent = Intent(context, UpdateRecommendationsServicePreO::class.java)
            intent.putExtra("PACKAGE_NAME_ACTIVITY_OPEN_WHEN_CLICK_ITEM_KEY", packageNameActivityListenIntentOpenItem)
            intent.putExtra("TV_RECOMMENDATION_CHANNEL_LOGO_KEY",channelLogo)
            intent.putExtra("TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY",sharePreferencesName)
            intent.putExtra("TV_RECOMMENDATION_CHANNEL_NAME_KEY",channelName)
            context.startService(intent)
        }
        return null
    }
}
