/*
 * Exposes two navigation actions to the payment input dialogs as companion functions. Each one
 * passes its parameters unchanged and in the same order to PaymentNavDirections and returns the
 * NavDirections it gets back. The private constructor leaves the companion as the only entry
 * point.
 */
package com.valrato.modules.tv.features.payment.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections

class PaymentInputEditTextDialogFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToInputEdittextDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            edittextMaxLength: Int = 0,
            keyboardType: Int = 2,
            canBack: Boolean = true,
            requestKey: String = ""
        ): NavDirections {
            // The ten parameters and their defaults match the fields and defaults of
            // PaymentInputEditTextDialogFragmentArgs in order, including keyboardType 2 and
            // canBack true.
            return PaymentNavDirections.actionGlobalToInputEdittextDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextMaxLength,
                keyboardType,
                canBack,
                requestKey
            )
        }

        /**
         * Takes two more parameters than the edit text action, edittextMinLength and planId, and
         * defaults edittextMaxLength to -1 rather than 0. All twelve are forwarded positionally,
         * so their order must match the receiving function.
         */
        fun actionGlobalToInputCouponDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            edittextMaxLength: Int = -1,
            edittextMinLength: Int = 0,
            keyboardType: Int = 2,
            canBack: Boolean = true,
            requestKey: String = "",
            planId: String = ""
        ): NavDirections {
            return PaymentNavDirections.actionGlobalToInputCouponDialog(
                title,
                message,
                buttonText,
                edittextText,
                edittextHint,
                edittextType,
                edittextMaxLength,
                edittextMinLength,
                keyboardType,
                canBack,
                requestKey,
                planId
            )
        }
    }
}
