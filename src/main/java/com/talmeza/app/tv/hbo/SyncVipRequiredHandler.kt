/*
 * Asks the fragment to parse the VIP-required JSON, supplying a success callback that shows the
 * VIP error and a callback that hides loading.
 */
package com.talmeza.app.tv.hbo

internal class SyncVipRequiredHandler(
    val observer: SyncFollowObserver,
) {

    fun onVipRequired(message: String, jsonResponse: String) {
        observer.subscriber.fragment.parseRequiredVip(
            jsonResponse,
            SyncVipResponseHandler(this, message, jsonResponse)::onVipResponse,
            SyncHideLoadingAction(this)::hideLoading,
        )
    }
}
