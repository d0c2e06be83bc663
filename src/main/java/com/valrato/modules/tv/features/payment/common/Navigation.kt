/*
 * Lets the screens inside the payment gateway reach their enclosing PaymentGatewayFragment and
 * pass it requests for focus, navigation, dialogs, result tracking and debug info. Each forwarding
 * helper climbs two levels. The screen's parent must be a NavHostFragment. That host's parent is
 * type-checked, and the request is dropped when it is not a PaymentGatewayFragment. paymentSuccess
 * instead saves a local notification and then runs the caller's callback.
 * showInputEdittextDialogFragment navigates through the screen's own nav controller. The plain
 * overloads take the fragment as an argument and delegate to the extensions.
 */
package com.valrato.modules.tv.features.payment.common

import android.text.InputType
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.tv.PaymentNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.fplay.SharedPreferences

object  Navigation {

    /**
     * A missing grandparent, or one of another type, makes this a no-op. A parent that is not a
     * NavHostFragment fails the cast and throws instead. The helpers below that forward to the
     * gateway use the same lookup.
     */
    fun Fragment.focusGatewayMenu() {
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    parentFragment.focusGatewayMenu()
                }
            }
    }

    fun Fragment.paymentSuccess(
        sharedPreferences: SharedPreferences,
        packagePlan: PackagePlan,
        description: String? = "",
        gatewayInfo: String = "",
        callback: () -> Unit = {}
    ) {
        // The notification is always typed "payment" and titled from a resource. The gateway info
        // becomes its logo, so the default empty string leaves the logo empty.
        saveNotificationLocal(
            sharedPreferences, context, SharedPreferences.NotificationLocal(
                logo = gatewayInfo,
                title = getString(R.string.payment_notification_title),
                des = if (description.isNullOrEmpty()) {
                    String.format(
                        getString(R.string.payment_notification_des),
                        "${packagePlan.name} ",
                    )
                } else {
                    description
                },
                type = "payment"
            )
        )
        // The callback runs synchronously, only after the notification has been handed to
        // saveNotificationLocal.
        callback()
    }

    /**
     * Each field defaults to an empty string, so a caller can pass only what it knows, for example
     * just an error code.
     */
    fun Fragment.postDebugInfoEvent(errorCode: String = "", errorMessage: String = "", url: String = "") {
        (parentFragment as NavHostFragment).parentFragment?.let { parentFragment ->
            if (parentFragment is PaymentGatewayFragment) {
                parentFragment.postDebugInfo(errorCode, errorMessage, url)
            }
        }
    }

    /**
     * The result may be Success, TimeOut or Fail. Fail carries its own error code and message, and
     * the gateway name defaults to empty.
     */
    fun Fragment.postTrackingEventPaymentResult(gateway: String = "", result: TrackingPaymentResult) {
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    parentFragment.postEventPaymentResult(gateway, result)
                }
            }
    }

    fun Fragment.redirectToHome() {
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    parentFragment.redirectToHomeScreen()
                }
            }
    }

    fun Fragment.redirectToLoginFromGateway() {
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    parentFragment.redirectToLoginScreen()
                }
            }
    }

    fun Fragment.redirectToPolicyDialog() {
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    parentFragment.navigationToPolicyDialog()
                }
            }
    }

    /**
     * The default titleNegative is read from this fragment's resources when the call is made.
     * The gateway screens name the texts and the request key in their own words (errorText,
     * detailMessage, resultKey, ...): the texts given are shown one a line, and the first key given
     * is passed on. Every other value is passed on to the gateway fragment unchanged.
     */
    fun Fragment.redirectToWarningDialog(
        title: String? = null,
        message: String? = null,
        titleNegative: String = getString(R.string.payment__text_go_to_home),
        titlePositive: String? = null,
        requestKey: String? = null,
        hasCloseButton: Boolean = false,
        isDismissible: Boolean = true,
        headerText: String? = null,
        detailMessage: String? = null,
        details: String? = null,
        errorText: String? = null,
        customMessage: String? = null,
        messageText: String? = null,
        finishedKey: String? = null,
        resultKey: String? = null
    ) {
        // The non-empty texts keep this order. For example, message "A" and errorText "B" give
        // "A\nB". If all are null or empty, the dialog gets an empty string.
        val text = listOf(message, detailMessage, details, errorText, customMessage, messageText)
            .filterNot { it.isNullOrEmpty() }.joinToString("\n")
        (parentFragment as NavHostFragment).parentFragment
            ?.let { parentFragment ->
                if (parentFragment is PaymentGatewayFragment) {
                    // The title falls back to headerText. For example, requestKey null,
                    // finishedKey "k1" and resultKey "k2" give "k1".
                    parentFragment.redirectToWarningDialog(
                        title ?: headerText,
                        text,
                        titleNegative,
                        titlePositive,
                        requestKey ?: finishedKey ?: resultKey,
                        hasCloseButton,
                        isDismissible
                    )
                }
            }
    }

    // The screens also call these helpers with the fragment as the first argument.
    @JvmName("focusGatewayMenuFor") fun focusGatewayMenu(fragment: Fragment) = fragment.focusGatewayMenu()
    /**
     * On the JVM each extension and its plain overload take a Fragment first. The distinct JvmName
     * keeps the two signatures from clashing.
     */
    @JvmName("redirectToLoginFromGatewayFor") fun redirectToLoginFromGateway(fragment: Fragment) = fragment.redirectToLoginFromGateway()
    @JvmName("redirectToPolicyDialogFor") fun redirectToPolicyDialog(fragment: Fragment) = fragment.redirectToPolicyDialog()
    @JvmName("redirectToHomeFor") fun redirectToHome(fragment: Fragment) = fragment.redirectToHome()
    @JvmName("paymentSuccessFor") fun paymentSuccess(
        fragment: Fragment, sharedPreferences: SharedPreferences, packagePlan: PackagePlan, description: String? = "",
        gatewayInfo: String = "", callback: () -> Unit = {}
    ) = fragment.paymentSuccess(sharedPreferences, packagePlan, description, gatewayInfo, callback)
    /**
     * The receiver may be null and is passed as the fragment argument. A null receiver therefore
     * leads to no navigation.
     */
    @JvmName("showInputEdittextDialogFragmentFrom") fun Fragment?.showInputEdittextDialogFragment(
        title: String, message: String, buttonText: String, edittextText: String, edittextHint: String,
        edittextType: String, maxLength: Int, requestKey: String, inputType: Int = InputType.TYPE_CLASS_NUMBER
    ) = showInputEdittextDialogFragment(
        this, title, message, buttonText, edittextText, edittextHint, edittextType, maxLength, requestKey, inputType
    )

    fun showInputEdittextDialogFragment(
        fragment: Fragment?,
        title: String,
        message: String,
        buttonText: String,
        edittextText: String,
        edittextHint: String,
        edittextType: String,
        maxLength: Int,
        requestKey: String,
        inputType: Int = InputType.TYPE_CLASS_NUMBER
    ) {
        // maxLength and inputType are passed by position, so their order must match the generated
        // action. Only requestKey is named.
        val direction = PaymentNavDirections.actionGlobalToInputEdittextDialog(
            title,
            message,
            buttonText,
            edittextText,
            edittextHint,
            edittextType,
            maxLength,
            inputType,
            requestKey = requestKey
        )
        // A null fragment skips navigation silently.
        fragment?.findNavController()?.navigateSafe(
            direction
        )
    }
}
