/*
 * Maintains the app's single recommendation preview channel on the Android TV home screen through
 * the TV provider. upsertChannel finds or publishes the channel tagged with internal provider id
 * "recommendation", optionally clears its programs, then inserts or updates one preview program
 * per Item, matched on content id; getPreviewPrograms supplies the existing programs and
 * fillProgramBuilder the shared fields. removeProgram and removeChannel undo this for one item or
 * for the whole channel. Several provider calls catch IllegalArgumentException and log it instead
 * of failing.
 */
@file:SuppressLint("RestrictedApi")

package com.valrato.modules.tv.features.recommendation.utils

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.tvprovider.media.tv.BasePreviewProgram
import androidx.tvprovider.media.tv.PreviewChannel
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.R
import com.valrato.modules.util.fplay.log.Logger

/**
 * Collects the preview programs returned by the provider query and, when channelId is given, keeps
 * only those of that channel; a null channelId keeps all of them. A null cursor or an
 * IllegalArgumentException gives an empty list.
 */
fun getPreviewPrograms(context: Context, channelId: Long? = null): List<PreviewProgram> {
    val previewPrograms: MutableList<PreviewProgram> = arrayListOf()

    try {
        context.contentResolver.query(
            TvContractCompat.PreviewPrograms.CONTENT_URI, PreviewProgram.PROJECTION,
            null,
            null,
            null
        )?.run {
            // The finally block closes the cursor even if PreviewProgram.fromCursor throws partway
            // through.
            try {
            if (moveToFirst()) {
                do {
                    val program = PreviewProgram.fromCursor(this)
                    if (channelId == null || channelId == program.channelId) {
                        previewPrograms.add(program)
                    }
                } while (moveToNext())
            }
            } finally {
                close()
            }
        }
    } catch (e: IllegalArgumentException) {
        Logger.debug("Error retrieving preview programs $e")
    }

    return previewPrograms
}

/**
 * Produces an android.resource URI whose authority is the resource's package and whose path is its
 * type and then its entry name, for example drawable followed by the entry name.
 */
fun resourceToUri(context: Context, resId: Int): Uri {
    return context.resources.run {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(getResourcePackageName(resId))
            .appendPath(getResourceTypeName(resId))
            .appendPath(getResourceEntryName(resId))
            .build()
    }
}

/**
 * With reloadAll true, the existing programs of a found channel are deleted before refilling, so
 * items missing from data disappear; with false they stay and only matching ids are updated.
 * Returns the channel id, or null when a new channel cannot be published.
 */
