package com.valrato.modules.tv

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Navigates only when the current destination (or one of its parent graphs) knows the action, so
 * a second press after the screen has already moved, or a controller of another graph, does nothing
 * instead of throwing.
 */
fun NavController.navigateSafe(direction: NavDirections, navOptions: NavOptions? = null) {
    try {
        navigate(direction, navOptions)
    } catch (e: IllegalArgumentException) {
        // The action or destination is unknown from here: nothing happens.
    }
}

/**
 * The id may be an action or a destination id, as NavController.navigate takes either.
 */
fun NavController.navigateSafe(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        // The action or destination is unknown from here: nothing happens.
    }
}

/**
 * Follows a deep link of the graphs (login OTP, payment flow); a link no destination declares
 * does nothing.
 */
fun NavController.navigateSafe(deepLink: Uri) {
    try {
        navigate(deepLink)
    } catch (e: IllegalArgumentException) {
        // No destination of this graph declares the link.
    }
}

/**
 * Adds the message the OTP screen shows under its title to a login or setting OTP deep link.
 */
@JvmName("deeplinkWithOtpDescription")
fun deeplinkAddOtpDescription(deeplink: String, otpDescription: String?): String =
    if (otpDescription.isNullOrEmpty()) deeplink else "$deeplink?otpDescription=${Uri.encode(otpDescription)}"

fun String.deeplinkAddOtpDescription(otpDescriptionReceive: String?): String =
    deeplinkAddOtpDescription(this, otpDescriptionReceive)

@JvmName("navigateSafeWith")
fun navigateSafe(view: NavController, directions: NavDirections, navOptions: NavOptions? = null) =
    view.navigateSafe(directions, navOptions)

fun navigateSafe(view: Fragment, directions: NavDirections) =
    view.findNavController().navigateSafe(directions)

fun Fragment.navigateToHome() {
    findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToHome())
}

/**
 * Opens the login graph through the global action; the arguments are the login destination's own.
 */
fun Fragment.navigateToLogin(
    idToPlay: String? = "",
    resultKey: String? = "",
    playDirect: Boolean = false,
    navigationId: Int = -1,
    popupToId: Int = -1,
    popUpToInclusive: Boolean = true,
    typeOfIdPlay: String? = "",
    blockTypeOfIdPlay: String? = "",
    isPlaySchedules: Boolean = false,
    idOfSchedules: String = "",
    navigationPayment: String = "",
    deepLinkBuyNoAds: String = "",
    loginInputPhoneDescription: String = "",
    loginInputPhoneVerifyToken: String = "",
    loginInputPhoneMode: Boolean = true,
) {
    findNavController().navigateSafe(
        WelcomeNavDirections.ActionGlobalToLogin(
            idToPlay, resultKey, playDirect, navigationId, popupToId, popUpToInclusive, typeOfIdPlay,
            blockTypeOfIdPlay, isPlaySchedules, idOfSchedules, navigationPayment, deepLinkBuyNoAds,
            loginInputPhoneDescription, loginInputPhoneVerifyToken, loginInputPhoneMode
        )
    )
}

fun Fragment.navigateToWarning(
    title: String? = "",
    message: String? = "",
    titlePosition: String? = "",
    titleNegation: String? = "",
    requestKey: String? = "",
    oneButton: Boolean = false,
    canBack: Boolean = true,
    type: String? = "",
    timeToRetry: Long = 0L,
    autoRetry: Boolean = false,
    enableButtonWhenCountDown: Boolean = true
) {
    findNavController().navigateSafe(
        WelcomeNavDirections.ActionGlobalToWarningDialog(
            title, message, titlePosition, titleNegation, requestKey, oneButton, canBack, type,
            timeToRetry, autoRetry, enableButtonWhenCountDown
        )
    )
}

fun Fragment.navigateToWarningFull(
    title: String? = "",
    message: String? = "",
    supportHint: String? = "",
    titlePosition: String? = "",
    titleNegation: String? = "",
    requestKey: String? = "",
    oneButton: Boolean = false,
    canBack: Boolean = true,
    timeToRetry: Long = 0L,
    dismissWhenOnStop: Boolean = false,
    showDebugInformation: Boolean = false,
    showDeviceInfo: Boolean = false,
    showSupportInfo: Boolean = false,
    type: String? = "",
    contentTitle: String? = "",
    showContactHotline: Boolean = false,
    backgroundColor: Int = -1,
    hideGuidelineBack: Boolean = false,
    layoutId: Int = -1,
    focusNegative: Boolean = false,
    errorCode: String? = "",
    showLoginQueueInformation: Boolean = false,
    loginQueueInformation: String? = "",
    loginQueueInformationTitle: String? = "",
) {
    findNavController().navigateSafe(
        WelcomeNavDirections.ActionGlobalToWarningFullDialog(
            title, message, supportHint, titlePosition, titleNegation, requestKey, oneButton, canBack,
            timeToRetry, dismissWhenOnStop, showDebugInformation, showDeviceInfo, showSupportInfo, type,
            contentTitle, showContactHotline, backgroundColor, hideGuidelineBack, layoutId, focusNegative,
            errorCode, showLoginQueueInformation, loginQueueInformation, loginQueueInformationTitle
        )
    )
}

