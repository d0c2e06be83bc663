/*
 * Builds the logo in-stream ad request URL, works out logo pixel sizes from each media's sizing
 * metadata and the container's dimensions, and starts bitmap downloads for those media. It also
 * holds small helpers for null-tolerant comparisons, device and network identifiers, and JSON
 * parsing. Data flows from processListMedias to calculateSize for each media, which writes the
 * regular and full-screen sizes onto the media. Those sizes then decide which size GlideProvider
 * downloads, and the bitmap is stored back on the media in the callback. The only shared state is
 * the cached user agent, which buildAdsTag reads through getUserAgent and which has to be filled
 * on the UI thread.
 */
package com.pelrovik.ads.logo_instream.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.annotation.UiThread
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.pelrovik.ads.logo_instream.R
import com.pelrovik.ads.logo_instream.model.AdsParams
import com.pelrovik.ads.logo_instream.model.response.Media
import com.pelrovik.ads.logo_instream.model.response.media_metadata.Size
import com.pelrovik.ads.logo_instream.ui.LogoInStreamContainer
import com.pelrovik.ads.logo_instream.utils.callback.OnDownloadBitmapCompleted
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.URLEncoder
import java.util.Collections
import java.util.Locale
import java.util.UUID

@Suppress("PrivatePropertyName", "StaticFieldLeak", "MemberVisibilityCanBePrivate", "unused")
object Util {
    const val TAG: String = "FADS_Logo"
    /**
     * Null means not fetched yet. It is filled by the first getUserAgent call and reused by every
     * later call in the process.
     */
    private var userAgent: String? = null
    /**
     * A null on either side always gives false, so a missing value never counts as greater.
     * orEqual switches between >= and >: isGreaterThan(2f, 2f) is false, but with orEqual = true
     * it is true.
     */
    fun isGreaterThan(firstNumber: Float?, secondNumber: Float?, orEqual: Boolean = false): Boolean {
        return !(firstNumber == null || secondNumber == null) && (orEqual && firstNumber >= secondNumber || !orEqual && firstNumber > secondNumber)
    }
    /**
     * calculateSize calls this with orEqual = true, so that a ratio of 0 or below counts as
     * invalid. A null ratio also gives false here, which is why it is null-checked separately.
     */
    fun isLessThan(firstNumber: Float?, secondNumber: Float?, orEqual: Boolean = false): Boolean {
        return !(firstNumber == null || secondNumber == null) && (orEqual && firstNumber <= secondNumber || !orEqual && firstNumber < secondNumber)
    }
    fun isGreaterThan(firstNumber: Int?, secondNumber: Int?, orEqual: Boolean = false): Boolean {
        return !(firstNumber == null || secondNumber == null) && (orEqual && firstNumber >= secondNumber || !orEqual && firstNumber > secondNumber)
    }
    /**
     * With orEqual = true this rejects a size percentage of 0 or below in calculateSize.
     */
    fun isLessThan(firstNumber: Int?, secondNumber: Int?, orEqual: Boolean = false): Boolean {
        return !(firstNumber == null || secondNumber == null) && (orEqual && firstNumber <= secondNumber || !orEqual && firstNumber < secondNumber)
    }
    /**
     * Serializes device model and user type into a small JSON string, and buildAdsTag URL-encodes
     * it into the ext parameter. A null userType is sent as an empty string.
     */
    private fun buildAdExtraData(userType: String?, platform: String? = null): String {
        return try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("deviceModel", getPlatform(platform))
            jsonObject.addProperty("userType", userType ?: "")
            jsonObject.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * An explicit platform always wins. Otherwise the build manufacturer and model are joined with
     * a hyphen.
     */
    private fun getPlatform(platform: String? = null): String {
        return if (platform == null) "${Build.MANUFACTURER}-${Build.MODEL}" else platform
    }
    /**
     * Returns "" without building anything when the placement is null or empty, so callers get an
     * empty tag instead of a request. Past this check adsParams and platformType are non-null. The
     * resource base URL is placed directly before "uid=", so any query separator has to be part of
     * that resource string.
     */
    fun buildAdsTag(context: Context, adsParams: AdsParams?): String {
        if (adsParams?.platformType?.placement.isNullOrEmpty()) {
            LoggerUtil.e(message = "Placement of platform ${adsParams?.platformType?.platformName} empty")
            return ""
        }
        var encodedUserAgent = ""
        var encodedWebUrl = ""
        // A failure while encoding leaves ua and/or purl empty but does not abort the tag; every
        // other parameter is still appended.
        try {
            encodedUserAgent = nullToEmpty(URLEncoder.encode(getUserAgent(context), "UTF-8")).trim()
            encodedWebUrl = nullToEmpty(URLEncoder.encode(adsParams?.webUrl, "UTF-8")).trim()
        } catch (e: Exception) {
            LoggerUtil.e(message = "buildAdsTag error: ${e.message}", throwable = e)
        }
        // cb gets the current time in milliseconds, so two calls never produce the same tag. Only
        // ua, purl, ext, pubUID, deviceTypeName and categories_id are URL-encoded. The other
        // values are inserted as they are.
        val tag = StringBuilder()
            .append(context.getString(R.string.ads_logo_delivery_url))
            .append("uid=${nullToEmpty(adsParams?.uuid)}")
            .append("&pid=${adsParams?.platformType?.placement}")
            .append("&ua=$encodedUserAgent")
            .append("&purl=$encodedWebUrl")
            .append("&rurl=")
            .append("&plw=0")
            .append("&plh=0")
            .append("&scw=${adsParams?.screenWidth}")
            .append("&sch=${adsParams?.screenHeight}")
            .append("&cb=").append(System.currentTimeMillis().toString())
            .append("&app_ver=${nullToEmpty(adsParams?.appVersion)}")
            .append("&ver=1.1.0")
            .append("&mdata=${if (adsParams?.isUseData == true) 1 else 0}")
            .append("&ext=${
                URLEncoder.encode(
                    buildAdExtraData(adsParams?.userType, adsParams?.platform),
                    "UTF-8"
                )
            }")
            .append("&mac=${nullToEmpty(adsParams?.macAddress)}")
            .append("&pubUID=${URLEncoder.encode(nullToEmpty(adsParams?.userId), "UTF-8")}")
            .append("&deviceTypeName=${URLEncoder.encode(nullToEmpty(adsParams?.deviceTypeName), "UTF-8")}")
            .append("&deviceOsId=${nullToEmpty(getDeviceId(context))}")

        tag.append("&positions=${nullToEmpty(adsParams?.position)}")
        tag.append("&postype=${nullToEmpty(adsParams?.posType)}")

        tag.append("&out=json")
            .append("&page_id=${nullToEmpty(adsParams?.pageId)}")
            .append("&profile_id=${nullToEmpty(adsParams?.profileId)}")
            .append("&profile_type=${nullToEmpty(adsParams?.profileType)}")
            .append("&categories_id=${URLEncoder.encode(nullToEmpty(adsParams?.categoriesId), "UTF-8")}")
            .append("&vad=${nullToEmpty(adsParams?.vad)}")
            .append("&content_id=${nullToEmpty(adsParams?.contentId)}")
        LoggerUtil.d("Util:buildAdsTag:UrlAdsLogoinStream: ", tag.toString())
        return tag.toString()
    }
    // orientation: 1 = portrait, 2 = landscape
    fun calculateSize(context: Context, media: Media, logoInStreamContainer: LogoInStreamContainer?, orientation: Int = 1) {
        // Skips work once all four sizes are positive. If any of them is still 0, for example
        // because the parent had no height yet when it was laid out, a later call recomputes them.
        if (media.mediaHeightFullScreen > 0 && media.mediaWidthFullScreen > 0 && media.mediaWidth > 0 && media.mediaHeight > 0) return
        val initialInfo: Size = media.initialInfo?.size ?: return
        // Base, ratio and value must all be present, and ratio and value must be positive;
        // otherwise the media is left unchanged.
        if (initialInfo.base == null || initialInfo.ratio == null || isLessThan(initialInfo.ratio, 0F, true) || initialInfo.value == null || isLessThan(initialInfo.value!!, 0, true)) return
        LoggerUtil.d(message = "Calculate size at : ${getOrientationName(orientation)}")
        var width: Int
        var height: Int
        var fullScreenWidth: Int
        var fullScreenHeight: Int
        // With base "height", value is a percentage of the parent's height (or the container's
        // height if it has no parent, or 0 if there is no container). The width is height × ratio.
        // Example: parent height 400, value 25, ratio 2 gives a 200×100 logo. With widthPixels
        // 1080 the full-screen size is 540×270. The integer division truncates.
        if (initialInfo.base == "height") {
            width = logoInStreamContainer?.parent?.let {
                it as View
                LoggerUtil.d(message = "Calculate Height base on logoInStreamContainer?.parent?.height: ${it.height}")
                it.height
            } ?: run {
                LoggerUtil.d(message = "Calculate Height base on logoInStreamContainer?.height: ${logoInStreamContainer?.height}")
                logoInStreamContainer?.height ?: 0
            }
            height = context.resources.displayMetrics.widthPixels
            val logoHeight = initialInfo.value!! * width / 100
            val logoWidth = (logoHeight * initialInfo.ratio!!).toInt()
            fullScreenHeight = initialInfo.value!! * height / 100
            val fullScreenLogoWidth = (fullScreenHeight * initialInfo.ratio!!).toInt()
            // In portrait the regular size is stored only when it is strictly smaller than the
            // full-screen size in both dimensions, and the full-screen size is always stored. In
            // landscape the regular computed size becomes the full-screen size. Any other
            // orientation value writes nothing.
            if (orientation == 1) {
                if (logoWidth < fullScreenLogoWidth && logoHeight < fullScreenHeight) {
                    media.mediaWidth = logoWidth
                    media.mediaHeight = logoHeight
                }
                media.mediaHeightFullScreen = fullScreenHeight
                media.mediaWidthFullScreen = fullScreenLogoWidth
            } else if (orientation == 2) {
                media.mediaHeightFullScreen = logoHeight
                media.mediaWidthFullScreen = logoWidth
            }
        } else {
            // Any base other than "height" takes this branch. The percentage applies to the
            // parent's width and to heightPixels, and the height is width ÷ ratio. Example: width
            // 1000, value 20, ratio 4 gives 200×50. With heightPixels 1920 the full-screen size is
            // 384×96.
            width = logoInStreamContainer?.parent?.let {
                it as View
                LoggerUtil.d(message = "Calculate width base on logoInStreamContainer?.parent?.width: ${it.width}")
                it.width
            } ?: run {
                LoggerUtil.d(message = "Calculate width base on logoInStreamContainer?.width: ${logoInStreamContainer?.width}")
                logoInStreamContainer?.width ?: 0
            }
            height = context.resources.displayMetrics.heightPixels
            val logoWidth = initialInfo.value!! * width / 100
            val logoHeight = (logoWidth / initialInfo.ratio!!).toInt()
            fullScreenWidth = initialInfo.value!! * height / 100
            fullScreenHeight = (fullScreenWidth / initialInfo.ratio!!).toInt()
            if (orientation == 1) {
                if (logoWidth < fullScreenWidth && logoHeight < fullScreenHeight) {
                    media.mediaWidth = logoWidth
                    media.mediaHeight = logoHeight
                }
                media.mediaHeightFullScreen = fullScreenHeight
                media.mediaWidthFullScreen = fullScreenWidth
            } else if (orientation == 2) {
                media.mediaHeightFullScreen = logoHeight
                media.mediaWidthFullScreen = logoWidth
            }
        }
    }
    fun generateViewId(): Int = View.generateViewId()
    /**
     * Returns the ANDROID_ID secure setting, which buildAdsTag sends as deviceOsId.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    /**
     * Walks every interface and address in enumeration order, skipping loopback, and returns the
     * first address of the requested family. A text address without ':' counts as IPv4. For IPv6
     * the '%' zone suffix is cut off and the rest is uppercased, so "fe80::1%wlan0" becomes
     * "FE80::1". It returns "" when nothing matches or an exception occurs.
     */
    @SuppressLint("DefaultLocale")
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress ?: continue
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%')
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim).uppercase(
                                        Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LoggerUtil.e(TAG, "getIPAddress: ${e}.message")
        }
        return ""
    }
    /**
     * Looks only at the interface named wlan0. Each byte becomes two uppercase hex digits followed
     * by a colon, and the trailing colon is dropped, so bytes 0x02, 0xAB give "02:AB". It returns
     * "" when there is no wlan0, no hardware address, or an exception.
     */
    fun getMacAddressWifi(): String {
        return try {
            val all: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (!nif.name.equals("wlan0")) continue
                val macBytes = nif.hardwareAddress ?: return ""
                val mac = StringBuilder()
                for (b in macBytes) {
                    mac.append(String.format("%02X:", b))
                }
                if (mac.isNotEmpty()) {
                    mac.deleteCharAt(mac.length - 1)
                }
                return mac.toString()
            }
            ""
        } catch (ignored: Exception) {
            return ""
        }
    }
    fun getOrientationName(orientation: Int): String {
        return when (orientation) {
            1 -> "Portrait"
            2 -> "Landscape"
            else -> "Not defined"
        }
    }
    /**
     * Hashes the Firebase instance id into a name-based UUID, so the same id always yields the
     * same UUID. If the lookup throws, the fixed fallback text is hashed instead, and every device
     * that hits that path gets the same UUID.
     */
    fun getUid(): String {
        val UniqueID = try {
            FirebaseInstanceId.getInstance().id
        } catch (e: Exception) {
            LoggerUtil.e(TAG, "getUid: ${e.message}")
            "CantDetect"
        }
        val UID = UUID.nameUUIDFromBytes(UniqueID.toByteArray())
        return UID.toString()
    }
    /**
     * Must run on the UI thread because it constructs a WebView. The WebView is destroyed right
     * after its user agent string is read. If that string is null, the cache stays null, the next
     * call builds another WebView, and this call returns "".
     */
    @UiThread
    fun getUserAgent(context: Context): String {
        if (userAgent == null) {
            val webView = WebView(context)
            val settings = webView.settings
            userAgent = settings?.userAgentString
            webView.destroy()
        }
        return userAgent.orEmpty()
    }
    /**
     * Each call uses a new Gson. Any parsing exception is logged and turned into a null result.
     */
    fun <T> jsonToObject(json: String?, type: Type?): T? {
        return try {
            return Gson().fromJson(json, type)
        } catch (exception: Exception) {
            LoggerUtil.e(message = "jsonToObject: ", throwable = exception)
            null
        }
    }
    fun nullToEmpty(nullString: String?): String = nullString ?: ""
    /**
     * Sizes are computed before the download check because the download dimensions come from them.
     * A media is downloaded only when includeDownloadMedia is true and it has no bitmap yet. The
     * full-screen size is preferred, then the regular size, and with neither positive nothing is
     * fetched. One RequestManager serves every download in the list.
     */
    fun processListMedias(context: Context, list: List<Media>?, includeDownloadMedia: Boolean = true, logoInStreamContainer: LogoInStreamContainer?, orientation: Int = 1) {
        val glide: RequestManager = Glide.with(context)
        list?.forEach { media: Media ->
            calculateSize(context, media, logoInStreamContainer, orientation)
            if (includeDownloadMedia && media.mediaBitmap == null) {
                if (media.mediaWidthFullScreen > 0 && media.mediaHeightFullScreen > 0) {
                    LoggerUtil.w(message = "download at full screen ${media.mediaWidthFullScreen} - ${media.mediaHeightFullScreen}: ${media.mediaUrl}")
                    GlideProvider.downloadBitmapWithSize(glide, media.mediaWidthFullScreen, media.mediaHeightFullScreen, media.mediaUrl, object : OnDownloadBitmapCompleted {
                        override fun onFail() {
                            LoggerUtil.i(message = "download at full screen fail: ${media.mediaUrl}")
                        }
                        override fun onSuccess(bitmap: Bitmap?) {
                            LoggerUtil.i(message = "download at full screen success: ${media.mediaUrl}")
                            // Assigned asynchronously, possibly after this method has returned. On
                            // failure the bitmap stays null, so a later call tries again.
                            media.mediaBitmap = bitmap
                        }
                    })
                } else if (media.mediaWidth > 0 && media.mediaHeight > 0) {
                    LoggerUtil.w(message = "download at regular: ${media.mediaUrl}")
                    GlideProvider.downloadBitmapWithSize(glide, media.mediaWidth, media.mediaHeight, media.mediaUrl, object : OnDownloadBitmapCompleted {
                        override fun onFail() {
                            LoggerUtil.i(message = "download at regular fail: ${media.mediaUrl}")
                        }
                        override fun onSuccess(bitmap: Bitmap?) {
                            LoggerUtil.i(message = "download at regular success: ${media.mediaUrl}")
                            media.mediaBitmap = bitmap
                        }
                    })
                }
            }
        }
    }
    /**
     * Declared inside Util, so it can be called as an extension only where Util is in scope. A
     * null list gives "null". Each item goes on its own line with a trailing comma, the last one
     * included: [a, b] gives "[\na,\nb,\n]".
     */
    fun List<Any>?.toClearString(): String {
        this ?: return "null"
        var listString = "[\n"
        this.forEach { itemInList: Any? -> listString += itemInList.toString() + ",\n" }
        return "$listString]"
    }
}
