/*
 * Drives the preview flow for live and event playback. It holds the latest RequiredVip and a
 * Request describing the host fragment and payment target, and turns them into dialog texts,
 * player-control data and navigation. The fragment supplies state through updateRequiredVip and
 * updateRequestPayment. Every action below first checks isPreviewVideo, so once reset clears the
 * stored RequiredVip they all return false or null and do nothing. Dialog texts come from
 * SharedPreferences config values and fall back to built-in strings when a value is empty.
 */
package com.valrato.modules.tv.provider.feature.preview

import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.event.EventPlayerFragment
import com.valrato.modules.tv.event.EventPlayerFragmentDirections
import com.valrato.modules.tv.live.LiveTvFragment
import com.valrato.modules.tv.live.LiveTvFragmentDirections
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToPreviewPackage
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.util.fplay.SharedPreferences
import payment.NavigationPaymentStrings

/**
 * request is a var so updateRequestPayment can swap in a copy; the navigation methods read it at
 * call time, so a payment update made before navigateToPayment is picked up.
 */
class PreviewVideoLiveProvider(
    var request: PreviewVideoProvider.Request,
    val sharedPreferences: SharedPreferences
) : PreviewVideoProvider {

    /**
     * Null until updateRequiredVip is called and again after reset; its enablePreview flag gates
     * every preview action in this class.
     */
    private var requiredVip: RequiredVip? = null

    // Title, subtitle and button text for the end-of-preview dialog.
    fun buildEndPreviewTexts(): Triple<String, String, String> {
        // With no RequiredVip or no message, title and subtitle both become empty strings, while
        // the button text still resolves.
        val message = requiredVip?.requiredVipMessage
        val title = message?.title ?: ""
        val subtitle = message?.subtitle ?: ""
        // ifEmpty replaces only an empty config value with the built-in label; a non-empty value
        // is used as is.
        val buttonText = sharedPreferences.configTextButtonBuyPackage().ifEmpty { "Đăng ký" }
        return Triple(title, subtitle, buttonText)
    }

    // Warning text and button text for the preview reminder dialog.
    fun buildPreviewDialogTexts(): Pair<String, String> {
        // Same fallback rule as the button label: the built-in warning text applies only when the
        // config value is empty.
        val warningText = sharedPreferences.configMessageBuyPackageForChannel().ifEmpty {
            "Bạn đang xem trước một phần nội dung. Vui lòng đăng ký dịch vụ để xem trọn vẹn."
        }
        val buttonText = sharedPreferences.configTextButtonBuyPackage().ifEmpty { "Đăng ký" }
        return Pair(warningText, buttonText)
    }

    override fun updateRequestPayment(payment: PreviewVideoProvider.Request.Payment) {
        // Only payment changes; fragment, tracking proxy and popup id stay as given at
        // construction.
        request = request.copy(payment = payment)
    }

    override fun updateRequiredVip(vip: RequiredVip?) {
        requiredVip = vip
    }

    override fun requiredVip() = requiredVip

    /**
     * enablePreview must be exactly true; a null RequiredVip gives false.
     */
    override fun isPreviewVideo() = requiredVip?.enablePreview == true

    override fun reset(): Boolean {
        // Always returns true; afterwards isPreviewVideo is false until a new RequiredVip arrives.
        requiredVip = null
        return true
    }

    override fun playPreviewVideo(
        vip: RequiredVip?,
        callPlayFuncFromFragment: (RequiredVip) -> Boolean
    ): Boolean {
        // The stored RequiredVip must allow preview and the passed vip must be non-null; the
        // callback receives the passed vip, not the stored one, and its result is returned.
        if (isPreviewVideo() && vip != null) {
            return callPlayFuncFromFragment(vip)
        }
        return false
    }

    override fun createPreviewVideoForPlayerController(): PlayerControlView.Data.PreviewVideo? {
        if (!isPreviewVideo()) return null
        // Only the third text, the button label, is needed by the player control.
        val (_, _, buttonText) = buildEndPreviewTexts()
        return PlayerControlView.Data.PreviewVideo(buttonText)
    }

    override fun requirePopupToIdWhenPressNegative() = request.requirePopupToIdWhenPressNegative

    override fun navigateToPayment(): Boolean {
        if (!isPreviewVideo()) return false
        // The local copy pins one request, so payment fields and tracking proxy come from the same
        // snapshot.
        val request = request
        val payment = request.payment
        // The same package id, play id, ref item id, screen, popup source and popupToId go both
        // into the direct arguments and into the serialized Navigation.Payment string, so the two
        // descriptions agree.
        request.fragment.navigateToPreviewPackage(
            packageId = payment.packageId,
            screen = "play",
            fromPopup = "svod",
            channelSlug = payment.idToPlay,
            popUpToId = popupToId(),
            refItemId = payment.refItemId,
            trackingProxy = request.trackingProxy,
            paymentStr = createNavigationPaymentStr(
                Navigation.Payment(
                    payment.packageId,
                    payment.idToPlay,
                    "",
                    "",
                    "svod",
                    popupToId(),
                    payment.refItemId,
                    "play",
                    true,
                    false,
                    "live"
                )
            ),
            requirePopupToIdWhenPressNegative = requirePopupToIdWhenPressNegative()
        )
        return true
    }

    override fun navigateToPreviewVideoDialog(): Boolean {
        if (!isPreviewVideo()) return false
        val request = request
        val (warningText, buttonText) = buildPreviewDialogTexts()
        // Only LiveTvFragment and EventPlayerFragment have a generated action to the preview
        // graph; both pass the same message and button label.
        when (val fragment = request.fragment) {
            is LiveTvFragment -> {
                fragment.findNavController().navigateSafe(
                    direction = LiveTvFragmentDirections.actionLiveTvFragmentToPreviewVideoNav(
                        message = warningText,
                        titleButton = buttonText
                    )
                )
            }

            is EventPlayerFragment -> {
                fragment.findNavController().navigateSafe(
                    direction = EventPlayerFragmentDirections.actionEventPlayerFragmentToPreviewVideoNav(
                        message = warningText,
                        titleButton = buttonText
                    )
                )
            }
        }
        return true
    }

    override fun navigateToEndPreviewVideoDialog(): Boolean {
        if (!isPreviewVideo()) return false
        val request = request
        val (warningTitle, warningText, buttonText) = buildEndPreviewTexts()
        // The request key lets the host listen for this dialog's result; the negative button uses
        // a fixed label.
        request.fragment.navigateToWarningFull(
            title = warningTitle,
            message = warningText,
            titleNegation = "Thoát",
            titlePosition = buttonText,
            requestKey = "EndPreviewVideoDialog",
        )
        return true
    }

    override fun hidePreviewVideoDialog(): Boolean {
        if (!isPreviewVideo()) return false
        val request = request
        // findNavController throws when no NavController is reachable, so any exception yields
        // false instead of crashing.
        return try {
            val fragment = request.fragment
            // A fragment that is not added has no back stack to pop.
            if (fragment.isAdded) {
                val currentDestination: NavDestination? = request.fragment.findNavController().currentDestination
                // navigateUp runs only when the reminder dialog is on top, so another screen is
                // never popped by mistake.
                if (currentDestination != null && currentDestination.id == R.id.previewVideoRemindDialog) {
                    fragment.findNavController().navigateUp()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun hideEndPreviewVideoDialog(): Boolean {
        if (!isPreviewVideo()) return false
        val request = request
        return try {
            val fragment = request.fragment
            if (fragment.isAdded) {
                val currentDestination: NavDestination? = request.fragment.findNavController().currentDestination
                // Same pattern as hidePreviewVideoDialog, but it matches the full warning dialog
                // destination.
                if (currentDestination != null && currentDestination.id == R.id.warningFullDialog) {
                    fragment.findNavController().navigateUp()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Delegates to NavigationPaymentStrings and passes this provider along with the payment.
     */
    override fun createNavigationPaymentStr(payment: Navigation.Payment): String =
        NavigationPaymentStrings.createNavigationPaymentStr(this, payment)

    override fun popupToId() = request.popupToId

}
