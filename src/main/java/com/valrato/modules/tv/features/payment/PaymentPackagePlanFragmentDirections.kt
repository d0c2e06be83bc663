/*
 * Builds the navigation directions for each action that leaves the payment package plan screen.
 * Two data classes hold an action's arguments and pack them into a fresh Bundle each time
 * `arguments` is read. The companion's factory functions build those classes, wrap actions that
 * take no arguments in ActionOnlyNavDirections, and forward the two global dialog actions to
 * PaymentNavDirections. Callers hand the returned NavDirections to navigation, and the destination
 * reads the values back under the Bundle keys used here.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections
import com.valrato.modules.tv.R

class PaymentPackagePlanFragmentDirections {

    /**
     * Being a data class, two instances with the same four values are equal and share a hash code.
     */
    data class ActionPaymentPackagePlanFragmentToPaymentPackageInfoDialogFragment(
        val fromDate: String = "",
        val toDate: String = "",
        val isSub: Int = 0,
        val message: String = ""
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_paymentPackagePlanFragment_to_paymentPackageInfoDialogFragment

        /**
         * A new Bundle is built on every read, so changes made to one returned Bundle never reach
         * the properties.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromDate", this.fromDate)
                result.putString("toDate", this.toDate)
                // isSub is stored with putInt, so the destination must read it back as an Int
                // under the key "isSub".
                result.putInt("isSub", this.isSub)
                result.putString("message", this.message)
                return result
            }
    }

    /**
     * fromSource is the only String argument whose default is "main" rather than empty.
     */
    data class ActionPaymentPackagePlanFragmentToSmsConsumptionFragment(
        val planType: String = "",
        val consumptionBackground: String = "",
        val launchFromId: Int = 0,
        val isPreview: Int = 0,
        val fromSource: String = "main"
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_paymentPackagePlanFragment_to_smsConsumptionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The first two keys are snake_case ("plan_type", "consumption_background") while
                // the property names are camelCase, so renaming a key here without the matching
                // change at the reader would lose the value.
                result.putString("plan_type", this.planType)
                result.putString("consumption_background", this.consumptionBackground)
                result.putInt("launchFromId", this.launchFromId)
                result.putInt("isPreview", this.isPreview)
                result.putString("fromSource", this.fromSource)
                return result
            }
    }

    companion object {

        /**
         * Arguments are passed by position, so their order must match
         * PaymentNavDirections.actionGlobalToInputCouponDialog; maxLength defaults to -1 here but
         * to 0 in the edit-text variant.
         */
        fun actionGlobalToInputCouponDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            maxLength: Int = -1,
            minLength: Int = 0,
            inputType: Int = 2,
            isCancelable: Boolean = true,
            requestKey: String = "",
            planId: String = ""
        ): NavDirections =
            PaymentNavDirections.actionGlobalToInputCouponDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                maxLength,
                minLength,
                inputType,
                isCancelable,
                requestKey,
                planId
            )

        /**
         * The same as the coupon dialog factory without minLength and planId, and its values are
         * also forwarded by position.
         */
        fun actionGlobalToInputEdittextDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            maxLength: Int = 0,
            inputType: Int = 2,
            isCancelable: Boolean = true,
            requestKey: String = ""
        ): NavDirections =
            PaymentNavDirections.actionGlobalToInputEdittextDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                maxLength,
                inputType,
                isCancelable,
                requestKey
            )

        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives no
         * arguments from this screen.
         */
        fun actionPaymentPackagePlanFragmentToPaymentAgreementDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentPackagePlanFragment_to_paymentAgreementDialogFragment)

        fun actionPaymentPackagePlanFragmentToPaymentGatewayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentPackagePlanFragment_to_paymentGatewayFragment)

        /**
         * The declared return type is NavDirections, so callers see only actionId and arguments,
         * not the data class fields.
         */
        fun actionPaymentPackagePlanFragmentToPaymentPackageInfoDialogFragment(
            fromDate: String = "",
            toDate: String = "",
            isSub: Int = 0,
            message: String = ""
        ): NavDirections =
            ActionPaymentPackagePlanFragmentToPaymentPackageInfoDialogFragment(
                fromDate,
                toDate,
                isSub,
                message
            )

        /**
         * Each default matches the data class's own default, so calling with no arguments gives
         * the same result as constructing the class directly.
         */
        fun actionPaymentPackagePlanFragmentToSmsConsumptionFragment(
            planType: String = "",
            consumptionBackground: String = "",
            launchFromId: Int = 0,
            isPreview: Int = 0,
            fromSource: String = "main"
        ): NavDirections =
            ActionPaymentPackagePlanFragmentToSmsConsumptionFragment(
                planType,
                consumptionBackground,
                launchFromId,
                isPreview,
                fromSource
            )
    }
}
