/*
 * Routes a fragment once login completes. processNavigation first signals a fragment result. It
 * then either pops back to the login screens and tries the buy-no-ads and payment routes before
 * falling back to a direct destination, or it navigates straight to a destination. Last, it may
 * open a partner app with the token or the user details. Every navigate call here uses the same
 * argument builder, so destinations always receive the same six keys.
 */
package com.valrato.modules.tv.handler.login

import android.content.Context
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToBuyAdsPackage
import com.valrato.modules.tv.navigateToWarningRequiredVip
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.tv.preview_video.PreviewVideoGenerals
import com.valrato.modules.util.fplay.log.Logger

class LoginNavigationHandler(private val fragment: Fragment) {

    /**
     * With popUpLogin true, the phone-input screen is popped as well; with false, it stays on top.
     */
    fun navigationToInputPhone(popUpLogin: Boolean = true) {
        fragment.findNavController().popBackStack(
            R.id.loginInputPhoneV2Fragment,
            popUpLogin
        )
    }

    fun navigationToLogin(popUpLogin: Boolean = true) {
        fragment.findNavController().let { controller ->
            try {
                // Throws IllegalArgumentException when the login screen is not on the back stack,
                // which sends control to the phone-input fallback.
                controller.getBackStackEntry(R.id.loginV2Fragment)
            } catch (e: IllegalArgumentException) {
                controller.popBackStack(R.id.loginInputPhoneV2Fragment, popUpLogin)
                return
            }
            controller.popBackStack(R.id.loginV2Fragment, popUpLogin)
        }
    }

    /**
     * Null ids and types are stored as null entries under their keys.
     */
    fun buildArguments(
        id: String?,
        playDirect: Boolean,
        type: String?,
        blockType: String?,
        isPlaySchedules: Boolean,
        idOfSchedules: String?,
    ) = bundleOf(
        "id" to id,
        "playDirect" to playDirect,
        "type" to type,
        "blockType" to blockType,
        "isPlaySchedules" to isPlaySchedules,
        "idOfSchedules" to idOfSchedules
    )

