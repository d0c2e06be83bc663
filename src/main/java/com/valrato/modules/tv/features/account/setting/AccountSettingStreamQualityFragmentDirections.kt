/*
 * Navigation actions for the stream quality screen that all delegate to global actions in
 * AccountNavDirections, passing every argument through unchanged. Callers can omit arguments and
 * get the defaults declared here.
 */
package com.valrato.modules.tv.features.account.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountSettingStreamQualityFragmentDirections {
    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
            AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(
            otpType: String = "",
            otpDescription: String = "",
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

        /**
         * The nullable string arguments default to empty strings rather than null, and the three
         * flags default to false, true and true.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(
            currentDestinationId: String? = "", title: String? = "", textPrimary: String? = "",
            textSecondary: String? = "", icon: String? = "", previousActivate: Boolean = false,
            autoInvalidated: Boolean = true, backPressedPrevious: Boolean = true,
        ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(
            currentDestinationId, title, textPrimary,
            textSecondary, icon, previousActivate, autoInvalidated, backPressedPrevious
        )

    }
}
