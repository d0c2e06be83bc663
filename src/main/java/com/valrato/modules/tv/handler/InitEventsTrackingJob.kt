/*
 * Updates the tracked screen name, using "Ads" when it is empty, then passes the deeplink first to
 * UTM tracking and then to deeplink handling.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.features.mailbox.utils.utmTrackingFlow

fun BlockFragment.trackInitEvents(screen: String, deeplink: String) {
    trackingProxy.updateScreen(name = screen.ifEmpty { "Ads" })
    utmTrackingFlow(trackingInfor, sharedPreferences, deeplink)
    deeplinkFromUrl(
        sharedPreferences,
        platform,
        this@trackInitEvents,
        deeplink,
        0L
    )
}
