/*
 * Builds NavDirections for opening a coupon-input dialog or an edit-text input dialog, forwarding
 * every named argument unchanged to PaymentNavDirections. The functions hold no state and do
 * nothing beyond forwarding, so the arguments received at the destination are those the caller
 * passed or these defaults.
 */
package com.valrato.modules.tv.features.payment.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections

/**
 * Has only companion functions, so callers use them through the class name without creating an
 * instance.
 */
class PaymentInputCouponDialogFragmentDirections {
    companion object {
        /**
         * Its defaults equal those of PaymentInputCouponDialogFragmentArgs, so an argument left
         * out here arrives as the same value a reader would use for a missing key.
         */
        fun actionGlobalToInputCouponDialog(
            title: String = "",
            message: String = "",
            buttonText: String = "",
            edittextText: String = "",
            edittextHint: String = "",
            edittextType: String = "",
            edittextInputType: Int = -1,
            edittextMaxLength: Int = 0,
            keyboardType: Int = 2,
            canBack: Boolean = true,
            requestKey: String = "",
            planId: String = "",
        ): NavDirections =
            PaymentNavDirections.actionGlobalToInputCouponDialog(title = title,message = message,buttonText = buttonText,edittextText = edittextText,edittextHint = edittextHint,edittextType = edittextType,edittextInputType = edittextInputType,edittextMaxLength = edittextMaxLength,keyboardType = keyboardType,canBack = canBack,requestKey = requestKey,planId = planId)

        /**
         * Accepts ten arguments, with no edittextInputType or planId parameter, so callers cannot
         * set those two values through this function.
         */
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
            requestKey: String = "",
        ): NavDirections =
            PaymentNavDirections.actionGlobalToInputEdittextDialog(title = title,message = message,buttonText = buttonText,edittextText = edittextText,edittextHint = edittextHint,edittextType = edittextType,edittextMaxLength = edittextMaxLength,keyboardType = keyboardType,canBack = canBack,requestKey = requestKey)
    }
}
