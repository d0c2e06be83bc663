/*
 * Builds the navigation actions that leave the settings OTP verification screen. Each nested data
 * class pairs a navigation action id with a Bundle of its arguments. The companion object either
 * constructs these classes or forwards the global actions to SettingNavDirections. The arguments
 * Bundle is built fresh on every read, so it always matches the current property values.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections
import com.valrato.modules.tv.features.login.otp_method.model.LoginOtpType

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class SettingVerifyOtpV2FragmentDirections private constructor() {

    data class ActionSettingVerifyOtpToDeleteAccountDeleteSuccessFragment(val verifyToken: String = "") : NavDirections {
        override val actionId: Int = R.id.action_settingVerifyOtp_to_deleteAccountDeleteSuccessFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key must match the destination's argument name; an empty token is still
                // stored rather than left out.
                result.putString("verify_token", this.verifyToken)
                return result
            }
    }

    data class ActionSettingVerifyOtpV2FragmentToOtpTypeNav(
        val otpTypes: Array<LoginOtpType>,
        val title: String = "",
        val message: String = "") : NavDirections {
        override val actionId: Int = R.id.action_settingVerifyOtpV2Fragment_to_otp_type_nav

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                // Storing the array with putParcelableArray requires LoginOtpType to be
                // Parcelable.
                result.putParcelableArray("otpTypes", this.otpTypes)
                return result
            }
    }

    companion object {
        /**
         * The empty default is passed through unchanged to the shared settings graph.
         */
        fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

        /**
         * Only otpTypes has no default, so every call must supply it.
         */
        fun actionSettingVerifyOtpV2FragmentToOtpTypeNav(
            otpTypes: Array<LoginOtpType>,
            title: String = "",
            message: String = ""): NavDirections = ActionSettingVerifyOtpV2FragmentToOtpTypeNav(otpTypes,
                title, message)

        fun actionSettingVerifyOtpToDeleteAccountDeleteSuccessFragment(
            verifyToken: String = ""): NavDirections =
                ActionSettingVerifyOtpToDeleteAccountDeleteSuccessFragment(verifyToken)
    }
}