    fun fadeNavOptions() =
        NavOptions.Builder()
            .setEnterAnim(R.anim.fade_out)
            .setExitAnim(R.anim.fade_in)
            .setPopEnterAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_in)
            .build()

    /**
     * In both calls here the navigation target is popUpToId itself. With inclusive true, the
     * existing copy is popped first, so only the new one remains. With inclusive false, the old
     * copy stays beneath the new one.
     */
    fun popUpNavOptions(popUpToId: Int, inclusive: Boolean) =
        NavOptions.Builder()
            .setEnterAnim(R.anim.fade_out)
            .setExitAnim(R.anim.fade_in)
            .setPopEnterAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_in)
            .setPopUpTo(popUpToId, inclusive)
            .build()

    /**
     * Prefers the TV launcher intent and falls back to the regular launcher intent. A missing app,
     * or any exception while starting it, shows the same toast, and a null context does nothing.
     */
    fun launchPartnerWithToken(
        context: Context?,
        packageName: String,
        accessToken: String,
    ) {
        try {
            context?.let { ctx ->
                (ctx.packageManager.getLeanbackLaunchIntentForPackage(packageName)
                    ?: ctx.packageManager.getLaunchIntentForPackage(packageName))?.apply {
                    putExtra("ACCESS_TOKEN", accessToken)
                }?.also { ctx.startActivity(it) }
                 ?: Toast.makeText(ctx, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same lookup and toast handling as launchPartnerWithToken, but passes the user id,
     * phone and name as extras instead of a token.
     */
    fun launchPartnerWithUserInfo(
        context: Context?,
        packageName: String,
        userId: String,
        userName: String,
        userPhone: String,
    ) {
        try {
            context?.let { ctx ->
                (ctx.packageManager.getLeanbackLaunchIntentForPackage(packageName)
                    ?: ctx.packageManager.getLaunchIntentForPackage(packageName))?.apply {
                    putExtra("userIdPartner", userId)
                    putExtra("userPhonePartner", userPhone)
                    putExtra("userNamePartner", userName)
                }?.also { ctx.startActivity(it) }
                 ?: Toast.makeText(ctx, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, "Ứng dụng không tồn tại", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true when it navigated, so processNavigation skips its direct navigation. A
     * non-empty buy-no-ads deep link wins over payment data, and null or empty values for both
     * return false.
     */
    fun handlePaymentNavigation(
        shouldNavigateToPayment: Boolean,
        navigationPaymentData: String?,
        destinationId: Int,
        inclusive: Boolean,
        idToPlay: String?,
        playDirect: Boolean,
        type: String?,
        blockType: String?,
        isPlaySchedules: Boolean,
        idOfSchedules: String?,
        deepLinkBuyNoAds: String?,
    ): Boolean {
        deepLinkBuyNoAds?.let {
            if (it.isNotEmpty()) {
                navigateToBuyAdsPackage(
                    fragment = fragment,
                    id = idToPlay,
                    typeRoll = destinationId,
                    deepLinkBuyNoAds = it
                )
                return true
            }
        }
        navigationPaymentData?.let { navData ->
            if (navData.isNotEmpty()) {
                Logger.debug("navigationPaymentData: $navData shouldNavigateToPayment: $shouldNavigateToPayment")
                // When payment is not needed, the flag in PreviewVideoGenerals is set to true
                // before navigating to destinationId with the same arguments and pop-up options as
                // processNavigation's own path.
                if (!shouldNavigateToPayment) {
                    PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
                    fragment.findNavController().navigate(
                        destinationId,
                        buildArguments(
                            idToPlay,
                            playDirect,
                            type,
                            blockType,
                            isPlaySchedules,
                            idOfSchedules
                        ),
                        popUpNavOptions(destinationId, inclusive)
                    )
                } else {
                    // A payload that Gson cannot parse, or that parses to null, returns false and
                    // leaves the fallback to the caller.
                    try { Gson().fromJson(navData, Navigation.Payment::class.java) } catch (_: Exception) { null } ?: return false
                    // The VIP warning dialog takes no payment arguments: a payload that does not parse stays here.
                    fragment.navigateToWarningRequiredVip()
                }
                return true
            }
        }
        return false
    }

    /**
     * An empty string means absent for resultKey, the partner package names and the deep link, and
     * -1 means no destination for both id parameters.
     */
    fun processNavigation(
        resultKey: String,
        directDestinationId: Int,
        destinationId: Int,
        inclusive: Boolean,
        idToPlay: String,
        playDirect: Boolean,
        type: String,
        blockType: String,
        isPlaySchedules: Boolean,
        idOfSchedules: String,
        packageNamePartner: String,
        packageNamePartnerInHouse: String,
        shouldNavigateToPayment: Boolean,
        navigationPaymentData: String,
        accessToken: String,
        userId: String,
        userName: String,
        userPhone: String,
        deepLinkBuyNoAds: String,
    ) {
        if (resultKey.isNotEmpty()) {
            // Listeners registered under resultKey receive a bundle that maps that same key to
            // true.
            fragment.setFragmentResult(resultKey, bundleOf(resultKey to true))
        }

        if (directDestinationId != -1) {
            // Popping back first, inclusive by default, means the next destination is pushed above
            // whatever sat below the login screens.
            navigationToLogin()

            val navigationHandled = handlePaymentNavigation(
                shouldNavigateToPayment,
                navigationPaymentData,
                destinationId,
                inclusive,
                idToPlay,
                playDirect,
                type,
                blockType,
                isPlaySchedules,
                idOfSchedules,
                deepLinkBuyNoAds
            )

            // Example: with no deep link and empty payment data, handlePaymentNavigation returns
            // false and the direct destination opens with fade animations.
            if (!navigationHandled) {
                fragment.findNavController().navigate(
                    directDestinationId,
                    buildArguments(
                        idToPlay,
                        playDirect,
                        type,
                        blockType,
                        isPlaySchedules,
                        idOfSchedules
                    ),
                    fadeNavOptions()
                )
            }
        } else {
            // Without either destination, the flow only leaves the login screens.
            if (destinationId == -1) {
                navigationToLogin()
            } else {
                fragment.findNavController().navigate(
                    destinationId,
                    buildArguments(
                        idToPlay,
                        playDirect,
                        type,
                        blockType,
                        isPlaySchedules,
                        idOfSchedules
                    ),
                    popUpNavOptions(destinationId, inclusive)
                )
            }
        }

        // Runs after whichever navigation happened. The external partner package takes precedence,
        // and the in-house one is used only when the first is empty.
        if (packageNamePartner.isNotEmpty()) {
            launchPartnerWithToken(fragment.context, packageNamePartner, accessToken)
        } else if (packageNamePartnerInHouse.isNotEmpty()) {
            launchPartnerWithUserInfo(
                fragment.context,
                packageNamePartnerInHouse,
                userId,
                userName,
                userPhone
            )
        }
    }
}
