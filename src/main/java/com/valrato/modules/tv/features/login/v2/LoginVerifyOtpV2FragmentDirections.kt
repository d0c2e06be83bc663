/*
 * Builds the two navigation actions out of LoginVerifyOtpV2Fragment. One goes to the over-device
 * login screen and carries the verify token and phone number. The other goes to the OTP type graph
 * and carries the OTP types with an optional title and message. The outer class has a private
 * constructor and only groups the companion factories, which return NavDirections. Each action
 * packs its fields into a fresh Bundle every time arguments is read.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.login.otp_method.model.LoginOtpType

class LoginVerifyOtpV2FragmentDirections private constructor() {
    data class ActionLoginVerifyOtpV2FragmentToLoginOverDeviceV2Fragment(
        private val verifyToken: String,
        private val phoneNumber: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginVerifyOtpV2Fragment_to_loginOverDeviceV2Fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("verifyToken", this.verifyToken)
                result.putString("phoneNumber", this.phoneNumber)
                return result
            }

        public fun getVerifyTokenAlias(): String = verifyToken

        public fun getPhoneNumberAlias(): String = phoneNumber
    }

    /**
     * As a data class holding an Array, equals and hashCode compare otpTypes by reference, so two
     * actions whose arrays have equal contents are not equal.
     */
    data class ActionLoginVerifyOtpV2FragmentToOtpTypeNav(
        private val otpTypes: Array<LoginOtpType>,
        private val title: String = "",
        private val message: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_loginVerifyOtpV2Fragment_to_otp_type_nav

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                // putParcelableArray needs LoginOtpType to be a Parcelable subtype for this call
                // to compile.
                result.putParcelableArray("otpTypes", this.otpTypes)
                return result
            }

        public fun getTitleAlias(): String = title

        public fun getMessageAlias(): String = message

        public fun getOtpTypesAlias(): Array<LoginOtpType> = otpTypes
    }

    companion object {
        public fun actionLoginVerifyOtpV2FragmentToLoginOverDeviceV2Fragment(
            verifyToken: String,
            phoneNumber: String
        ): NavDirections =
                ActionLoginVerifyOtpV2FragmentToLoginOverDeviceV2Fragment(verifyToken, phoneNumber)

        /**
         * title and message default to "", so callers can pass only the OTP types, and the bundle
         * then holds empty strings under both keys.
         */
        public fun actionLoginVerifyOtpV2FragmentToOtpTypeNav(
            otpTypes: Array<LoginOtpType>,
            title: String = "",
            message: String = ""
        ): NavDirections =
                ActionLoginVerifyOtpV2FragmentToOtpTypeNav(otpTypes, title, message)
    }
}
