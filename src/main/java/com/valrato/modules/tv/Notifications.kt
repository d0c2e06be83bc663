package com.valrato.modules.tv

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Keeps a local notification (logo, title, description) for the notification area and tells the
 * screens that one is shown, so a playing trailer stops under it.
 */
fun saveNotificationLocal(
    sharedPreferences: SharedPreferences,
    context: Context?,
    notificationLocal: SharedPreferences.NotificationLocal
) {
    sharedPreferences.refreshNotificationLocal(true, notificationLocal)
    context ?: return
    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("LocalBroadcastShowNotification"))
}

@JvmName("saveNotificationLocalOf")
fun SharedPreferences.saveNotificationLocal(context: Context?, notificationLocal: SharedPreferences.NotificationLocal) =
    saveNotificationLocal(this, context, notificationLocal)
