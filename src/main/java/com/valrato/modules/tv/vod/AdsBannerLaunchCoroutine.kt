/*
 * Opens an ads-banner deeplink after first recording the banner-launch behavior and the UTM
 * tracking data for that link.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.deeplinkFromUrl
import com.valrato.modules.tv.features.mailbox.utils.utmTrackingFlow

private fun VodDetailFragment.AdsBannerLaunchCoroutine(deeplink: String) {
    vodTrackingProxy.behaviorForLaunchToOtherContentFromAdsBanner()
    utmTrackingFlow(trackingInfor, sharedPreferences, deeplink)
    deeplinkFromUrl(sharedPreferences, platform, this, deeplink, 0L)
}
