/*
 * Builds navigation actions for the package-user screen by delegating each call to the shared
 * AccountNavDirections, so callers get NavDirections ready to navigate with. Arguments the caller
 * leaves out take the default values declared here.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

/**
 * The private constructor means the class is never created; only the companion functions are used.
 */
class AccountPackageUserFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections = AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(
            otpType,otpDescription
        )

        /**
         * Text arguments are nullable so null can be passed through. isVip defaults to false and
         * both show flags default to true.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(title: String? = "", message: String? = "", positiveText: String? = "", negativeText: String? = "", note: String? = "", isVip: Boolean = false, showCancel: Boolean = true, showConfirm: Boolean = true): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(
            title,message,positiveText,negativeText,note,isVip,showCancel,showConfirm
        )
    }
}
