/*
 * Exposes navigation actions for this screen by forwarding each call, with the same arguments, to
 * the matching global action in AccountNavDirections. Only the companion functions are usable,
 * because the private constructor blocks instantiation.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountAboutFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
            AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

        /**
         * Unless the caller passes other values, the subscription is treated as not auto-renewing,
         * terminable and OTT.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(packageCode: String? = "",
            packageName: String? = "", userPackageId: String? = "",
            displayEndDateText: String? = "", layout: String? = "",
            isAutoRenew: Boolean = false, canTerminate: Boolean = true,
            isOtt: Boolean = true
        ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(packageCode,
            packageName, userPackageId,
            displayEndDateText, layout,
            isAutoRenew, canTerminate,
            isOtt
        )
    }
}
