/*
 * Helpers that post item recommendations as notifications on TV versions without channels.
 * upsertRow loads each item's image with loadBitmap, builds its launch intent with buildIntent and
 * posts it under its list index. removeProgram cancels the notification at such an index.
 */
package com.valrato.modules.tv.features.recommendation.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.recommendation.app.ContentRecommendation
import coil3.ImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.R
import com.valrato.modules.tv.welcome.WelcomeActivity
import com.valrato.modules.util.fplay.log.Logger

/**
 * Maps the item type to the extras WelcomeActivity gets: "livetv" sends item.id as type "event",
 * "tvchannel" sends idToPlay as type "livetv", and "eventtv" sends item.id unchanged.
 */
fun buildIntent(context: Context, item: Item, position: Int): Intent {
    val intent = Intent(context, WelcomeActivity::class.java)

    val itemType = item.type
    val itemId = when (itemType) {
        "event", "livetv", "eventtv" -> item.id
        else -> item.idToPlay
    }

    val type = when (itemType) {
        "livetv" -> "event"
        "tvchannel" -> "livetv"
        else -> itemType
    }

    intent.putExtra("item_id", itemId)
    intent.putExtra("type", type)
    // Extras are ignored when intents are compared, so the item id as action keeps different
    // items' intents distinct.
    intent.action = item.id

    return intent
}

suspend fun loadBitmap(context: Context, url: String): Bitmap? {
    val loader = ImageLoader(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false) // Disable hardware bitmaps.
        .build()

    // Coil returns either a success or an error result; on error the stack trace is logged and
    // null is returned.
    return when (val result = loader.execute(request)) {
        is SuccessResult -> result.image.toBitmap()
        is ErrorResult -> {
            Logger.debug(result.throwable.stackTraceToString())
            null
        }
    }
}

fun removeProgram(context: Context, position: Int) {
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    notificationManager.cancel(position)
    Logger.debug("Removed item at: $position")
}

suspend fun upsertRow(
    context: Context,
    dataList: List<Item>,
    clearOldProgram: Boolean = true
) {
    val notificationManager = context.getSystemService(
        Context.NOTIFICATION_SERVICE
    ) as NotificationManager
    // One builder serves every item, so each setter below overwrites the previous item's value
    // before build.
    val builder = ContentRecommendation.Builder()
        .setBadgeIcon(R.drawable.ic_row_notification_search)
    if (clearOldProgram)
        // Cancels every notification of this app, not only earlier recommendations.
        notificationManager.cancelAll()
    dataList.forEachIndexed { index, item ->
        val imageUrl = item.horizontalImage ?: ""
        // Images load one after another, and a null bitmap is still passed on.
        val bitmap = loadBitmap(context, imageUrl)
        builder.setTitle(item.titleVie)
            .setText(item.titleVie)
            .setContentIntentData(
                ContentRecommendation.INTENT_TYPE_ACTIVITY,
                buildIntent(context, item, index),
                0, // Request code.
                null
            )
            .setContentImage(bitmap)
        val notification = builder.build().getNotificationObject(context)
        // The list index is the id, so reposting replaces notifications at the same indices.
        notificationManager.notify(index, notification)
    
    }
}
