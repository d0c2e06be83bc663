/*
 * Creates or reuses an Android TV preview channel for a subscription. saveChannel scans the
 * provider's channels through CHANNEL_PROJECTION and takes one of three paths: it returns a
 * channel whose name matches, it overwrites the first browsable channel for a default
 * subscription, or it inserts a new channel and stores a logo from loadBitmap. deleteChannel only
 * forwards an id to TvContractCompat.requestChannelBrowsable.
 */
package com.talmeza.modules.recommendation.util

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.os.Build
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.TvContractCompat
import com.talmeza.modules.recommendation.model.Database
import com.talmeza.modules.recommendation.model.Subscription

object TvUtil {

    /**
     * Runs provider queries, deletes and inserts, so it must stay off the main thread. Example:
     * channels A (not browsable) and B (browsable) exist, and a default subscription is named C.
     * B's stored programs are deleted, B is rewritten with C's metadata, and B's id is returned.
     */
    @WorkerThread
    fun saveChannel(context: Context?, subscription: Subscription, sharedPreferencesName: String?): Long {
        // Holds the first browsable channel seen before any name match; it is the only channel a
        // default subscription can take over.
        var updatedChannel: Channel? = null
        context?.contentResolver?.query(TvContractCompat.Channels.CONTENT_URI,
            CHANNEL_PROJECTION,
            null,
            null,
            null)?.use { coursor ->
            if (coursor.moveToFirst()) do {
                val channel = Channel.fromCursor(coursor)
                // A match on exact display name is returned unchanged, without updating its
                // metadata or logo.
                if (subscription.name ==  channel.displayName) {
                    return channel.id
                }
                if (channel.isBrowsable && updatedChannel == null) updatedChannel = channel
            } while (coursor.moveToNext())
        }

        val intentUri = Uri.parse(subscription.appLinkIntentUri)

        val channel = Channel.Builder().apply {
            setType(TvContractCompat.Channels.TYPE_PREVIEW)
            setDisplayName(subscription.name)
            setDescription(subscription.description)
            setAppLinkIntentUri(intentUri)
        }
        if (subscription.isDefaultChannel && updatedChannel != null) {
            if (context != null) {
                val listVideoChannelDefault = if (sharedPreferencesName != null) {
                    // Programs stored under the reused channel's old display name are removed from
                    // the provider; a programId of -1 marks an entry that was never inserted.
                    Database.getListVideo(context, sharedPreferencesName, updatedChannel!!.displayName) ?: listOf()
                } else listOf()
                if (listVideoChannelDefault.isNotEmpty()) {
                    for (video in listVideoChannelDefault) {
                        if (video.programId != -1L) {
                            val uri = TvContractCompat.buildPreviewProgramUri(video.programId)
                            context.contentResolver.delete(uri, null, null)
                        }
                    }
                }

                // Overwrites the type, name, description and app link in place, so the channel id
                // stays the same.
                context.contentResolver?.update(TvContractCompat.buildChannelUri(updatedChannel!!.id), channel.build().toContentValues(), null, null)

            }

            return updatedChannel!!.id
        } else {
            val channelUri = context?.contentResolver?.insert(TvContractCompat.Channels.CONTENT_URI, channel.build().toContentValues())
            val channelId = ContentUris.parseId(channelUri)
            val bitMap = if (context != null) {
                loadBitmap(context, subscription.channelLogo)
            } else null
            if (context != null && bitMap != null) {
                ChannelLogoUtils.storeChannelLogo(context,
                    channelId, bitMap)
            }
            return channelId

        }
    }

    private fun loadBitmap(context: Context, resourceId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, resourceId)
        // BitmapFactory cannot decode vector drawables, so they are drawn onto an ARGB_8888 bitmap
        // at their intrinsic size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && drawable is VectorDrawable) {
            val bitmap = Bitmap.createBitmap(drawable.let { drawable.intrinsicWidth }, drawable.let {
                drawable.intrinsicHeight }, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
        return BitmapFactory.decodeResource(context.resources, resourceId)
    }

    /**
     * Only calls requestChannelBrowsable with the id; no provider row is deleted here.
     */
    fun deleteChannel(context: Context, channelId: Long) {
        TvContractCompat.requestChannelBrowsable(context, channelId)
    }

    /**
     * Only the id, name and browsable columns are read, which is all saveChannel compares.
     */
    private val CHANNEL_PROJECTION = arrayOf(
        TvContractCompat.Channels._ID,
        TvContractCompat.Channels.COLUMN_DISPLAY_NAME,
        TvContractCompat.Channels.COLUMN_BROWSABLE
    )

}
