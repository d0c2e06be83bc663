/*
 * Forwards classify-content show events to event tracking, attaching the fragment's current
 * tracking proxy and tracking info to the given index and action.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.proxy.ClassifyContentProxy

class TrackingClassifyContentCallback(
    private val playerFragment: EventPlayerFragment
): ClassifyContentProxy.TrackingClassifyContentProxy {

    override fun trackingShowClassifyContent(index: Int, action: String) {
        playerFragment.eventTrackingProxy.postEventShowClassifyContent(
            playerFragment.trackingProxy,
            playerFragment.trackingInfor,
            index,
            action
        )
    }

}