fun Fragment.navigateToWarningRequiredVip(
    title: String? = "",
    requireVipImage: String? = "",
    message: String? = "",
    titlePosition: String? = "",
    titleNegation: String? = "",
    requestKey: String? = "",
    oneButton: Boolean = false,
    canBack: Boolean = true,
    deeplink: String = ""
) {
    findNavController().navigateSafe(
        WelcomeNavDirections.WarningRequiredVipDialogAction(
            title, requireVipImage, message, titlePosition, titleNegation, requestKey, oneButton, canBack,
            deeplink
        )
    )
}

/**
 * Opens the package preview of the payment graph, which leads on to the plans and gateways, through its deep link (a
 * destination inside another nested graph is out of reach by id): the preview's source screen, package type, content
 * id and payment text go in as the destination's arguments.
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.navigateToPreviewPackage(
    packageId: String,
    screen: String,
    fromPopup: String,
    channelSlug: String,
    popUpToId: Int,
    refItemId: String,
    trackingProxy: TrackingProxy,
    paymentStr: String,
    requirePopupToIdWhenPressNegative: Boolean
) {
    findNavController().navigateSafe(
        Uri.parse("https://tv.example/preview-package").buildUpon()
            .appendQueryParameter("packageId", packageId).appendQueryParameter("fromSource", screen)
            .appendQueryParameter("dcbPackageType", fromPopup).appendQueryParameter("idToPlay", channelSlug)
            .appendQueryParameter("popupToId", popUpToId.toString())
            .appendQueryParameter("requirePopupToIdWhenPressNegative", requirePopupToIdWhenPressNegative.toString())
            .appendQueryParameter("refId", refItemId).appendQueryParameter("navigationPayment", paymentStr)
            .build()
    )
}

/**
 * Where a destination id stands in the graphs (IActivity's login-queue popup rules): a null id
 * (no back stack entry) is in none of them.
 */
fun showingDialog(destinationId: Int?): Boolean = destinationId in listOf(
    R.id.warningDialog, R.id.warningFullDialog, R.id.warningLoginDialog, R.id.warningLogoutDialog,
    R.id.warningRequiredVipDialog, R.id.confirmPasswordDialog, R.id.confirmPasswordFullDialog, R.id.inputRegionDialog
)

fun inLoginFlow(destinationId: Int?): Boolean = destinationId in listOf(
    R.id.loginFragment, R.id.loginBlankFragment, R.id.loginInputPhoneFragment, R.id.loginInputPasswordFragment,
    R.id.loginVerifyOtpFragment, R.id.loginCreatePasswordFragment, R.id.loginQrCodeFragment, R.id.loginOverDeviceFragment
)

fun showPlayerFragment(destinationId: Int?): Boolean = destinationId in listOf(
    R.id.liveTvFragment, R.id.eventPlayerFragment
)

fun inWelcomeFlow(destinationId: Int?): Boolean = destinationId in listOf(
    R.id.welcomeFragment, R.id.landingPageFragment, R.id.tipGuideFragment, R.id.surveyWelcomeFragment
)

/**
 * Opens a URL of the app (a notification's, an ad banner's, an event trigger's) through the deep
 * links the graphs declare, after delayMillis when one is given. Returns false for an empty link
 * or one that no destination declares, so the caller can fall back.
 */
fun deeplinkFromUrl(
    sharedPreferences: SharedPreferences,
    platform: Platform,
    fragment: Fragment,
    deepLink: String?,
    delayMillis: Long = 0L
): Boolean {
    if (deepLink.isNullOrEmpty()) return false
    val uri = Uri.parse(deepLink)
    // the nearest graph, from this fragment's up through its parents', that declares the link (a page's own graph has none)
    val navController = fragment.findFragmentHaveDeepLink(uri)?.findNavController() ?: return false
    if (delayMillis > 0L) {
        return fragment.view?.postDelayed({ navController.navigateSafe(uri) }, delayMillis) ?: false
    }
    navController.navigateSafe(uri)
    return true
}

/**
 * The nearest fragment, from this one up through its parents, whose navigation graph declares a
 * deep link matching uri; null when none does.
 */
fun Fragment.findFragmentHaveDeepLink(uri: Uri): Fragment? {
    var fragment: Fragment? = this
    while (fragment != null) {
        val found = try {
            fragment.findNavController().graph.hasDeepLink(uri)
        } catch (e: IllegalStateException) {
            false
        }
        if (found) return fragment
        fragment = fragment.parentFragment
    }
    return null
}

@JvmName("findFragmentHaveDeepLinkFrom")
fun findFragmentHaveDeepLink(fragment: Fragment, uri: Uri): Fragment? = fragment.findFragmentHaveDeepLink(uri)

/**
 * The locked item (its position and the item) a login was asked for; the block screens open it
 * again once "LoginSuccessToUnlockItem" comes back.
 */
var itemToUnlock: Pair<Int, Item>? = null
