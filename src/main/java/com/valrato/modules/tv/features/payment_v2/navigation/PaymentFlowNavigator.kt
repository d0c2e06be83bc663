/*
 * Routes into and out of the payment flow. Entry builds a deeplink URL from a package id and
 * sub-path and hands it to the NavController. Exit sends a fragment back to a chosen destination
 * with playback arguments, or home when there is no content id, and sets a preview flag only when
 * it navigates to that destination.
 */
package com.valrato.modules.tv.features.payment_v2.navigation

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.preview_video.PreviewVideoGenerals
import com.valrato.modules.util.fplay.log.Logger

object PaymentFlowNavigator {

    /**
     * An empty subPath leaves a trailing slash; a null one is interpolated as the text null, so
     * ("p1", null) gives .../dich-vu/p1/null.
     */
    fun deeplinkLaunchToPaymentFlow(packageId: String, subPath: String? = "") =
        "https://tv.example/dich-vu/${packageId}/${subPath}"

    fun NavController.navigateToPayment(packageId: String, subPath: String? = "") {
        val paymentDeeplink = deeplinkLaunchToPaymentFlow(packageId, subPath)

        if (paymentDeeplink.isNotEmpty()) {
            Logger.debug(paymentDeeplink)
            navigateSafe(Uri.parse(paymentDeeplink))
        }
    }

    fun Fragment.navigateToStartPointPayment(
        destinationId: Int,
        popUpToInclusive: Boolean,
        idToPlay: String,
        playDirect: Boolean,
        eventType: String,
        dataType: String,
        isPlaySchedules: Boolean,
        idOfSchedules: String,
        launchSource: Int,
    ) {
        // check idToPlay. If empty navigate to home, else try to navigate to startPoint
        if (idToPlay.isNotEmpty()) {
            PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
            // With popUpToInclusive true, an existing destinationId entry is popped before the new
            // one is pushed, leaving one copy; with false it stays beneath the new entry.
            val builder: NavOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_out)
                .setExitAnim(R.anim.fade_in)
                .setPopEnterAnim(R.anim.fade_out)
                .setPopExitAnim(R.anim.fade_in)
                .setPopUpTo(destinationId, popUpToInclusive)
                .build()

            // Bundle keys differ from parameter names: type holds eventType and blockType holds
            // dataType. launchFrom is buy_preview_package only when launchSource is 1, so 0 or 2
            // give buy_package.
            findNavController().navigate(
                destinationId,
                bundleOf(
                    "id" to idToPlay,
                    "playDirect" to playDirect,
                    "type" to eventType,
                    "blockType" to dataType,
                    "isPlaySchedules" to isPlaySchedules,
                    "idOfSchedules" to idOfSchedules,
                    "launchFrom" to if (launchSource == 1) "buy_preview_package" else "buy_package"
                ),
                builder,
            )
        } else {
            navigateToHome()
        }
    }
}
