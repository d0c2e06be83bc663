/*
 * Defines the contract a screen uses to run content preview. A Request bundles the host fragment,
 * payment target, tracking proxy and back-stack target. The methods update preview state, start
 * playback, and open or close the preview and payment screens, each returning a Boolean that
 * reports whether it acted.
 */
package com.valrato.modules.tv.provider.feature.preview

import androidx.fragment.app.Fragment
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tv.navigation.Navigation

interface PreviewVideoProvider {

    data class Request(
        val fragment: Fragment,
        val payment: Payment = Payment(),
        val trackingProxy: TrackingProxy,
        val popupToId: Int,
        val requirePopupToIdWhenPressNegative: Boolean = false
    ) {
        /**
         * All Payment fields default to empty strings, so a Request built without payment carries
         * empty ids until updateRequestPayment replaces them.
         */
        data class Payment(
            val packageId: String = "",
            val idToPlay: String = "",
            val refItemId: String = ""
        )
    }

    fun updateRequestPayment(payment: Request.Payment)
    fun updateRequiredVip(vip: RequiredVip?)
    fun requiredVip(): RequiredVip?
    fun isPreviewVideo(): Boolean
    fun reset(): Boolean
    fun playPreviewVideo(
        vip: RequiredVip?,
        callPlayFuncFromFragment: (RequiredVip) -> Boolean
    ): Boolean

    fun createPreviewVideoForPlayerController(): PlayerControlView.Data.PreviewVideo?
    fun requirePopupToIdWhenPressNegative(): Boolean
    fun navigateToPayment(): Boolean
    fun navigateToPreviewVideoDialog(): Boolean

    fun navigateToEndPreviewVideoDialog(): Boolean
    fun hidePreviewVideoDialog(): Boolean
    fun hideEndPreviewVideoDialog(): Boolean

    fun createNavigationPaymentStr(payment: Navigation.Payment): String
    fun popupToId(): Int

}
