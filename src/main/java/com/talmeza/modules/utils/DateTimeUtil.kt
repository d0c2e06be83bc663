/*
 * Formats and compares instants for display, with Vietnamese labels for weekdays, event status and
 * countdowns. The Calendar-based helpers read fields in the device's default zone, while
 * formatDate formats in GMT. The two event functions therefore shift instants by the zone's raw
 * offset so that formatDate shows local wall-clock time. Event times are epoch seconds; the other
 * helpers take milliseconds.
 */
package com.talmeza.modules.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtil {
    /**
     * Returns the formatted string of time in millis
     */
    fun getFormattedDate(millis: Long = System.currentTimeMillis()): String {
        val c = Calendar.getInstance()
        c.setTimeInMillis(millis)
        // Calendar.MONTH is zero-based, hence the +1. The result reads like "<weekday>, ngày 5
        // tháng 3".
        return "${getDayOfWeek(millis)}, ngày ${c.get(Calendar.DAY_OF_MONTH)} tháng ${c.get(Calendar.MONTH) + 1}"
    }

    fun getDayOfWeek(millis: Long = System.currentTimeMillis()): String {
        val c = Calendar.getInstance().apply { timeInMillis = millis }
        // Sunday has no branch of its own and falls to the else label.
        return when (c[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> "Thứ 2"
            Calendar.TUESDAY -> "Thứ 3"
            Calendar.WEDNESDAY -> "Thứ 4"
            Calendar.THURSDAY -> "Thứ 5"
            Calendar.FRIDAY -> "Thứ 6"
            Calendar.SATURDAY -> "Thứ 7"
            else -> "Chủ nhật"
        }
    }

    fun getMonth(millisecond: Long): Int {
        // Returns the zero-based month, 0 for January, unlike getFormattedDate.
        return with(Calendar.getInstance()) {
            timeInMillis = millisecond
            get(Calendar.MONTH)
        }
    }

    fun getYear(millisecond: Long): Int {
        return with(Calendar.getInstance()) {
            timeInMillis = millisecond
            get(Calendar.YEAR)
        }
    }

    fun getDayOfMonth(millisecond: Long): Int {
        return with(Calendar.getInstance()) {
            timeInMillis = millisecond
            get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * Determine status of event
     *
     * @param startTime event start time
     * @param endTime event end time
     *
     * @return Event status: 0 unknown, 1 event coming, 2 finished, 3 is happening
     */
    fun getEventState(startTime: Long, endTime: Long): Int {
        try {
            val timeZone = TimeZone.getDefault()
            // rawOffset excludes daylight saving. The same offset is added to all three values, so
            // the comparisons are unchanged.
            val offset = timeZone.rawOffset.toLong()

            val currentTime = System.currentTimeMillis() + offset
            // startTime and endTime are epoch seconds, converted to milliseconds to match
            // currentTimeMillis.
            val todayStartTime = TimeUnit.SECONDS.toMillis(startTime) + offset
            val todayEndTime = TimeUnit.SECONDS.toMillis(endTime) + offset

            // The start is inclusive and the end exclusive: now equal to the start gives 3, and
            // now equal to the end gives 2.
            return when {
                // event string is coming
                currentTime < todayStartTime -> 1
                // event string already happened
                currentTime >= todayEndTime -> 2
                // happening
                ((currentTime >= todayStartTime && todayEndTime > currentTime)) -> 3
                else ->
                    // others
                    0
            }
        } catch (e: Exception) {
        }
        return 0

    }

    /**
     * Get the status of event. Time is displayed according to the device's time zone.
     *
     * @param startTime event start time
     * @param endTime event end time
     *
     * @return Event status: event is coming, finished, or is happening, others.
     */
    fun getEventStatusText(startTime: Long, endTime: Long): String {
        try {
            val timeZone = TimeZone.getDefault()
            val offset = timeZone.rawOffset.toLong()
            // Here the offset matters because formatDate formats in GMT, so the shifted start
            // prints as local wall-clock time.
            val currentTime = System.currentTimeMillis() + offset
            val todayStartTime = TimeUnit.SECONDS.toMillis(startTime) + offset
            val todayEndTime = TimeUnit.SECONDS.toMillis(endTime) + offset

            return when {

                // gio sap chieu
                currentTime < todayStartTime -> {
                    val timeLeftInMillis = todayStartTime - currentTime
                    val hours = TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)
                    // Minutes and seconds are remainders after whole hours and whole minutes. For
                    // 5,430,000 ms left, this gives 1 hour, 30 minutes and 30 seconds, shown as
                    // "01 giờ 30 phút".
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftInMillis))
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis))
                    val timeStart: String
                    val timeLeft: String
                    // The largest nonzero unit chooses the wording. With under one second left,
                    // all three are zero and the text reads as already happening.
                    when {
                        hours > 0 -> {
                            timeStart = formatDate(todayStartTime, "HH:mm")
                            timeLeft = String.format("%02d giờ %02d phút", hours, minutes)
                            "$timeStart, còn khoảng $timeLeft"
                        }
                        minutes > 0 -> {
                            timeStart = formatDate(todayStartTime, "HH:mm")
                            timeLeft = String.format("%02d phút", minutes)
                            "$timeStart, còn khoảng $timeLeft"
                        }
                        seconds > 0 -> {
                            timeStart = formatDate(todayStartTime, "HH:mm")
                            timeLeft = String.format("%02d giây", seconds)
                            "$timeStart, còn khoảng $timeLeft"
                        }
                        else -> "Đang diễn ra"
                    }
                }

                // da ket thuc
                currentTime >= todayEndTime -> {
                    "Đã kết thúc"
                }

                // dang dien ra
                currentTime >= todayStartTime && todayEndTime > currentTime -> {
                    "Đang diễn ra"
                }
                // others
                else -> ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The zone is fixed to GMT, so a caller wanting local time must pass millis already shifted by
     * its offset.
     */
    fun formatDate(millis: Long, fomart: String): String {
        val date = Date(millis)
        val sdf = SimpleDateFormat(fomart, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }

    fun formatDuration(millis: Long, short: Boolean = false): String {
        // Zero or negative durations return "00:00" without formatting.
        if (millis <= 0) {
            return "00:00"
        }
        val totalSeconds = millis / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val locale = Locale.getDefault()
        // Short mode drops seconds and always shows hours: 3,725,000 ms gives "1:02" here and
        // "1:02:05" in full mode, while 59,000 ms gives "00:59" in full mode.
        if (short) {
            return String.format(locale, "%d:%02d", hours, minutes)
        }
        return if (hours > 0) {
            String.format(locale, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(locale, "%02d:%02d", minutes, seconds)

        }
    }

    /** The milliseconds of a WebVTT cue time, "hh:mm:ss.mmm" or "mm:ss.mmm". */
    fun vttTimeToMillis(vttTime: String): Long {
        // Splitting on ':' and '.' makes the last part the milliseconds. "01:02:03.500" becomes
        // [1,2,3,500], folded base 60 to 3723 s, giving 3,723,500. A non-numeric part makes toLong
        // throw NumberFormatException to the caller.
        val parts = vttTime.trim().split(":", ".").map { it.toLong() }
        return parts.dropLast(1).fold(0L) { total, part -> total * 60 + part } * 1000 + parts.last()
    }

    fun formatTime(millis: Long, showMilli: Boolean = false): String {
        // Fields are read in the device's default time zone, unlike formatDate.
        val cal = Calendar.getInstance().also {
            it.timeInMillis = millis
        }
        val locale = Locale.getDefault()
        return if (showMilli) {
            String.format(locale, "%02d:%02d:%02d.%03d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal.get(Calendar.MILLISECOND))
        } else {
            String.format(locale, "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        }
    }
}
