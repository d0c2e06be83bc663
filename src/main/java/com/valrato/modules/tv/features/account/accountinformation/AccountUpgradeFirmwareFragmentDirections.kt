/*
 * Gives the firmware upgrade screen the same three account-wide navigation actions, each a
 * one-line forward to AccountNavDirections. The class has no instance members and keeps no state,
 * so callers use the companion functions.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountUpgradeFirmwareFragmentDirections {
    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
                AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(
                otpType: String = "",
                otpDescription: String = ""
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType,
                otpDescription)

        /**
         * Arguments are passed by position, so their order here must match the shared function's
         * parameters. A call with no arguments passes five empty strings, then false, true, true.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(
                confirmCode: String? = "",
                code: String? = "",
                linkPackage: String? = "",
                message: String? = "",
                service: String? = "",
                clearPackageHistory: Boolean = false,
                closeDueExpire: Boolean = true,
                recreate: Boolean = true
        ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(confirmCode,
                code, linkPackage, message, service, clearPackageHistory, closeDueExpire,
                recreate)
    }
}
