/*
 * Describes the navigation action from the phone-input screen to the OTP dialog: the companion
 * factory wraps a request key in the data class, and its arguments getter packs that key into a
 * fresh Bundle.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class DCBInputPhoneFragmentDirections private constructor() {
    data class ActionDCBInputPhoneFragmentToPaymentDcbInputOTPDialogFragment(val requestKey: String = "") :
        NavDirections {
        override val actionId = R.id.action_DCBInputPhoneFragment_to_paymentDcbInputOTPDialogFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key must match the one that PaymentDcbInputOTPDialogFragmentArgs reads
                // back.
                result.putString("requestKey", this.requestKey)
                return result
            }
    }

    companion object {
        fun actionDCBInputPhoneFragmentToPaymentDcbInputOTPDialogFragment(requestKey: String =
            ""): NavDirections = ActionDCBInputPhoneFragmentToPaymentDcbInputOTPDialogFragment(requestKey)
    }
}
