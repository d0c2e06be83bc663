/*
 * Forwards show and hide events of situational warnings to the fragment's event tracking proxy.
 * Each event passes the fragment's tracking proxy and tracking info along with the warning id and
 * data.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.proxy.SituationalWarningProxy

class SituationalWarningListener(private val fragment: EventPlayerFragment) :
    SituationalWarningProxy.TrackingSituationalWarningProxy {
    override fun trackingHideSituationalWarning(idWarning: Long, data: String) {
        fragment.eventTrackingProxy.postEventHideSituationalWarning(
            fragment.trackingProxy, fragment.trackingInfor, idWarning, data
        )
    }

    override fun trackingShowSituationalWarning(idWarning: Long, data: String) {
        fragment.eventTrackingProxy.postEventShowSituationalWarning(
            fragment.trackingProxy, fragment.trackingInfor, idWarning, data
        )
    }
}
