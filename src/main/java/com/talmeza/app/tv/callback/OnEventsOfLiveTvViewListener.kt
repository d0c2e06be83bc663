/*
 * Callbacks from a live TV channel view: a channel click whose parameters default to empty or
 * false so callers pass only what they have, a retry request, and a payment package choice.
 */
package com.talmeza.app.tv.callback

import com.talmeza.modules.core.model.PaymentPackage

interface OnEventsOfLiveTvViewListener {
    /**
     * Notify the channel item clicked
     */
    fun onClickChannelItemInChannels(channelId: String = "", isLocked: Boolean = false, contentItemId: String = "", contentPlayUrl: String = "", title: String = "")

    fun onRetryRequested()

    fun onPackageSelected(packageItem: PaymentPackage)
}
