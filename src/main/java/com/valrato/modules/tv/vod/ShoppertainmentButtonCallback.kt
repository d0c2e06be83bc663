/*
 * Passes shoppertainment proxy button events to the fragment. Hiding only hides the button.
 * Showing first hides and resets the player overlays, then shows the button with the request
 * image, stores the request and posts a show-content tracking event.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.player.model.ShoppertainmentRequest
import com.valrato.modules.tv.shoppertainment.ShoppertainmentProxy

class ShoppertainmentButtonCallback(private val fragment: VodDetailFragment) : ShoppertainmentProxy.ShoppertainmentButtonAction {
    override fun hideButton() {
        fragment.hideShoppertainmentButton()
    }

    override fun showButton(request: ShoppertainmentRequest.Request, showContent: Boolean) {
        fragment.hidePlayerOverlays()
        fragment.resetPlayerOverlays()
        fragment.showShoppertainmentButton(showContent, request.image)
        fragment.updateShoppertainmentRequest(request)
        fragment.vodTrackingProxy.postEventShowShoppertainmentContent(fragment.trackingProxy, fragment.trackingInfor, request.id, request.chapterId, fragment.currentVodId)
    }
}
