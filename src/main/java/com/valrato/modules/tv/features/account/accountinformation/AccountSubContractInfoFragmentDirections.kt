/*
 * Gives the sub-contract info screen three navigation actions, each forwarding its arguments
 * unchanged to AccountNavDirections and returning that NavDirections. The destination IDs and the
 * packing of arguments therefore sit in the shared class, not here. When a caller leaves
 * parameters out, the defaults declared in this file apply.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountSubContractInfoFragmentDirections {
    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
                AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(
                otpType: String = "",
                otpDescription: String = ""
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType,
                otpDescription)

        /**
         * The string parameters are nullable, so a caller may pass null explicitly instead of
         * taking the empty-string default.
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
        ): NavDirections = AccountNavDirections.
        actionNavigateToTurnOffSubscriptionDialog(
                confirmCode,
                code, linkPackage,
                message, service,
                clearPackageHistory, closeDueExpire,
        recreate
        )
    }
}
