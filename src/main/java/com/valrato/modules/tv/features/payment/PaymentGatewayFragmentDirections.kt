/*
 * Builds the navigation actions the payment gateway screen can take. The waiting and agreement
 * dialog actions carry only an action resource id and no arguments. The input and coupon dialog
 * actions pass every argument straight to PaymentNavDirections, so this screen opens the same
 * global dialog routes defined there.
 */
package com.valrato.modules.tv.features.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class PaymentGatewayFragmentDirections private constructor() {
    companion object {
        fun actionPaymentGatewayFragmentToPaymentWaitingDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentGatewayFragment_to_paymentWaitingDialogFragment)

        fun actionPaymentGatewayFragmentToPaymentAgreementDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentGatewayFragment_to_paymentAgreementDialogFragment)

        /**
         * Arguments go to PaymentNavDirections by position, so the order here must match that
         * function's parameter order. Swapping two same-typed values, such as minLength and lines,
         * would still compile but send the wrong value.
         */
        fun actionGlobalToInputEdittextDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            minLength: Int = 0,
            lines: Int = 2,
            cancelable: Boolean = true,
            requestKey: String = ""
        ): NavDirections = PaymentNavDirections.actionGlobalToInputEdittextDialog(title, message, buttonText,
            edittextText, edittextHint, edittextType, minLength, lines, cancelable, requestKey
        )

        fun actionGlobalToInputCouponDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            maxLength: Int = -1,
            minLength: Int = 0,
            lines: Int = 2,
            cancelable: Boolean = true,
            requestKey: String = "",
            planId: String = ""
        ): NavDirections = PaymentNavDirections.actionGlobalToInputCouponDialog(title, message, buttonText,
            edittextText, edittextHint, edittextType, maxLength, minLength, lines, cancelable, requestKey, planId
        )
    }
}
