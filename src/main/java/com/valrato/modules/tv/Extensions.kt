package com.valrato.modules.tv

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.google.android.gms.cast.tv.CastReceiverContext
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.tv.handler.MenuHandler
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import org.json.JSONObject

/** A missing or null key gives null instead of a JSONException. */
fun JSONObject.getSafeString(name: String): String? = if (has(name) && !isNull(name)) optString(name) else null

fun JSONObject.getSafeLong(name: String): Long? = if (has(name) && !isNull(name)) optLong(name) else null

/** The installed version name of a package; empty when the package or the context is missing. */
fun getAppVersion(context: Context?, packageName: String?): String = try {
    context?.packageManager?.getPackageInfo(packageName.orEmpty(), 0)?.versionName.orEmpty()
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

@JvmName("contextAppVersion")
fun Context?.getAppVersion(packageName: String?): String = getAppVersion(this, packageName)

fun appInstalled(context: Context, packageName: String): Boolean = try {
    context.packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

@JvmName("contextAppInstalled")
fun Context.appInstalled(packageName: String): Boolean = appInstalled(this, packageName)

/** The count of the system's (Android TV) notifications; 0 where the system has no such provider. */
fun getNumberNotification(context: Context): Int = try {
    context.contentResolver.query(
        Uri.parse("content://com.android.tv.notifications.NotificationContentProvider/notifications/count"),
        null, null, null, null
    )?.use { if (it.moveToFirst()) it.getInt(0) else 0 } ?: 0
} catch (e: Exception) {
    0
}

/** Opens a link (a video page, a channel) in the given app; nothing happens if that app is not there. */
fun redirectLink(context: Context, packageName: String, link: String) {
    try {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (e: ActivityNotFoundException) {
    }
}

@JvmName("redirectLinkFrom")
fun Context.redirectLink(packageName: String, link: String) = redirectLink(this, packageName, link)

/** The smart-home app that the remote's life key opens (the same on every box). */
fun packageNameRogo(platform: Platform): String = "vn.rogo.smarthome"

/**
 * Opens the app whose package name is the item's id (leanback launcher first). From a context that
 * is not an activity's, newTask must be true. onLaunched runs only once the app has been started.
 */
fun Item.launchApp(
    context: Context,
    newTask: Boolean = false,
    sharedPreferences: SharedPreferences,
    onLaunched: () -> Unit = {}
) {
    val intent = context.packageManager.getLeanbackLaunchIntentForPackage(id)
        ?: context.packageManager.getLaunchIntentForPackage(id) ?: return
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
        onLaunched()
    } catch (e: ActivityNotFoundException) {
    }
}

/** A cast sender is answered only when it runs against the same API environment as this box. */
fun checkCastEnvironment(platformConfig: PlatformConfig, senderEnvironment: String): Boolean =
    senderEnvironment.equals(platformConfig.apiEnvironment.name, ignoreCase = true)

/** The sport interactive remind is shown every time on the staging environment. */
/** The DRM servers of the staging API (or forced so): the player sends its DRM requests in staging mode. */
fun isTDMStagingEnvironment(platformConfig: PlatformConfig, forceStaging: Boolean): Boolean =
    forceStaging || platformConfig.apiEnvironment == PlatformConfig.ApiEnvironment.STAGING

/** The interactive ads SDK runs against its test backend on the staging API. */
fun isAdsInteractiveStagingEnvironment(platformConfig: PlatformConfig): Boolean =
    platformConfig.apiEnvironment == PlatformConfig.ApiEnvironment.STAGING

fun isDebugModeSportInteractiveRemindHandler(platformConfig: PlatformConfig): Boolean =
    platformConfig.apiEnvironment == PlatformConfig.ApiEnvironment.STAGING

/** Stores the token of a login answer; a stored token is a logged-in user. */
fun updateUserToken(sharedPreferences: SharedPreferences, login: Login) {
    sharedPreferences.saveAccessToken(login.data?.accessToken.orEmpty())
    sharedPreferences.saveAccessTokenType(login.data?.accessTokenType.orEmpty())
    sharedPreferences.saveUserLogin(true)
}

@JvmName("updateUserTokenOf")
fun SharedPreferences.updateUserToken(login: Login) = updateUserToken(this, login)

/** The API environment as the tracking payload names it. */
fun PlatformConfig.toTrackingEnvironment(): String = apiEnvironment.name

/** Sends a message on the app's Cast channel to every connected sender. */
fun castConnectSendMessage(message: String) {
    try {
        CastReceiverContext.getInstance().sendMessage("urn:x-cast:com.example.cast.renretia", null, message)
    } catch (e: Exception) {
    }
}

/**
 * The id an error screen shows and its tracking event carries, so a support call can find the log:
 * the device kind (B box, T TV) and the time of the error.
 */
fun createIssueId(isBox: Boolean): String =
    (if (isBox) "B" else "T") + java.lang.Long.toString(System.currentTimeMillis(), 36).uppercase()

/** The Google notification entry replaces the app's own on a box whose configuration asks for it. */
fun configMenuGoogleNotification(sharedPreferences: SharedPreferences, platform: Platform): Boolean =
    platform is Box && sharedPreferences.configNotificationBoxType() == MenuHandler.SEARCH_NOTIFICATION_BOX_TYPE_GOOGLE

/** The Google search entry replaces the app's own on a box whose configuration asks for it. */
fun configMenuGoogleSearch(sharedPreferences: SharedPreferences, platform: Platform): Boolean =
    platform is Box && sharedPreferences.configSearchBoxType() == MenuHandler.SEARCH_NOTIFICATION_BOX_TYPE_GOOGLE

/** A duration in milliseconds as the countdowns show it: "02:05", or "01:02:05" past an hour. */
fun Long.convertTimeToString(): String = Utils.convertTime(this)
