package com.talmeza.app.tv.player

import android.os.Bundle
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.StreamResponse

/**
 * Runs the VIP or package warning flow for one stream response. It is a () -> Unit so it can be
 * passed as its own retry.
 */
internal class ShowValidateWarning(
    private val fragment: PlayerTvFragment,
    private val response: StreamResponse
) : () -> Unit {

    override fun invoke() {
        fragment.hideLoadingInPlayer()

        // A non-empty vipPlan opens VIP purchase directly. Otherwise the player error's retry
        // wraps this same object.
        if (response.data.vipPlan.isNotEmpty()) {
            fragment.openVipPurchase(response.data.vipPlan)
        } else {
            fragment.showErrorInPlayer(
                "Bạn vui lòng nâng cấp VIP để sử dụng dịch vụ",
                ValidateStream(this),
                fragment.player
            )
        }

        fragment.trackingPageView("warningsDialog")
        fragment.warningDialog.message = response.message
        fragment.warningDialog.positiveButtonTitle = fragment.getString(R.string.text_accept)
        fragment.warningDialog.negativeFunc = ShowIgnoreWarning(this)
        fragment.warningDialog.positiveFunc = {
            fragment.trackingControl("ui", fragment.getString(R.string.text_accept), "warningsDialog")
            val bundle = Bundle().apply {
                putString("PackageType", response.data.packageType)
                putString("PackageFromSource", "play")
                putString("channelId", fragment.channelDetail?.id ?: "")
            }
            // An empty packageType plays without a package instead of opening a purchase.
            if (response.data.packageType.isNotEmpty()) {
                fragment.startPackagePurchase(response.data.packageType)
            } else {
                fragment.playWithoutPackage()
            }
        }

        fragment.warningDialog.show(fragment.fragmentManager!!, "WarningDialog")
    }
}
