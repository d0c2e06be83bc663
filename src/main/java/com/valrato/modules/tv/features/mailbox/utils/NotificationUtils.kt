/*
 * Routes a tapped mailbox notification to a screen, opens a notification's detail dialog, and
 * reports mailbox opens to tracking. notificationItemClick picks a destination from the
 * notification type. If the type has no route, it falls back to the url or to the showContentView
 * callback, and it returns whether the click was handled. postEventOpenMailBox first writes screen
 * and sub-menu state into the TrackingProxy and may send one event. It then always passes the
 * notification url to utmTrackingFlow, which stores UTM campaign data in SharedPreferences when
 * the url carries it.
 */
package com.valrato.modules.tv.features.mailbox.utils

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.util.MailboxDetail
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.convertTimeToSession
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tracking.model.NotificationInfo
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.features.mailbox.MailBoxViewModel
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Types are matched as exact strings, so an unknown or differently cased type falls through to the
 * url branch. Each in-app navigation and content callback returns true, while deeplink cases
 * return whatever deeplinkFromUrl returns.
 */
fun Fragment.notificationItemClick(
    notification: Notification,
    platform: Platform,
    sharedPreferences: SharedPreferences,
    showContentView: (Notification) -> Unit = {}
): Boolean {
    return when (notification.type) {
        "eventtv", "event" -> {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToEventDetail(notification.typeId, notification.type, "")
            )
            true
        }

        "livetv" -> {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToLive(notification.typeId)
            )
            true
        }

        "vod" -> {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToVodDetail(notification.typeId)
            )
            true
        }

        // Game notifications are opened through their deeplink
        "mobigame", "eloplay" -> deeplinkFromUrl(sharedPreferences, platform, this, notification.url)

        "plan" -> {
            findNavController().navigateSafe(Uri.parse("https://tvapp.example/tai-khoan/ma-kich-hoat"))
            true
        }

        else -> {
            // For unknown types, a url containing the fixed game page path opens the play-or-share
            // screen directly, and any other url goes to deeplinkFromUrl. An empty url shows the
            // content through the callback, whose default does nothing but still yields true.
            if (notification.url.isNotEmpty()) {
                if(notification.url.contains("https://tvapp.example/su-kien/choi-hay-chia")){
                    findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToGamePlayOrShare())
                    true
                }
                else deeplinkFromUrl(sharedPreferences, platform, this, notification.url)
            } else {
                showContentView(notification)
                true
            }
        }
    }
}

fun Fragment.showMailboxContentDialog(
    data: MailboxDetail,
    category: String,
    requestKey: String = Utils.safeName(MailBoxViewModel.UiEvent.GetMailBoxDetail::class.java)
) {
    // requestKey defaults to a name derived from the GetMailBoxDetail event class, and the dialog
    // receives only the title, body and image of the detail.
    return findNavController().navigate(WelcomeNavDirections.actionGlobalToMailBoxContentDialog(requestKey, category, data.title, data.body, data.image))
}

/**
 * Only a campaign string containing the utm_source query start is stored. It is saved whole, with
 * a session derived from the current time, and trackingInfor is refreshed from preferences
 * afterwards. Any exception is logged and not rethrown to the caller.
 */
fun utmTrackingFlow(trackingInfor: Infor, sharedPreferences: SharedPreferences, deepLinkCampaign: String) {
    try {
        if (deepLinkCampaign.contains("?utm_source=")) {
            Logger.debug("UtmSelected -> $deepLinkCampaign")
            sharedPreferences.saveTrackingUtmValue(
                deepLinkCampaign,
                convertTimeToSession(System.currentTimeMillis()),
                "1",
                System.currentTimeMillis()
            )
            trackingInfor.updateUtmComponent(sharedPreferences)
        }
    } catch (e: Exception) {
        Logger.debug("UtmTracking -> ${e.message}")
    }
}

/**
 * Session, screen and sub-menu are updated even when sendEvent is false, and module id and name
 * fall back to HOME when empty. Example: an unread TOP notification sends Notification, OpenMail,
 * status 1, and a read general one sends General, status 2. A TOP_DELETE_ALL row sends ClearAll
 * without item fields.
 */
fun TrackingProxy.postEventOpenMailBox(
    sharedPreferences: SharedPreferences,
    trackingInfor: Infor,
    notification: Notification,
    subMenuId: String,
    isLandingPage: String = "1",
    sendEvent: Boolean = true,
) {
    updateFunctionSession(0)
    updateScreen("Inbox")
    updateSubMenuId(subMenuId)
    if (sendEvent) {
        if (notification.viewType == NotificationViewType.TOP_DELETE_ALL) {
            sendEvent(
                NotificationInfo(
                    trackingInfor,
                    "180",
                    moduleId().ifEmpty { "HOME" },
                    moduleName().ifEmpty { "HOME" },
                    "Notification",
                    "ClearAll",
                    isLandingPage = isLandingPage
                )
            )
        } else {
            sendEvent(
                NotificationInfo(
                    trackingInfor,
                    "180",
                    moduleId().ifEmpty { "HOME" },
                    moduleName().ifEmpty { "HOME" },
                    if (notification.viewType == NotificationViewType.TOP) "Notification" else "General",
                    "OpenMail",
                    itemId = notification.id ?: "",
                    itemName = notification.title,
                    isLandingPage = isLandingPage,
                    status = if(notification.isUnRead) "1" else "2",
                    subMenuId = subMenuId
                )
            )
        }
    }
    // Runs regardless of sendEvent, after the tracking state above has been set.
    utmTrackingFlow(trackingInfor, sharedPreferences, notification.url)
}
