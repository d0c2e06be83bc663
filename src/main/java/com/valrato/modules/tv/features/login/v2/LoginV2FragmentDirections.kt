/*
 * Builds the navigation requests that lead from the login v2 screen to the phone input screen, in
 * a normal variant and a silent variant bound to two different action ids. Both variants carry the
 * same three strings, packed into a new Bundle under property-name keys each time arguments is
 * read. The companion factories hide the concrete classes by returning them as NavDirections. The
 * silent variant declares its parameters in a different order, so positional calls must follow
 * each declaration.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class LoginV2FragmentDirections {
    /**
     * Data-class equality covers the three strings; the action id is fixed per class and takes no
     * part in it.
     */
    data class ActionToLoginInputPhoneV2(
        val phoneNumber: String = "",
        val loginInputPhoneDescription: String = "",
        val loginInputPhoneVerifyToken: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginV2Fragment_to_loginInputPhoneV2Fragment
        /**
         * The getter builds a fresh Bundle on every read, so changes a caller makes to one
         * returned Bundle never reach the data class or later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
                result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
                return result
            }

        // Reports the navigation action's full name rather than the class name.
        override fun toString(): String =
            "ActionLoginV2FragmentToLoginInputPhoneV2Fragment(phoneNumber=" + phoneNumber +
                ", loginInputPhoneDescription=" + loginInputPhoneDescription +
                ", loginInputPhoneVerifyToken=" + loginInputPhoneVerifyToken + ")"
    }

    data class ActionToLoginInputPhoneV2Silent(
        val loginInputPhoneDescription: String = "",
        val loginInputPhoneVerifyToken: String = "",
        val phoneNumber: String = "",
    ) : NavDirections {
        /**
         * Uses a separate action id from the normal variant, so navigation can treat the two
         * differently even though their arguments match.
         */
        override val actionId: Int = R.id.action_loginV2Fragment_to_loginInputPhoneV2Fragment_silent
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys are the same as in the normal variant; the put order has no effect
                // because a Bundle is keyed.
                result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
                result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }

        // Reports the navigation action's full name rather than the class name.
        override fun toString(): String =
            "ActionLoginV2FragmentToLoginInputPhoneV2FragmentSilent(loginInputPhoneDescription=" +
                loginInputPhoneDescription + ", loginInputPhoneVerifyToken=" + loginInputPhoneVerifyToken +
                ", phoneNumber=" + phoneNumber + ")"
    }

    companion object {
        fun actionLoginV2FragmentToLoginInputPhoneV2Fragment(
            phoneNumber: String = "",
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
        ):
                NavDirections = ActionToLoginInputPhoneV2(phoneNumber, loginInputPhoneDescription, loginInputPhoneVerifyToken)

        /**
         * The parameter order is description, token, phone, unlike the normal factory. A
         * positional call with a single value such as ("123") sets the description and leaves
         * phoneNumber as "".
         */
        fun actionLoginV2FragmentToLoginInputPhoneV2FragmentSilent(
            loginInputPhoneDescription: String = "",
            loginInputPhoneVerifyToken: String = "",
            phoneNumber: String = "",
        ): NavDirections =
            ActionToLoginInputPhoneV2Silent(loginInputPhoneDescription, loginInputPhoneVerifyToken, phoneNumber)
    }
}
