/*
 * Gives the OTP confirmation dialog three navigation actions, each a direct forward to
 * AccountNavDirections with its arguments unchanged. The confirm-dialog action appears here as
 * well, with the same two empty-string defaults used on the other account screens.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class ConfirmOTPDialogFragmentDirections {
    companion object {
        fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections =
                AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

        /**
         * Each string parameter defaults to empty but also accepts null. closeDueExpire and
         * recreate default to true, and clearPackageHistory defaults to false.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(
                confirmCode: String? = "",
                code: String? = "",
                linkPackage: String? = "",
                message: String? = "",
                service: String? = "",
                clearPackageHistory: Boolean = false,
                closeDueExpire: Boolean = true,
                recreate: Boolean = true): NavDirections =
                AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(confirmCode, code,
                        linkPackage, message, service, clearPackageHistory, closeDueExpire,
                        recreate)

        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
                AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
    }
}
