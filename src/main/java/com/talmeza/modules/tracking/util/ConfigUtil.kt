/*
 * Gathers device, network, app and clock details as plain strings. Most values come from
 * AndroidDevice and NetworkConnectionUtil, and the rest from the system clock, time zone and
 * display metrics. The object keeps no state, so its functions can be called in any order.
 */
package com.talmeza.modules.tracking.util

import android.content.Context
import android.util.DisplayMetrics
import com.talmeza.modules.utils.AndroidDevice
import com.talmeza.modules.utils.NetworkConnectionUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.math.abs

object ConfigUtil {

    fun getDeviceId(context: Context): String {
        return AndroidDevice.getAndroidId(context)
    }

    fun getConnectionType(context: Context): String {
        return NetworkConnectionUtil.getConnectionType(context)
    }

    fun getNetworkName(context: Context): String {
        return NetworkConnectionUtil.getNetworkName(context)
    }

    fun getManufacturer(): String {
        return AndroidDevice.manufacturer
    }

    fun getModel(): String {
        return AndroidDevice.model
    }

    fun getOsVersion(): String {
        return AndroidDevice.osVersion
    }

    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The name, version and display name are fixed literals, not values read from the installed
     * package.
     */
    fun getAppName(): String {
        return "renretia"
    }

    fun getAppVersion(): String {
        return "1.1.0"
    }

    fun getAppDisplayName(): String {
        return "RenreTia"
    }

    fun getTimeZoneOffset(): String {
        // Uses the current offset, including any daylight saving: 25,200,000 ms gives "UTC+07:00"
        // and -12,600,000 ms gives "UTC-03:30". Any exception yields "".
        return try {
            val timeZone: TimeZone = GregorianCalendar.getInstance().timeZone
            val offset = timeZone.getOffset(GregorianCalendar.getInstance().timeInMillis)
            var sign: String
            // The sign is picked here because both fields below are printed through abs.
            if (offset >= 0) "+".also { sign = it } else "-".also { sign = it }
            "UTC$sign" + String.format("%02d:%02d", abs(offset / 3600000), abs(offset / 60000 % 60))
        } catch (e: Exception) {
            ""
        }
    }

    fun getTimestamp(): String {
        // Returns epoch milliseconds as decimal text.
        return System.currentTimeMillis().toString() + ""
    }

    fun getCurrentDateTime(): String {
        val rightNow = Calendar.getInstance(TimeZone.getTimeZone("UTC"),
                Locale.getDefault())
        // Formats in UTC, not the device zone, with millisecond precision.
        val localTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        localTime.timeZone = rightNow.timeZone
        return  localTime.format(rightNow.time).toString()
    }

    fun getScreenResolution(context: Context?): String {
        // A null context or null metrics gives "". Otherwise width comes first, e.g. "1080 x
        // 1920".
        val metrics: DisplayMetrics? = context?.getResources()?.getDisplayMetrics()
        return if (metrics != null) {
            (metrics.widthPixels.toString() + " x " + metrics.heightPixels + "")
        } else ""
    }

}
