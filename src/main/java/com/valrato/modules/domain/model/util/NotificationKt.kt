/*
 * Converts two kinds of remote notification responses into lists of domain Notification objects,
 * turning every null field into an empty string. The mailbox mapper adds a relative time from
 * Utils.calculateTimeAgo and the caller's view type to each item. The other mapper turns each
 * creation timestamp into a dd.MM.yyyy day string, or a today or yesterday label when it matches
 * the device's current date. Both return an empty list when the response has no data, and neither
 * keeps state between calls.
 */
@file:JvmName("NotificationKt")

package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.notification.MailboxListResponse
import com.valrato.modules.data.model.remote.notification.NotificationResponse
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun MailboxListResponse.mapToNotification(
    viewType: NotificationViewType
): List<Notification> {
    // A null or empty data list falls through to the empty list below.
    if (!data.isNullOrEmpty()) {
        return data?.map { model ->
            val id = model.id.orEmpty()
            val body = model.body.orEmpty()
            val title = model.title.orEmpty()
            val status = model.status.orEmpty()
            val type = model.type.orEmpty()
            val createdDate = model.createAt.orEmpty()
            val image = model.image.orEmpty()
            val url = model.url.orEmpty()
            val typeId = model.typeId.orEmpty()
            val categoryName = model.categoryName.orEmpty()
            // The raw string is passed as is, so an empty createdDate still reaches
            // calculateTimeAgo.
            val relativeTime = Utils.calculateTimeAgo(createdDate)
            val categoryId = model.categoryId.orEmpty()
            Notification(
                id, body, title, status, type, createdDate,
                type, id, image, url, typeId, relativeTime, categoryId = categoryId,
                categoryName = categoryName, viewType = viewType)
        } ?: emptyList()
    }
    return emptyList()
}

fun NotificationResponse.toNotification(sharedPreferences: SharedPreferences): List<Notification> {
    if (!data.isNullOrEmpty()) {
        val list = mutableListOf<Notification>()
        // Taken once per call, so every item in one response is compared against the same today
        // and yesterday.
        val calToDay = Calendar.getInstance()
        // Calendar months are zero-based, hence the +1: day 5 of month index 0 gives "05.01."
        // followed by the year.
        val curDate = String.format(
            Locale.getDefault(),
            "%02d.%02d.%s",
            calToDay[Calendar.DAY_OF_MONTH],
            calToDay[Calendar.MONTH] + 1,
            calToDay[Calendar.YEAR],
        )
        // Cloning keeps calToDay unchanged, and adding -1 day rolls over month and year, so the
        // 1st of a month becomes the last day of the month before.
        val curDateYesterday = (calToDay.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }
        val curDateYesterdayStr = String.format(
            Locale.getDefault(),
            "%02d.%02d.%s",
            curDateYesterday[Calendar.DAY_OF_MONTH],
            curDateYesterday[Calendar.MONTH] + 1,
            curDateYesterday[Calendar.YEAR],
        )
        data?.forEach { model ->
            val id = model.id.orEmpty()
            // Stays empty when createdAt is null, empty or fails to parse.
            var timeAgo = ""
            val body = model.body.orEmpty()
            val title = model.title.orEmpty()
            val status = model.status.orEmpty()
            // type is read from the model's inboxType, while inboxType below is read from the
            // model's type.
            val type: String = model.inboxType.orEmpty()
            val createdDate = model.createdAt.orEmpty()
            val inboxType = model.type.orEmpty()
            val inboxId = model.inboxId.orEmpty()
            val image = model.image.orEmpty()
            val url = model.url.orEmpty()
            val typeId = model.typeId.orEmpty()

            // Dates of today and yesterday get a label, other dates stay as dd.MM.yyyy
            if (!model.createdAt.isNullOrEmpty()) {
                try {
                    // The quoted 'Z' is matched as a plain letter, so the parser zone is set to
                    // UTC. Input without milliseconds throws and is ignored.
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    // This calendar uses the device's default zone, so the UTC instant is shown as
                    // a local date, which near midnight can differ from the date written in the
                    // string.
                    val record = Calendar.getInstance()
                    sdf.parse(model.createdAt ?: "")?.let {
                        record.time = it
                        timeAgo = String.format(
                            Locale.getDefault(),
                            "%02d.%02d.%s",
                            record[Calendar.DAY_OF_MONTH],
                            record[Calendar.MONTH] + 1,
                            record[Calendar.YEAR],
                        )
                        // Plain string equality works because all three strings are built with the
                        // same format and locale.
                        if (curDate == timeAgo)
                            timeAgo = "Hôm nay"
                        else if (curDateYesterdayStr == timeAgo)
                            timeAgo = "Hôm qua"
                    }
                } catch (ignore: Exception) {
                }
            }

            list.add(
                Notification(
                    id = id,
                    body = body,
                    title = title,
                    status = status,
                    type = type,
                    createdDate = createdDate,
                    inboxType = inboxType,
                    inboxId = inboxId,
                    image = image,
                    url = url,
                    typeId = typeId,
                    date = timeAgo
                )
            )
        }
        // Items keep the order of the response data.
        return list
    }
    return emptyList()
}
