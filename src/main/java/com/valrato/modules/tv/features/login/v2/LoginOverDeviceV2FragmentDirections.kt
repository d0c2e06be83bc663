/*
 * Builds the one navigation request from the device-login screen to the phone-input screen.
 * phoneNumber has no default and must always be passed. The description and verify token default
 * to empty strings. The arguments getter writes all three values into a new Bundle each time it is
 * read.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class LoginOverDeviceV2FragmentDirections private constructor() {
  public data class ActionLoginOverDeviceV2FragmentToLoginInputPhoneV2Fragment(
    public val phoneNumber: String,
    public val loginInputPhoneDescription: String = "",
    public val loginInputPhoneVerifyToken: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginOverDeviceV2Fragment_to_loginInputPhoneV2Fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // All three keys are always present in the Bundle, even when the optional values are still
        // "".
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
        result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
        return result
      }
  }

  public companion object {
    /**
     * For example, a call with only phoneNumber "x" gives a Bundle with phoneNumber "x",
     * loginInputPhoneDescription "" and loginInputPhoneVerifyToken "".
     */
    public fun actionLoginOverDeviceV2FragmentToLoginInputPhoneV2Fragment(
      phoneNumber: String,
      loginInputPhoneDescription: String = "",
      loginInputPhoneVerifyToken: String = "",
    ): NavDirections =
        ActionLoginOverDeviceV2FragmentToLoginInputPhoneV2Fragment(phoneNumber = phoneNumber,
            loginInputPhoneDescription = loginInputPhoneDescription, loginInputPhoneVerifyToken =
            loginInputPhoneVerifyToken)
  }
}
