/*
 * Replaces one TV channel's preview programs with the video list kept in shared preferences.
 * doWork reads the channel id and names from input data and looks the channel up. It deletes the
 * programs recorded for that channel, and only if the channel is browsable it inserts one program
 * per video through buildPreviewProgram. It then saves the list with the new program ids. Every
 * run that has a channel id ends by passing it to TvUtil.deleteChannel, even when no channel row
 * was found.
 */
package com.talmeza.modules.recommendation.work_manager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talmeza.modules.recommendation.model.Database
import com.talmeza.modules.recommendation.model.Video
import com.talmeza.modules.recommendation.model.VideoType
import com.talmeza.modules.recommendation.util.AppLinkHelper
import com.talmeza.modules.recommendation.util.TvUtil
import java.util.ArrayList

class SyncProgramsWorkManager(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams){


    /**
     * Only rows with a real programId are deleted; the count sums the rows the provider reports as
     * deleted and is used only for the log line.
     */
    private fun deletePrograms(context: Context, videos: List<Video>, channelName: String) {
        if (videos.isEmpty()) return
        var deletedProgramsCount = 0
        for (adProgram in videos) {
            if (adProgram.programId != -1L) {
                val progUri = TvContractCompat.buildPreviewProgramUri(adProgram.programId)
                deletedProgramsCount += context.contentResolver.delete(progUri, null, null)
            }
        }
        val msg =
            "Deleted $deletedProgramsCount programs for " + " channel $channelName"
        Log.d(SyncProgramsWorkManager::class.java.simpleName, msg)
    }

    /**
     * Fails only when no channel id was supplied; an empty channel name or preferences name still
     * lets the work go on.
     */
    @SuppressLint
    override fun doWork(): Result {
        val channelId = inputData.getLong("TV_RECOMMENDATION_CHANNEL_ID_KEY", -1L)
        val shareName = inputData.getString("TV_RECOMMENDATION_SHARE_PREFERENCES_NAME_KEY") ?: ""
        val channelName = inputData.getString("TV_RECOMMENDATION_CHANNEL_NAME_KEY") ?: ""
        if (channelId.toInt() == -1) return Result.failure()

        // The JSON list is parsed into memory before the Database removal below, so the videos to
        // insert survive that call; an empty or missing entry gives an empty list.
        val getString = applicationContext
            .getSharedPreferences(shareName, Context.MODE_PRIVATE).getString("LIST_VIDEO_TV_RECOMMENDATION_KEY_$channelName", "")
        val listType = object : TypeToken<List<Video?>?>() {}.type
        val listVideo: List<Video> = Gson().fromJson<List<Video>>(getString, listType) ?: emptyList()

        // The programIds in this list identify the provider rows that deletePrograms removes.
        val videos = Database.getListVideo(applicationContext, shareName, channelName)

        val progUri = TvContractCompat.buildChannelUri(channelId)
        applicationContext
            .contentResolver
            .query(progUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToNext()) {
                    val record = Channel.fromCursor(cursor)
                    val channel = record

                    // Clear old programs in this channel and the stored list of them
                    deletePrograms(applicationContext, videos, channelName)
                    Database.removeListVideo(applicationContext, shareName, channelName)

                    // Old rows and the stored list are cleared even when the channel is no longer
                    // browsable, but new programs are inserted only into a browsable channel.
                    if (channel.isBrowsable) {
                        insertPrograms(applicationContext, channelId, listVideo)
                        // insertPrograms writes each new programId into the same Video objects, so
                        // the saved list records the rows just inserted.
                        Database.saveListVideo(applicationContext,shareName, channelName, listVideo)
                    }

                }
            }
        TvUtil.deleteChannel(applicationContext ,channelId)

        return Result.success()
    }

    private fun insertPrograms(
        context: Context,
        channelId: Long,
        videos: List<Video>
    ): List<Video> {
        val storedPrograms = ArrayList<Video>(videos.size)
        // Insert new programs
        for (video in videos) {
            val program = buildPreviewProgram(channelId, video)
            val progUri = context.contentResolver.insert(
                TvContractCompat.PreviewPrograms.CONTENT_URI, program.toContentValues())
            // The programId is set on the caller's Video object, not on a copy.
            video.programId = ContentUris.parseId(progUri)
            storedPrograms.add(video)
        }
        return storedPrograms
    }

    private fun buildPreviewProgram(channelId: Long, video: Video): PreviewProgram {

        // Any video type other than these three gets a null intent URI.
        val appLinkIntentUri = when(video.typeVideo) {
            VideoType.TYPE_VOD -> AppLinkHelper.buildVodUri(video.vodId)
            VideoType.TYPE_LIVE_TV -> AppLinkHelper.buildLiveTvUri(video.liveTvId)
            VideoType.TYPE_EVENT -> AppLinkHelper.buildEventUri(video.eventId, video.eventChannelId)
            else -> null
        }
        val posterArtUri = Uri.parse(video.cardImageUrl)
        val videoUrl = Uri.parse(video.videoUrl)

        // The card image becomes the poster art and videoUrl becomes the preview video.
        val builder = PreviewProgram.Builder()
            .setChannelId(channelId)
            .setType(4)
            .setTitle(video.title)
            .setDescription(video.description)
            .setPosterArtUri(posterArtUri)
            .setPreviewVideoUri(videoUrl)
            .setIntentUri(appLinkIntentUri)

        return builder.build()
    }
}
