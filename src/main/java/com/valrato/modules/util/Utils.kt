/*
 * Collects the app's shared helpers: duration and clock formatting, relative-time and countdown
 * labels in Vietnamese, null-tolerant show/hide helpers for views, device and network probes,
 * platform type checks, and digest helpers (HMAC-SHA256 hex, MD5 Base64, MD5 hex). Most probes
 * catch their own failures and return an empty string, null, false or an empty list, so callers
 * must treat those values as "unknown". The schedule helpers share one convention: epoch seconds
 * from the caller become milliseconds shifted by the device's raw zone offset, then are compared
 * with the equally shifted current time or formatted in GMT. The singleton also holds three
 * process-wide strings that callers set and read through plain accessor pairs.
 */
package com.valrato.modules.util

import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import box.BoxInno2022
import box.BoxSdmc2020
import box.BoxSei2020
import box.BoxSei2021
import box.BoxSei2022
import box.BoxHis2022
import box.BoxHis2023
import box.Box2019
import box.Box2018
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import platform.variants.NoDrmTv
import platform.variants.SkyworthTv
import platform.variants.SonyTv
import platform.variants.TclTv
import java.io.UnsupportedEncodingException
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets

object Utils {

    /**
     * Each of these starts empty and holds whatever the most recent setter stored, shared by the
     * whole process.
     */
    private var requestUrl = ""
    private var preRequestUrl = ""
    private var exceptionMessage = ""

    const val FPT_PLAY_STORE_APP_TYPE = "app"
    const val CH_PLAY_STORE_APP_TYPE = "chplay-store-app"
    private val LIST_PACKAGE_NAME_FILTER = listOf(
        "com.renretia.launcher",
        "com.renretia.appinstaller",
        "net.androidboxfptplay",
        "com.bda.shoppingtv",
    )

    fun getLIST_PACKAGE_NAME_FILTER(): List<String> {
        return LIST_PACKAGE_NAME_FILTER
    }

    // A non-empty list is valid; any other non-null value is valid as well
    fun Any?.isValid(): Boolean {
        // Because && binds tighter than ||, this reduces to this != null. An empty list is
        // non-null, so it also yields true, and only null gives false.
        return this is List<*> && this.isNotEmpty() || this != null
    }

    /**
     * A null view is ignored. Null or empty text leaves the old text in place and hides the view,
     * with GONE when invisible is true and INVISIBLE when it is false. Otherwise the text is set
     * and the view made visible.
     */
    fun checkToShowContent(view: TextView?, text: String?, invisible: Boolean = true) {
        if (view == null) return

        if (text.isNullOrEmpty()) {
            if (invisible) view.hide() else view.invisible()
        } else {
            view.text = text
            view.show()
        }
    }

    /**
     * Nothing happens if either view is null. Equal strings are shown once, in view1. If only
     * content2 has text, it is shown in view1 and view2 is hidden, so view1 is never left empty
     * while text exists. hideWhenDuplicate picks the hiding mode in every branch, not only for
     * duplicates: GONE when true, INVISIBLE when false.
     */
    fun checkToShowTwoContents(
        content1: String?,
        view1: TextView?,
        content2: String?,
        view2: TextView?,
        hideWhenDuplicate: Boolean = false,
    ) {

        if (view1 != null && view2 != null) {

            if (content1.valid() && content2.valid()) {
                if (content1 == content2) {
                    showContent(content1, view1)
                    hideContent(hideWhenDuplicate, view2)
                } else {
                    showContent(content1, view1)
                    showContent(content2, view2)
                }
            } else if (content1.valid() && !content2.valid()) {
                showContent(content1, view1)
                hideContent(hideWhenDuplicate, view2)
            } else if (!content1.valid() && content2.valid()) {
                showContent(content2, view1)
                hideContent(hideWhenDuplicate, view2)
            } else { // === !content2.valid()
                hideContent(hideWhenDuplicate, view1)
                hideContent(hideWhenDuplicate, view2)
            }
        }
    }

    private fun showContent(content: String?, view: TextView) {
        view.text = content

        if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE
    }

    private fun hideContent(hideWhenDuplicate: Boolean, view: View) {
        if (hideWhenDuplicate) {
            if (view.visibility != View.GONE) view.visibility = View.GONE
        } else {
            if (view.visibility != View.INVISIBLE) view.visibility = View.INVISIBLE
        }
    }

