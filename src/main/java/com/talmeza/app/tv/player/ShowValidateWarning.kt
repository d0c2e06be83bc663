/*
 * Reacts to a stream validation failure. It hides the player loading, then either opens the
 * purchase for the required plan or shows a player error. In both cases it then tracks the page
 * view and configures the shared warning dialog, then shows it. Accepting the dialog repeats the
 * plan check, and cancelling it goes to ShowIgnoreWarningAction wrapping this object.
 */
package com.talmeza.app.tv.player

import android.os.Bundle
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.StreamResponse

internal class ShowValidateWarning(
    val fragment: PlayerTvFragment,
    private val response: StreamResponse
) : () -> Unit {

    override fun invoke() {
        fragment.hiddenLoadingInPlayer()

        // A required plan opens its purchase directly. Otherwise the player error's retry
        // wraps this same object.
        if (response.data.requireVipPlan.isNotEmpty()) {
            fragment.startPackagePurchase(response.data.requireVipPlan)
        } else {
            fragment.showErrorInPlayer(
                "Bạn vui lòng nâng cấp VIP để sử dụng dịch vụ",
                ValidateStreamAction(this),
                fragment.player
            )
        }

        // The dialog is reconfigured on every invocation, so its message, button title and actions
        // always come from the latest response.
        fragment.trackingPageView("warningsDialog")
        fragment.warningsDialog.message = response.message
        fragment.warningsDialog.positiveButtonTitle = fragment.getString(R.string.text_accept)
        fragment.warningsDialog.negativeFunc = ShowIgnoreWarningAction(this)
        // The accept action reads response when it is tapped, not when the dialog is built, and
        // logs the tap before it acts.
        fragment.warningsDialog.positiveFunc = {
            fragment.trackingControl("ui", fragment.getString(R.string.text_accept), "warningsDialog")
            val bundle = Bundle().apply {
                putString("PackageType", response.data.requireVipPlan)
                putString("PackageFromSource", "play")
                putString("channelId", fragment.channelDetail?.id ?: "")
            }
            // An empty required plan plays without a package instead of opening a purchase.
            if (response.data.requireVipPlan.isNotEmpty()) {
                fragment.startPackagePurchase(response.data.requireVipPlan)
            } else {
                fragment.playWithoutPackage()
            }
        }

        // The fragment must be attached here, because fragmentManager!! throws otherwise.
        fragment.warningsDialog.show(fragment.fragmentManager!!, "WarningDialog")
    }
}
