/*
 * Gives the agreement dialog its navigation directions by passing each call unchanged to the
 * matching global action in PaymentNavDirections. Both functions share the same defaults. The
 * coupon variant also takes an input type (numeric by default) and a plan id. Default length
 * bounds differ: -1/0 for coupon and 0/2 for the edit-text dialog. The private constructor leaves
 * only the companion functions usable.
 */
package com.valrato.modules.tv.features.payment.dialog

import android.text.InputType
import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections

class PaymentAgreementDialogFragmentDirections private constructor() {
    companion object {
        /**
         * Arguments are forwarded by position, so their order must match the PaymentNavDirections
         * signature.
         */
        fun actionGlobalToInputCouponDialog(
            title: String = "", message: String = "", buttonText: String = "", edittextText: String = "", edittextHint: String = "",
            edittextType: String = "", maxLength: Int = -1, minLength: Int = 0, inputType: Int = InputType.TYPE_CLASS_NUMBER,
            cancelable: Boolean = true, requestKey: String = "", planId: String = ""
        ): NavDirections { return PaymentNavDirections.actionGlobalToInputCouponDialog(title, message, buttonText, edittextText, edittextHint, edittextType, maxLength, minLength, inputType, cancelable, requestKey, planId) }
        fun actionGlobalToInputEdittextDialog(
            title: String = "", message: String = "", buttonText: String = "", edittextText: String = "", edittextHint: String = "",
            edittextType: String = "", maxLength: Int = 0, minLength: Int = 2, cancelable: Boolean = true, requestKey: String = ""
        ): NavDirections { return PaymentNavDirections.actionGlobalToInputEdittextDialog(title, message, buttonText, edittextText, edittextHint, edittextType, maxLength, minLength, cancelable, requestKey) }
    }
}