fun upsertChannel(context: Context, data: List<Item>, reloadAll: Boolean = true): Long? {
    val channels = try {
        // A failed channel listing is treated as no channels, which sends the code down the
        // publish-new-channel path.
        PreviewChannelHelper(context).allChannels
    } catch (e: IllegalArgumentException) {
        emptyList()
    }

    val logoUri = resourceToUri(context, R.drawable.logo_renretia)
    val appLinkIntentUri = Uri.parse("https://tvapp.example/channel/recommendation")
    val internalProviderId = "recommendation"

    val sameChannel = channels.find {
        it.internalProviderId == internalProviderId
    }

    // Builder(sameChannel) starts from the existing channel's values, then overrides its provider
    // id, name, logo and app link.
    val channel = (if (sameChannel == null) PreviewChannel.Builder() else PreviewChannel.Builder(sameChannel))
        .setInternalProviderId(internalProviderId)
        .setDisplayName("StreamBox N\u00f4\u0309i B\u00e2\u0323t")
        .setLogo(logoUri)
        .setAppLinkIntentUri(appLinkIntentUri)
        .build()

    val channelId = if (sameChannel != null) {
        // xoa all program cu neu co
        if (reloadAll) {
            // After this delete, getPreviewPrograms below finds no programs for the channel, so
            // every item is inserted anew.
            context.contentResolver.delete(
                TvContractCompat.buildPreviewProgramsUriForChannel(sameChannel.id), null, null
            )
        }
        PreviewChannelHelper(context).updatePreviewChannel(sameChannel.id, channel)
        Logger.debug("Updated channel ${sameChannel.id}")
        sameChannel.id
    } else {
        // getOrElse returns null from upsertChannel itself, so no programs are written when
        // publishing fails.
        runCatching {
            val id = PreviewChannelHelper(context).publishChannel(channel)
            Logger.debug("Published channel $id")
            id
        }.getOrElse {
            Logger.debug("Unable to publish channel ${it.stackTraceToString()}")
            return null
        }
    }

    // Checks the list read before publishing: if no channel in it was browsable, including when
    // the list was empty, this channel is requested as browsable.
    if (channels.none { it.isBrowsable }) {
        TvContractCompat.requestChannelBrowsable(context, channelId)
    }

    val programs = getPreviewPrograms(context, channelId)

    for (item in data) {
        // programs is read once before the loop, so two items with the same id and no existing
        // program are both inserted, not merged.
        val sameProgram = programs.find {
            it.contentId == item.id
        }

        val builder = if (sameProgram == null) {
            PreviewProgram.Builder()
        } else {
            PreviewProgram.Builder(sameProgram)
        }


        fillProgramBuilder(item, builder)

        // The intent URI depends on item.type: "tvchannel", "vod_playlist" and unknown types use
        // idToPlay, while the event types use id; for example "livetv" builds an event link with
        // type=event rather than its own type.
        val program = builder
            .setChannelId(channelId)
            .setIntentUri(
                Uri.parse(
                when (item.type) {
                    "tvchannel" ->
                        "https://tvapp.example/xem-truyen-hinh/${item.idToPlay}"

                    "event", "eventtv" ->
                        "https://tvapp.example/event/${item.id}?type=${item.type}"

                    "livetv" ->
                        "https://tvapp.example/event/${item.id}?type=event"

                    "vod_playlist" ->
                        "https://tvapp.example/playlist/playing-${item.idToPlay}?type=${item.type}"

                    else ->
                        "https://tvapp.example/xem-video/playing-${item.idToPlay}"
                }
            ))
            .build()


        // Only this program's failure is caught, so one rejected item is logged and the loop
        // continues with the next.
        try {
            if (sameProgram == null) {
                PreviewChannelHelper(context).publishPreviewProgram(program)
                Logger.debug("Inserted program into channel: $program")
            } else {
                PreviewChannelHelper(context).updatePreviewProgram(sameProgram.id, program)
                Logger.debug("Updated program in channel: $program")
            }
        } catch (e: IllegalArgumentException) {
            Logger.debug("Unable to add program: $program $e")
        }
    }

    return channelId
}


/**
 * Searches programs of all channels for the first one whose contentId equals item.id, deletes it
 * by its row id and returns that id, or null when nothing matched.
 */
fun removeProgram(context: Context, item: Item): Long? {
    val channelId = getPreviewPrograms(context).find {
        it.contentId == item.id
    }?.id

    return if (channelId != null) {
        PreviewChannelHelper(context).deletePreviewProgram(channelId)
        Logger.debug("Program successfully removed from home screen")
        channelId
    } else {
        Logger.debug("No program found with content ID ${item.id}")
        null
    }
}

fun removeChannel(context: Context): Long? {
    // Matches the same internal provider id that upsertChannel sets, then deletes the channel and
    // afterwards its programs by the channel's program URI.
    val channelId = PreviewChannelHelper(context).allChannels.find { it.internalProviderId == "recommendation" }?.id

    return if (channelId != null) {
        PreviewChannelHelper(context).deletePreviewChannel(channelId)
        Logger.debug("Channel successfully removed from home screen")

        val programUri = TvContractCompat.buildPreviewProgramsUriForChannel(channelId)
        context.contentResolver.delete(programUri, null, null)

        channelId
    } else {
        Logger.debug("No recommendation channel")
        null
    }
}


/**
 * Fills the fields shared by new and existing programs; every program gets TYPE_MOVIE and a 16:9
 * poster ratio whatever item.type is.
 */
fun <T : BasePreviewProgram.Builder<*>> fillProgramBuilder(item: Item, builder: T) {
  builder
    .setContentId(item.id)
    .setTitle(item.titleVie)
    .setType(TvContractCompat.PreviewProgramColumns.TYPE_MOVIE)
    .setDescription(item.des)
    .setPosterArtUri(Uri.parse(item.horizontalImage))
    .setPosterArtAspectRatio(TvContractCompat.PreviewProgramColumns.ASPECT_RATIO_16_9)
}
