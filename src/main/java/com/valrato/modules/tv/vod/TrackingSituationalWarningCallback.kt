/*
 * Turns situational warning show and hide events into VOD tracking events, passing the fragment's
 * tracking proxy and info with the position and message unchanged.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.proxy.SituationalWarningProxy

class TrackingSituationalWarningCallback(private val fragment: VodDetailFragment) : SituationalWarningProxy.TrackingSituationalWarningProxy {
    override fun trackingHideSituationalWarning(position: Long, message: String) {
        fragment.vodTrackingProxy.postEventHideSituationalWarning(fragment.trackingProxy, fragment.trackingInfor, position, message)
    }

    override fun trackingShowSituationalWarning(position: Long, message: String) {
        fragment.vodTrackingProxy.postEventShowSituationalWarning(fragment.trackingProxy, fragment.trackingInfor, position, message)
    }
}
