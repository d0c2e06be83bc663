package com.valrato.modules.tv

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImageWithPlaceholder
import com.valrato.modules.util.Utils
import com.valrato.modules.util.Utils.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The event and content helpers of the item rows: the start-time countdown text, the event badge's
 * state and background, the history bar's condition and the row's content entries.
 */

/**
 * Text for an event starting at startTimeMillis with millisUntilFinished left: a clock "HH:mm:ss"
 * under a day, else the fixed start "dd/MM lúc HH:mm", which is not counted down. Empty once started.
 */
fun getStartTime(startTimeMillis: Long, millisUntilFinished: Long): String {
    if (millisUntilFinished <= 0) return ""
    if (millisUntilFinished >= TimeUnit.DAYS.toMillis(1)) {
        val date = Date(startTimeMillis)
        return SimpleDateFormat("dd/MM", Locale.getDefault()).format(date) + " lúc " +
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
    }
    return Utils.convertTime(millisUntilFinished, isHour = true)
}

/** A start text is shown while it is not empty and the clock has not reached "00:00:00". */
fun validStringTimeStart(timeStart: String?): Boolean = !timeStart.isNullOrEmpty() && timeStart != "00:00:00"

fun TextView?.updateTimeStart(timeStart: String) {
    this ?: return
    text = timeStart
    show()
}

/**
 * Shows ivBackground behind the badge text: imageUrl, or drawable when the url is empty or fails,
 * with corners of cornerRadius px.
 */
fun TextView?.bindBackgroundImageEvent(ivBackground: ImageView?, imageUrl: String?, drawable: Int, cornerRadius: Int = 0) {
    if (this == null || ivBackground == null) return
    if (cornerRadius > 0) {
        ivBackground.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
            }
        }
        ivBackground.clipToOutline = true
    }
    if (imageUrl.isNullOrEmpty()) {
        ivBackground.setImageResource(drawable)
    } else {
        ImageProxy.loadImageWithPlaceholder(context, imageUrl, width, height, ivBackground, drawable)
    }
    ivBackground.show()
}

/** The history bar shows for an item with a watched time and a duration. */
fun Item.enableProgressBar(): Boolean =
    (timeWatched ?: 0L) > 0L && (durationNumber ?: 0L) > 0L

/**
 * Picks the event badge of an event item from its start and end (epoch seconds): before the start,
 * onEventLiveTime with the start in ms and its countdown text; while live, onEventTime with whether
 * the event has no end and its label ("LIVE" when empty); after the end, or for other items,
 * onEventLabel with the item's label if it has one, else onEventCleared.
 */
fun processEventType(
    data: Item,
    appContext: Context,
    onEventTime: (Boolean, String?) -> Unit,
    onEventLiveTime: (Long, String) -> Unit,
    onEventLabel: (String) -> Unit,
    onEventCleared: () -> Unit
) {
    val now = System.currentTimeMillis()
    val start = TimeUnit.SECONDS.toMillis(data.startTime)
    val end = TimeUnit.SECONDS.toMillis(data.endTime)
    when {
        !data.needRefreshEventTime() || start <= 0L || (end in 1..now) ->
            if (data.labelEvent.isNotEmpty()) onEventLabel(data.labelEvent) else onEventCleared()
        now < start -> onEventLiveTime(start, getStartTime(start, start - now))
        else -> onEventTime(end <= 0L, data.labelEvent.ifEmpty { "LIVE" })
    }
}

/**
 * Adds the item's content entries to contents and returns it: its metadata, else its release
 * date, age, duration, category and nation; a new-content row starts with the item's new ribbon.
 */
fun Item.createContents(contents: ArrayList<Content>?, isNewContent: Boolean = false): ArrayList<Content>? {
    contents ?: return null
    if (isNewContent && !ribbonNew.isNullOrEmpty()) {
        contents.add(Content(type = Content.Type.Image.New, icon = ribbonNew))
    }
    val names = metaData.ifEmpty { listOfNotNull(releaseDate, minAge, avgDuration, category, nation) }
    names.filter { it.isNotBlank() }.forEach { contents.add(Content(name = it)) }
    return contents
}

/** A Firestore time string as a number; 0 when it is not one. */
fun String.safeStringConvertToLong(): Long = toLongOrNull() ?: 0L
