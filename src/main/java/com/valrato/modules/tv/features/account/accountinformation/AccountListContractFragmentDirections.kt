/*
 * Holds the navigation actions available from the contract list screen. The private constructor
 * means nothing creates this class, and all use goes through the companion's factory functions.
 * The global actions simply forward their arguments to AccountNavDirections. The local action is a
 * data class that carries the chosen contract string and puts it into a Bundle.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections
import com.valrato.modules.tv.R

class AccountListContractFragmentDirections private constructor() {
    /**
     * Being a data class, two instances are equal when their contract strings match; contract
     * defaults to "".
     */
    data class ActionAccountListContractFragmentToAccountSubContractInfoFragment(val contract: String = "") :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_accountListContractFragment_to_accountSubContractInfoFragment

        /**
         * Each read builds a new Bundle holding the contract under the "contract" key, which the
         * destination reads.
         */
        override val arguments: Bundle
            @SuppressLint("WrongConstant")
            get() {
                val result = Bundle()
                result.putString("contract", this.contract)
                return result
            }
    }

    companion object {
        fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
            AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

        fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections =
            AccountNavDirections.actionNavigateToConfirmDialog(otpType = otpType, otpDescription = otpDescription)

        /**
         * All arguments, including the defaults, are passed positionally to AccountNavDirections
         * in the same order.
         */
        fun actionNavigateToTurnOffSubscriptionDialog(
            packageCode: String? = "",
            productId: String? = "",
            orderNo: String? = "",
            linkControl: String? = "",
            otpType: String? = "",
            isRequiredOtp: Boolean = false,
            isRequiredPinCode: Boolean = true,
            isRequiredConfirmation: Boolean = true,
        ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(packageCode, productId, orderNo, linkControl, otpType, isRequiredOtp, isRequiredPinCode, isRequiredConfirmation)

        /**
         * This is the factory the list fragment calls with the clicked item's string.
         */
        fun actionAccountListContractFragmentToAccountSubContractInfoFragment(contract: String = ""): NavDirections =
            ActionAccountListContractFragmentToAccountSubContractInfoFragment(contract = contract)
    }
}
