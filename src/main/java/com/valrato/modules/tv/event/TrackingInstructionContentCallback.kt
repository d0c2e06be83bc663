/*
 * Reports shown instruction content to event tracking as a snack-bar content event, with the given
 * data sent as its url.
 */
package com.valrato.modules.tv.event

import com.valrato.modules.tv.proxy.InstructionContentProxy

class TrackingInstructionContentCallback(
    private val playerFragment: EventPlayerFragment
) : InstructionContentProxy.TrackingInstructionContentProxy {
    override fun trackingShowInstructionContent(data: String, isTabLinkPopup: Boolean) {
        // When contentEvent is null, the item id is sent as an empty string.
        playerFragment.eventTrackingProxy.postEventShowSnackBarContent(
            trackingProxy = playerFragment.trackingProxy,
            infor = playerFragment.trackingInfor,
            itemId = playerFragment.contentEvent?.id ?: "",
            url = data
        )
    }
}