    /**
     * Zero or negative input returns zeros in the requested shape. Example: 3,725,000 ms gives
     * 3725 s, so s=5, m=2, h=1, and the result is "01:02:05". With isHour false and 65,000 ms, h
     * is 0 and the result is "01:05". Hours are not wrapped, so 100 hours prints as "100:00:00".
     */
    fun convertTime(time: Long, isHour: Boolean = false): String {
        if (time <= 0) {
            return if (isHour) {
                "00:00:00"
            } else {
                "00:00"
            }
        }
        val totalSecond = time / 1000
        val s = totalSecond % 60
        val m = (totalSecond / 60) % 60
        val h = (totalSecond / 3600)
        return if (isHour) {
            String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
        } else {
            if (h > 0) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", m, s)
            }
        }

    }

    /**
     * Produces a Vietnamese "N units ago" label. Buckets are checked from smallest to largest.
     * Example: a 90-minute difference gives "1 giờ trước", 10 days gives 10/7 = 1 week, and 45
     * days gives 45/30 = 1 month. A negative difference, such as an input in the future, falls
     * into the first "a few seconds ago" bucket.
     */
    fun calculateTimeAgo(isoDateTime: String): String {
        try {
            // Check if the input is empty and return an empty string if true
            if (isoDateTime == "") return ""
            // Get the current time in milliseconds
            val currentTime = System.currentTimeMillis()

            // Parse the date-time string to milliseconds
            val pastTime: Long = isoToEpoch(isoDateTime)

            // rawOffset is the zone's standard offset without daylight saving. It is added to the
            // current time, while the parsed value stays as read in UTC.
            val timeZoneOffset = TimeZone.getDefault().rawOffset
            // Calculate the time difference between current time and past time
            val timeDifference = currentTime + timeZoneOffset - pastTime

            // Convert time difference to minutes, hours, or days
            return when {
                timeDifference < TimeUnit.MINUTES.toMillis(1) -> "Vài giây trước"
                timeDifference < TimeUnit.HOURS.toMillis(1) -> "${
                    TimeUnit.MILLISECONDS.toMinutes(
                        timeDifference
                    )
                } phút trước"

                timeDifference < TimeUnit.DAYS.toMillis(1) -> "${
                    TimeUnit.MILLISECONDS.toHours(
                        timeDifference
                    )
                } giờ trước"

                timeDifference < TimeUnit.DAYS.toMillis(7) -> "${
                    TimeUnit.MILLISECONDS.toDays(
                        timeDifference
                    )
                } ngày trước"

                timeDifference < TimeUnit.DAYS.toMillis(30) -> "${
                    TimeUnit.MILLISECONDS.toDays(
                        timeDifference
                    ) / 7
                } tuần trước"

                else -> "${TimeUnit.MILLISECONDS.toDays(timeDifference) / 30} tháng trước"
            }
        } catch (e: Exception) {
            // Any failure, including a ParseException for text not in yyyy-MM-dd HH:mm:ss form, is
            // printed and falls through to the empty result below.
            println(e.message)
        }

        return ""

    }

    // Để xử lý dữ liệu trả về
    private fun isoToEpoch(isoTimeStamp: String): Long {
        // The text is read as a UTC wall-clock time. A null parse result maps to 0, but malformed
        // text throws, so callers must catch.
        val pastDate: Date?
        val sdf = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        pastDate = sdf.parse(isoTimeStamp)
        return pastDate?.time ?: 0
    }

    /**
     * When isShowSameWithDevice is true, the current time is moved back by whole local days to the
     * start's date, so only the time of day is compared. Example: start on day D at 20:00 and now
     * on day D+2 at 19:00 gives diff = 2 days and a result of D 19:00.
     */
    private fun getCurrentTime(isShowSameWithDevice: Boolean, timeStart: Long): Long {
        return if (isShowSameWithDevice) {
            val diff = getStartOfDaysInMills(System.currentTimeMillis()) - getStartOfDaysInMills(
                TimeUnit.SECONDS.toMillis(timeStart)
            )
            System.currentTimeMillis() - diff
        } else System.currentTimeMillis()
    }

    /**
     * Returns local midnight of the given instant's day in the device zone.
     */
    private fun getStartOfDaysInMills(mills: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = mills
        cal[Calendar.HOUR_OF_DAY] = 0 // ! clear would not reset the hour of day !
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.timeInMillis
    }

    /**
     * Calendar months are 0-based, hence the +1. Example: a Friday, 5 March formats as "Thứ 6,
     * ngày 5 tháng 3".
     */
    fun getDate(time: Long = System.currentTimeMillis()): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        return "${getDayOfWeek(time)}, ngày ${cal[Calendar.DAY_OF_MONTH]} tháng ${cal[Calendar.MONTH] + 1}"
    }

    /**
     * Uses the device zone. The millisecond form is zero-padded to three digits, so 9:05:07.042
     * gives "09:05:07.042".
     */
    fun getTime(time: Long = System.currentTimeMillis(), isShowMills: Boolean = false): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        val hour = cal[Calendar.HOUR_OF_DAY]
        val minute = cal[Calendar.MINUTE]
        val second = cal[Calendar.SECOND]
        val mills = cal[Calendar.MILLISECOND]
        return if (isShowMills) {
            "${String.format(Locale.getDefault(), "%02d:%02d:%02d.%03d", hour, minute, second, mills)}"
        } else {
            "${String.format(Locale.getDefault(), "%02d:%02d", hour, minute)}"
        }
    }

    /**
     * Calendar.SUNDAY and any other value fall to the else branch.
     */
    fun getDayOfWeek(time: Long = System.currentTimeMillis()): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        return when (cal[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> "Thứ 2"
            Calendar.TUESDAY -> "Thứ 3"
            Calendar.WEDNESDAY -> "Thứ 4"
            Calendar.THURSDAY -> "Thứ 5"
            Calendar.FRIDAY -> "Thứ 6"
            Calendar.SATURDAY -> "Thứ 7"
            else -> "Chủ nhật"
        }
    }

    /**
     * Returns 0 when both times are 0 or on any exception. It returns 1 before the start, 2 in the
     * range [start, end) and 3 at or after the end. The same raw offset is added to both sides, so
     * the comparisons match those on plain epoch milliseconds. Inputs are epoch seconds.
     */
    fun statusBetweenStartAndEndTime(
        startTime: Long,
        endTime: Long,
        isShowSameWithDevice: Boolean = false
    ): Int {
        if (startTime == 0L && endTime == 0L) return 0
        return try {
            val rawOffset = TimeZone.getDefault().rawOffset
            val mStartTime = getCurrentTime(isShowSameWithDevice,startTime) + rawOffset
            val mStartTimeStamp = TimeUnit.SECONDS.toMillis(startTime) + rawOffset
            val mEndTimeStamp = TimeUnit.SECONDS.toMillis(endTime) + rawOffset
            when {
                mStartTime < mStartTimeStamp -> 1
                mStartTime in mStartTimeStamp..<mEndTimeStamp -> 2
                mStartTime >= mEndTimeStamp -> 3
                else -> 0
            }
        } catch (ex: Exception) {
            0
        }
    }

    /**
     * Uses the Kotlin class's simple name. Anonymous and local classes have none, so they give "".
     */
    fun Any?.safeName(): String {
        return this?.javaClass?.kotlin?.simpleName ?: ""
    }

    fun Class<*>?.safeName(): String {
        return this?.simpleName ?: ""
    }

    /**
     * Dispatches by runtime type. For a Class object it returns that class's own name, so
     * safeName(String::class.java) is "String" rather than "Class".
     */
    @JvmName("safeNameOf")
    fun safeName(value: Any?): String = if (value is Class<*>) value.safeName() else value.safeName()

    fun String?.valid(): Boolean {
        return this?.isNotEmpty() ?: false
    }

    /**
     * A tri-state result: null means there is no view, which is different from a view that exists
     * but is hidden.
     */
    fun View?.isShow(): Boolean? {
        return if (this != null)
            this.visibility == View.VISIBLE
        else
            null
    }

    /**
     * Inflating removes a ViewStub from its parent, so a second call sees parent == null and
     * returns null instead of throwing.
     */
    fun ViewStub?.safeInflate(): View? {
        return if (this != null && this.parent != null) {
            this.inflate()
        } else null
    }

    /**
     * These three return null for a null view and write visibility only when it differs from the
     * current value.
     */
    fun View?.hide(): Unit? = this?.let {
        if (it.visibility != View.GONE)
            it.visibility = View.GONE
    }

    fun View?.invisible(): Unit? = this?.let {
        if (it.visibility != View.INVISIBLE)
            it.visibility = View.INVISIBLE
    }

    fun View?.show(): Unit? = this?.let {
        if (it.visibility != View.VISIBLE)
            it.visibility = View.VISIBLE
    }

    // the plain forms most callers use: Utils.show(view)
    @JvmName("isShowView") fun isShow(view: View?): Boolean? = view.isShow()
    @JvmName("safeInflateStub") fun safeInflate(stub: ViewStub?): View? = stub.safeInflate()
    @JvmName("hideView") fun hide(view: View?): Unit? = view.hide()
    @JvmName("invisibleView") fun invisible(view: View?): Unit? = view.invisible()
    @JvmName("showView") fun show(view: View?): Unit? = view.show()

    /**
     * Builds a countdown label before the start: the start clock time plus the remaining hours and
     * minutes, or minutes only, or seconds only. Under one second left it says the event is in
     * progress. After the end it says "Đã kết thúc". Inputs are epoch seconds, and both being 0 or
     * any exception gives "".
     */
    fun timeBetweenStartAndEndTime(startTime: Long, endTime: Long): String {
        if (startTime == 0L && endTime == 0L) return ""
        return try {
            val rawOffset = TimeZone.getDefault().rawOffset
            val mStartTime = System.currentTimeMillis() + rawOffset
            val mStartTimeStamp = TimeUnit.SECONDS.toMillis(startTime) + rawOffset
            val mEndTimeStamp = TimeUnit.SECONDS.toMillis(endTime) + rawOffset
            when {
                mStartTime < mStartTimeStamp -> {
                    val diffTime = mStartTimeStamp - mStartTime
                    val hours = TimeUnit.MILLISECONDS.toHours(diffTime)
                    // Minutes and seconds are remainders after whole hours and whole minutes.
                    // Example: a difference of 5,430,000 ms gives hours=1, minutes=90-60=30 and
                    // seconds=5430-5400=30, so "01 giờ 30 phút" is shown.
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(diffTime) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(diffTime))

                    val seconds = TimeUnit.MILLISECONDS.toSeconds(diffTime) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diffTime))

                    // mStartTimeStamp already carries the raw offset and formatTime works in GMT,
                    // so this prints the local standard-time clock reading of the start.
                    val timeStar = formatTime(mStartTimeStamp, "HH:mm")
                    var remainTime = "Đang diễn ra"

                    if (hours > 0) {
                        remainTime = "$timeStar, còn khoảng ${
                            String.format(
                                Locale.getDefault(),
                                "%02d giờ %02d phút",
                                hours,
                                minutes
                            )
                        }"
                    } else if (minutes > 0) {
                        remainTime =
                            "$timeStar, còn khoảng ${
                                String.format(
                                    Locale.getDefault(),
                                    "%02d phút",
                                    minutes
                                )
                            }"
                    } else if (seconds > 0) {
                        remainTime =
                            "$timeStar, còn khoảng ${
                                String.format(
                                    Locale.getDefault(),
                                    "%02d giây",
                                    seconds
                                )
                            }"
                    }

                    remainTime
                }

                // This is checked before the in-range branch. If endTime is earlier than
                // startTime, any moment at or after the start lands here.
                mStartTime >= mEndTimeStamp -> {
                    "Đã kết thúc"
                }

                mStartTime in mStartTimeStamp..<mEndTimeStamp -> {
                    "Đang diễn ra"
                }

                else -> ""
            }

        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Formats in GMT regardless of the device zone. Callers that want a local reading pass a value
     * already shifted by the zone offset.
     */
    fun formatTime(time: Long, format: String): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }

    /**
     * Formats in the device's default zone and locale.
     */
    fun formatTimeLocal(time: Long, format: String): String {
        val date = Date(time)
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    /**
     * Returns a percentage in [0, 100]. Non-positive inputs give 0 and current at or beyond total
     * gives 100. Example: 30 of 120 gives 25.0.
     */
    fun calculateProgress(currentFloat: Long, totalFloat: Long): Float {
        if (currentFloat <= 0 || totalFloat <= 0) return 0.0f

        return if (currentFloat >= totalFloat) {
            100f
        } else (currentFloat / totalFloat.toFloat()) * 100f
    }


    /**
     * Checks transports in a fixed order and returns the first match: Wi-Fi, then cellular, then
     * Ethernet. A null context, no active network, missing capabilities or any exception gives the
     * unknown label.
     */
    fun networkType(context: Context?): String {
        if (context == null) return UNKNOW_NETWORK
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork =
                connectivityManager.activeNetwork ?: return UNKNOW_NETWORK
            val networkCapabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork)
                    ?: return UNKNOW_NETWORK
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> WIFI_NETWORK
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> MOBILE_NETWORK
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ETHERNET_NETWORK
                else -> UNKNOW_NETWORK
            }
        } catch (ignored: Exception) {
            return UNKNOW_NETWORK
        }
    }

    /**
     * There is no exception handling here. The device counts as connected only if the active
     * network has Wi-Fi, cellular or Ethernet transport.
     */
    fun Context.isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
    }

    /**
     * This and the other Build getters below use !! inside runCatching, so a null field becomes ""
     * instead of reaching the caller.
     */
    fun os(): String {
        return runCatching {
            Build.VERSION.RELEASE!!
        }.getOrDefault("")
    }

    /**
     * Each of these checks is a plain type test against one platform class. Some are written as
     * extensions and some take the platform as an argument.
     */
    fun Platform.isBox2018() = this is Box2018

    fun Platform.isBox2019() = this is Box2019

    fun isBoxHis2022(platform: Platform) = platform is BoxHis2022

    fun isBoxHis2023(platform: Platform) = platform is BoxHis2023

    fun isBoxInno2022(platform: Platform) = platform is BoxInno2022

    fun Platform.isBoxSDMC2020() = this is BoxSdmc2020

    fun Platform.isBoxSEI2020() = this is BoxSei2020

    fun Platform.isBoxSEI2021() = this is BoxSei2021

    fun isBoxSEI2022(platform: Platform) = platform is BoxSei2022


    fun isNoDrm(platform: Platform) = platform is NoDrmTv

    fun isTcl(platform: Platform) = platform is TclTv

    fun isSkyworth(platform: Platform) = platform is SkyworthTv

    fun Platform.isSony() = this is SonyTv

    /** The callers' form of String?.valid(). */
    @JvmName("validText")
    fun valid(value: String?): Boolean = value.valid()

    /**
     * Returns the DRM device unique ID encoded as Base64. It returns "" below API 18 or on any
     * failure. MediaDrm is released on both the success and the failure path.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun drmId(): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return ""
        try {
            // Widevine DRM scheme UUID
            val uuid by lazy { UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L) }
            val mediaDrm = MediaDrm(uuid)
            val property = try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } catch (t: Throwable) {
                mediaDrm.release()
                throw t
            }
            // Base64.DEFAULT ends with a line break, which trim removes so the ID can be compared
            // or sent as-is.
            val id = Base64.encodeToString(property, Base64.DEFAULT).trim()
            mediaDrm.release()
            return id
        } catch (ex: Exception) {
            return ""
        }
    }

    /**
     * Returns a pair: whether the scheme is supported, and the reported security level string. Any
     * Exception or Error, for example from a missing or broken DRM plugin, gives (false, ""). The
     * static isCryptoSchemeSupported call does not need the released instance.
     */
    fun hasDrm(): Pair<Boolean, String> {
        return try {
            // Widevine DRM scheme UUID
            val uuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
            val mediaDrm = MediaDrm(uuid)
            @SuppressLint("WrongConstant")
            val securityLevel =
                try {
                    mediaDrm.getPropertyString("securityLevel")
                } catch (t: Throwable) {
                    mediaDrm.release()
                    throw t
                }
            mediaDrm.release()
            Pair(MediaDrm.isCryptoSchemeSupported(uuid), securityLevel)
        } catch (e: Exception) {
            Pair(false, "")
        } catch (e: Error) {
            Pair(false, "")
        }
    }

    /**
     * Both sides must reach their thresholds in the current orientation. For example, a portrait
     * 1080x1920 display fails this check. A null context or missing metrics gives false.
     */
    fun hasFullHd(context: Context?): Boolean {
        context?.resources?.displayMetrics?.let {
            return it.widthPixels >= 1920 && it.heightPixels >= 1080
        }
        return false
    }

    /**
     * Reports the current window bounds for the activity, not necessarily the physical display.
     * Returns null for a null activity or on failure.
     */
    fun deviceResolution(activity: Activity?): Pair<Int, Int>? {
        if (activity == null) return null

        return try {
            val metrics: WindowMetrics =
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
            val width = metrics.bounds.width()
            val height = metrics.bounds.height()
            Pair(width, height)
        } catch (e: Exception) {
            null
        }
    }

    @SuppressLint("HardwareIds")
    fun deviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The signature is the HMAC-SHA256 of the MAC address and serial number joined with no
     * separator, as 64 lowercase hex characters. Any failure gives "".
     */
    fun getSignDataBox(macAddress: String, serialNumber: String, key: String): String {
        return try {
            hmacSha256ToHexString("$macAddress$serialNumber", key)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Both key and message are converted with Kotlin's default UTF-8 encoding before signing.
     */
    private fun hmacSha256ToHexString(string: String, key: String): String {
        return try {
            val hmacSHA256 = "HmacSHA256"
            val mac = Mac.getInstance(hmacSHA256)
            mac.init(SecretKeySpec(key.toByteArray(), hmacSHA256))
            val hmacBytes = mac.doFinal(string.toByteArray())
            hmacBytes.toHexString()
        } catch (e: Exception) {
            ""
        }
    }

    fun manufacturer(): String {
        return runCatching {
            Build.MANUFACTURER!!
        }.getOrDefault("")
    }

    /**
     * Build.getSerial needs a privileged permission. Below API 26, or when the call throws, for
     * example a SecurityException, the result is "".
     */
    @SuppressLint("MissingPermission")
    fun getSerialNumberBox(): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Build.getSerial()
            } else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Only the interface named eth0 is read. Each byte becomes two uppercase hex digits followed
     * by a colon, and the last colon is removed, so bytes 0x0A and 0xFF give "0A:FF". It returns
     * "" if eth0 is absent, has no hardware address, or enumeration fails.
     */
    fun macEthernet(): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                if (intf.name.equals("eth0")) {
                    val mac = intf.hardwareAddress
                        ?: return ""
                    val buf = StringBuilder()
                    for (aMac in mac) buf.append(
                        String.format(
                            Locale.getDefault(),
                            "%02X:",
                            aMac
                        )
                    )
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            }
        } catch (ignored: Exception) {
        }
        return ""
    }

    /**
     * Formatted as widthxheight in pixels, for example "1920x1080", or "" on failure.
     */
    fun resolutionDevice(context: Context): String {
        return try {
            "${context.resources.displayMetrics.widthPixels}x${context.resources.displayMetrics.heightPixels}"
        } catch (ex: Exception) {
            print(ex.toString())
            ""
        }
    }

    fun deviceFingerprint(): String {
        return runCatching {
            Build.FINGERPRINT!!
        }.getOrDefault("")
    }

    fun deviceBuildId(): String {
        return runCatching {
            Build.ID!!
        }.getOrDefault("")
    }

    fun brand(): String {
        return runCatching {
            Build.BRAND!!
        }.getOrDefault("")
    }

    fun deviceName(): String {
        return runCatching {
            Build.PRODUCT!!
        }.getOrDefault("")
    }

    fun product(): String {
        return runCatching {
            Build.PRODUCT!!
        }.getOrDefault("")
    }

    fun deviceBuildBoard(): String {
        return runCatching {
            Build.BOARD!!
        }.getOrDefault("")
    }

    fun model(): String {
        return runCatching {
            Build.MODEL!!
        }.getOrDefault("")
    }

    fun Platform.modelCast(): String {
        return when (this) {
            is Tv -> "smarttv_android_${model()})"
            is Box -> "box_android_${model()})"
            else -> "mobile_android_${model()})"
        }
    }

    /**
     * A null context makes the cast throw, which is caught here, so both a null context and a
     * missing adapter give "".
     */
    @SuppressLint("MissingPermission")
    fun bluetoothDeviceName(context: Context?): String {
        return try {
            val bluetoothManager =
                context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter
            bluetoothAdapter.name ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Only Box platforms return true.
     */
    fun Platform.isSupportIPTVMode(): Boolean {
        return when (this) {
            is Box -> true
            else -> false
        }
    }

    /**
     * Despite the name, this produces an MD5 digest, not a reversible encryption. The 16 bytes are
     * encoded as URL-safe Base64 without padding or line breaks, which is 22 characters.
     */
    fun encrypt(content: String): String {
        return try {
            MessageDigest.getInstance("MD5").apply {
                update(content.toByteArray())
            }.digest().toBase64()
        } catch (ignored: NoSuchAlgorithmException) {
            ignored.printStackTrace()
            ""
        }
    }

    private fun ByteArray.toBase64(): String {
        return Base64.encodeToString(this, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * %02x on a Byte prints negative values as their unsigned two-digit form, so -1 gives "ff".
     */
    private fun ByteArray.toHexString(): String {
        return joinToString(separator = "") { b ->
            String.format("%02x", b)
        }
    }

    /**
     * Calls the hidden SystemProperties.get(String) by reflection. A missing class or method, a
     * failed call or a non-string result gives "".
     */
    fun property(name: String): String {
        return try {
            @SuppressLint("PrivateApi") val sp = Class.forName("android.os.SystemProperties")
            val getMethod = sp.getMethod("get", String::class.java)
            (getMethod.invoke(null, name) as? String) ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * The identity part is the Android ID for Tv, the MAC address for Box (Tv is checked first),
     * and "" otherwise. It is concatenated with the user ID and a fixed suffix, hashed with MD5,
     * and returned as 32 lowercase hex characters.
     */
    fun md5PromoKey(platform: Platform, sharedPreferences: SharedPreferences): String {
        val xAndroid = if (platform is Tv) sharedPreferences.androidId()
        else if (platform is Box) sharedPreferences.macAddress() else ""
        val userID = sharedPreferences.userId()
        try {
            val digest = java.security.MessageDigest.getInstance("MD5")
            digest.update((xAndroid + userID + "PROMO_KEY_SALT").toByteArray(Charsets.UTF_8))
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Setting bit 8 keeps a leading zero; the first hex digit is dropped
                val h = Integer.toHexString(aMessageDigest.toInt() and 0xFF or 0x100)
                hexString.append(h.substring(1, 3))
            }
            return hexString.toString()

        } catch (ignored: NoSuchAlgorithmException) {
            return ""
        } catch (ignored: UnsupportedEncodingException) {
            return ""
        }
    }

    /**
     * Returns the current epoch seconds plus 14400 seconds, which is four hours.
     */
    fun expiredTime(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 14400
    }

    /**
     * Today's date in GMT as dd-MM-yyyy. Near midnight it can differ from the local date.
     */
    fun getCurrentSince(): String {
        val date = Date(System.currentTimeMillis())
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(date)
    }

    /**
     * Collects the gateway of every default route on the active network that has a non-empty host
     * address, joined with commas. It returns "" for a null context, no active network or any
     * failure.
     */
    fun getDefaultGatewayNetwork(context: Context?): String {
        if (context == null) return ""
        return try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return ""

            val listEntries = ArrayList<String>()

            connectivityManager.getLinkProperties(activeNetwork)?.routes?.forEach { entry ->
                if (entry.isDefaultRoute && entry.gateway?.hostAddress.isNullOrEmpty().not()) {
                    val value = entry.gateway?.hostAddress ?: ""
                    listEntries.add(value)
                }
            }

            val data = listEntries.joinToString(",").also {
                Logger.debug(
                    "getDefaultGatewayNetwork --> value: $it",
                )
            }

            data
        } catch (ex: Exception) {
            Logger.debug(
                "getDefaultGatewayNetwork --> exception: $ex",
            )
            ""
        }
    }

    /**
     * Each entry is formatted as hostName:hostAddress. getHostName may perform a reverse lookup
     * when no name is cached, so this can block. A null context or any failure gives an empty
     * list.
     */
    fun getDnsServerNetwork(context: Context?): List<String> {
        if (context == null) return emptyList()
        return try {
            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            val activeNetwork = connectivityManager?.activeNetwork
            val items = activeNetwork?.let { connectivityManager?.getLinkProperties(it) }?.dnsServers
                ?: emptyList()

            val listEntries = ArrayList<String>()

            items.forEach {
                if (it.hostAddress.isNullOrEmpty().not()) {
                    val value = "${it.hostName}:${it.hostAddress}"
                    listEntries.add(value)
                }
            }

            listEntries.also {
                Logger.debug(
                    "getDnsServerNetwork --> value: $it",
                )
            }
        } catch (ex: Exception) {
            Logger.debug(
                "getDnsServerNetwork --> exception: $ex",
            )
            emptyList()
        }
    }

    /**
     * Keeps non-loopback addresses that are IPv4 site-local or IPv6 link-local, and any other
     * address type. Each is written as interfaceName:address and joined with commas. IPv6 text can
     * still carry a %scope suffix here.
     */
    fun getLocalIpAddressNetworkInterface(context: Context?): String {
        if (context == null) return ""
        return try {
            val enumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            val listEntries = ArrayList<String>()

            for (intf in enumeration) {
                for (enumIpAddr in intf.interfaceAddresses) {
                    val sAddr = enumIpAddr.address.hostAddress

                    if (!enumIpAddr.address.isLoopbackAddress &&
                        sAddr.isNullOrEmpty().not() &&
                        when(enumIpAddr.address) {
                            is Inet4Address -> {
                                (enumIpAddr.address as Inet4Address).isSiteLocalAddress
                            }

                            is Inet6Address -> {
                                (enumIpAddr.address as Inet6Address).isLinkLocalAddress
                            }

                            else -> true
                        }
                    ) {
                        var value = "${intf.name}:${enumIpAddr.address.hostAddress}"
                        listEntries.add(value)
                    }
                }
            }

            val data = listEntries.joinToString(",").also {
                Logger.debug(
                    "getLocalIpAddressNetworkInterface --> value: $it",
                )
            }

            data
        } catch (ex: Exception) {
            Logger.debug(
                "getLocalIpAddressNetworkInterface --> exception: $ex",
            )
            ""
        }
    }

    /**
     * Returns the first non-loopback IPv6 address found on an interface whose name does not
     * contain "dummy" (case-insensitive). Any %scope suffix is cut off, so "X%wlan0" becomes "X".
     * It returns "" if nothing matches.
     */
    fun getIpv6AddressNetworkInterface(context: Context?): String {
        if (context == null) return ""
        return try {
            val enumeration: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
            for (intf in enumeration) {
                for (enumIpAddr in intf.interfaceAddresses) {
                    val sAddr = enumIpAddr.address.hostAddress ?: ""
                    val name = intf.name ?: ""

                    if (!enumIpAddr.address.isLoopbackAddress &&
                        sAddr.length > 0 &&
                        !name.contains("dummy", true) &&
                        enumIpAddr.address is Inet6Address
                    ) {
                        return if(sAddr.contains("%")) {
                            sAddr.substringBefore("%")
                        } else sAddr
                    }
                }
            }

            ""
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Keeps only characters for which isDigit is true, which includes non-ASCII digits. Example:
     * "a1-2b3" gives "123". Input with no digits gives "".
     */
    fun String.toNumericString(): String {
        var result = this
        try {
            val builder = StringBuilder()
            for (char in this) {
                if (char.isDigit()) builder.append(char)
            }
            result = builder.toString()
        } catch (e: Exception) {
            Logger.debug("Err: $e")
        }
        return result
    }

    fun getRequestUrl(): String {
        return requestUrl
    }

    fun setRequestUrl(value: String) {
        requestUrl = value
    }

    fun getPreRequestUrl(): String {
        return preRequestUrl
    }

   fun setPreRequestUrl(value: String) {
       preRequestUrl = value
    }

    fun setExceptionMessage(value: String) {
        exceptionMessage = value
    }

    fun getExceptionMessage(): String {
        return exceptionMessage
    }

    /**
     * Labels returned by networkType. The mobile and unknown labels are private, so outside code
     * can compare only against the Wi-Fi and Ethernet values.
     */
    const val WIFI_NETWORK = "wifi"
    private const val MOBILE_NETWORK = "3g"
    const val ETHERNET_NETWORK = "ethernet"
    private const val UNKNOW_NETWORK = "unknow"


    /**
     * Maps five specific package names to fixed ranks 1 to 5. Every other package gets 0.
     */
    fun String.packageNameToPriority(): Int {
        return when (this) {
            "com.google.android.youtube.tv" -> 3
            "com.google.android.youtube.tvmusic" -> 2
            "com.google.android.play.games" -> 1
            "com.google.android.videos" -> 4
            "com.android.vending" -> 5
            else -> 0
        }
    }

}
