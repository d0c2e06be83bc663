/*
 * Builds the Navigation Component directions for two actions. Each nested data class pairs a
 * generated action id with a Bundle of its arguments. The companion factories are the entry points
 * and return them typed as NavDirections. The Bundle is rebuilt on every read of arguments, so
 * later changes to it are not kept.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * Holds only nested types and a companion, so callers never need an instance.
 */
class LoginVerifyOtpFragmentDirections {
    data class ActionAccountUserInforFragmentToDeleteAccountDeleteSuccessFragment(
        val verifyToken: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_accountUserInforFragment_to_deleteAccountDeleteSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is snake_case, unlike the camelCase keys below, so the receiving screen
                // must read "verify_token".
                result.putString("verify_token", this.verifyToken)
                return result
            }
    }

    /**
     * Phone number, token and password type have no defaults and must be supplied by the caller.
     */
    data class ActionLoginVerifyOtpFragmentToLoginCreatePassword(
        val phoneNumber: String,
        val verifyToken: String,
        val passwordType: String,
        val countryCode: String = "VN",
        val popUpId: Int = -1,
        val popUpToInclusive: Boolean = false,
        val newUI: Boolean = false,
        val requireResultCreatePassword: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginVerifyOtpFragment_to_loginCreatePassword

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Every field is always written, defaults included, so the receiver never finds a
                // key missing.
                result.putString("countryCode", this.countryCode)
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("verifyToken", this.verifyToken)
                result.putString("passwordType", this.passwordType)
                // The default -1 is stored unchanged, like any other value.
                result.putInt("popUpId", this.popUpId)
                result.putBoolean("popUpToInclusive", this.popUpToInclusive)
                result.putBoolean("newUI", this.newUI)
                result.putBoolean("requireResultCreatePassword", this.requireResultCreatePassword)
                return result
            }
    }

    companion object {
        /**
         * Mirrors the data class defaults, so omitted arguments reach the Bundle with the same
         * values.
         */
        fun actionLoginVerifyOtpFragmentToLoginCreatePassword(
            phoneNumber: String,
            verifyToken: String,
            passwordType: String,
            countryCode: String = "VN",
            popUpId: Int = -1,
            popUpToInclusive: Boolean = false,
            newUI: Boolean = false,
            requireResultCreatePassword: Boolean = false
        ): NavDirections = ActionLoginVerifyOtpFragmentToLoginCreatePassword(
            phoneNumber = phoneNumber,
            verifyToken = verifyToken,
            passwordType = passwordType,
            countryCode = countryCode,
            popUpId = popUpId,
            popUpToInclusive = popUpToInclusive,
            newUI = newUI,
            requireResultCreatePassword = requireResultCreatePassword
        )

        /**
         * With no argument, an empty token is stored under "verify_token".
         */
        fun actionAccountUserInforFragmentToDeleteAccountDeleteSuccessFragment(
            verifyToken: String = ""
        ): NavDirections =
            ActionAccountUserInforFragmentToDeleteAccountDeleteSuccessFragment(verifyToken = verifyToken)
    }

}
