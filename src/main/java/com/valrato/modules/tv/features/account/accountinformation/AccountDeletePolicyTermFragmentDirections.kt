/*
 * Supplies the navigation actions used by the account-deletion policy screen. Each companion
 * function passes its arguments unchanged to the matching AccountNavDirections action, so this
 * screen shares those account-wide actions.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

/**
 * The private constructor stops callers from creating instances, so the actions are reached only
 * through the companion.
 */
class AccountDeletePolicyTermFragmentDirections private constructor() {
    companion object {
        fun actionNavigateToConfirmDialog(
            otpType: String = "",
            otpDescription: String = ""
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

        /**
         * With no arguments, the dialog gets empty texts, force false, and isCancel and isFinish
         * both true.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(
            title: String? = "",
            message: String? = "",
            actionType: String? = "",
            positiveButtonText: String? = "",
            negativeButtonText: String? = "",
            force: Boolean = false,
            isCancel: Boolean = true,
            isFinish: Boolean = true
        ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(
            title, message, actionType, positiveButtonText,
            negativeButtonText, force, isCancel, isFinish
        )

        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
            AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
    }
}
