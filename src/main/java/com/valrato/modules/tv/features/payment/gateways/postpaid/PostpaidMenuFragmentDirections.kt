/*
 * Builds the navigation actions that leave the postpaid menu screen: one goes to the
 * confirm-password dialog with no arguments, and one goes to the OTP input dialog with an
 * otpDescription. Each returned NavDirections pairs an action id from R with an argument Bundle.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
public class PostpaidMenuFragmentDirections private constructor() {
    data class ActionPostpaidMenuFragmentToPostpaidInputOTPDialogFragment(
            val otpDescription: String = ""
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_postpaidMenuFragment_to_postpaidInputOTPDialogFragment

        /**
         * The Bundle is rebuilt on every read under the key "otpDescription", which is the key
         * PostpaidInputOTPDialogFragmentArgs.fromBundle reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("otpDescription", this.otpDescription)
                return result
            }
    }

    public companion object {
        public
                /**
                 * ActionOnlyNavDirections carries only the action id, so this action passes no
                 * arguments.
                 */
                fun actionPostpaidMenuFragmentToPostpaidConfirmPasswordDialogFragment(): NavDirections
                = ActionOnlyNavDirections(R.id.action_postpaidMenuFragment_to_postpaidConfirmPasswordDialogFragment)

        public
                fun
                actionPostpaidMenuFragmentToPostpaidInputOTPDialogFragment(otpDescription: String
                                                                           = ""): NavDirections =
                ActionPostpaidMenuFragmentToPostpaidInputOTPDialogFragment(otpDescription)
    }
}
