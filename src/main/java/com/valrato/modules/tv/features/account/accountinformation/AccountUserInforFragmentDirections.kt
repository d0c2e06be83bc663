/*
 * Builds navigation actions for the user information screen: two local actions and three
 * account-wide ones delegated to AccountNavDirections. One local action carries a contract string.
 * Its data class reports a fixed resource ID as actionId and rebuilds the arguments Bundle from
 * the contract field on each read. It uses the "contract" key that
 * AccountSubContractInfoFragmentArgs.fromBundle reads, so the receiving screen can recover the
 * value.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections
import com.valrato.modules.tv.R

class AccountUserInforFragmentDirections {
    /**
     * As a data class, two instances with the same contract compare equal and share a hash code.
     */
    data class ActionAccountUserInforFragmentToAccountSubContractInfoFragment(
            val contract: String = ""
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_accountUserInforFragment_to_accountSubContractInfoFragment

        /**
         * Each access returns a new Bundle, so editing one returned Bundle does not change later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("contract", this.contract)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action ID and passes no arguments.
         */
        fun actionAccountUserInforFragmentToAccountChangePasswordFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_accountUserInforFragment_to_accountChangePasswordFragment)

        /**
         * With no argument, the receiving side gets contract "", the same value fromBundle gives
         * for a missing key.
         */
        fun actionAccountUserInforFragmentToAccountSubContractInfoFragment(contract: String = ""):
        NavDirections = ActionAccountUserInforFragmentToAccountSubContractInfoFragment(contract)

        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
                AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(
                otpType: String = "",
                otpDescription: String = ""
        ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType,
                otpDescription)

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
