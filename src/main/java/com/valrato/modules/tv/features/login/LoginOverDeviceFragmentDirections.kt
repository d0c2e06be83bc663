/*
 * Builds the navigation directions from the login-over-device screen to the OTP verification
 * screen, carrying phone details and display options as arguments. The nested data class holds the
 * values and turns them into a Bundle whenever its arguments are read, and the companion factory
 * fills in defaults and hands the result back as NavDirections.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class LoginOverDeviceFragmentDirections {
  /**
   * Omitted arguments default to -1 for popUpId, false for both flags and empty strings for the
   * text fields.
   */
  public data class ActionLoginOverDeviceFragmentToLoginVerifyOtpFragment(
    public val countryCode: String,
    public val phoneNumber: String,
    public val popUpId: Int = -1,
    public val popUpToInclusive: Boolean = false,
    public val otpType: String = "",
    public val launchFrom: String = "",
    public val createPassTitle: String = "",
    public val createPassDes: String = "",
    public val otpDescription: String = "",
    public val newUI: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_loginOverDeviceFragment_to_loginVerifyOtpFragment

    /**
     * A fresh Bundle is built on each read, keyed by property name, so the receiving screen must
     * read the same keys with matching types: Int, Boolean or String.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putInt("popUpId", this.popUpId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("otpType", this.otpType)
        result.putString("launchFrom", this.launchFrom)
        result.putString("createPassTitle", this.createPassTitle)
        result.putString("createPassDes", this.createPassDes)
        result.putString("otpDescription", this.otpDescription)
        result.putBoolean("newUI", this.newUI)
        return result
      }
  }

  public companion object {
    /**
     * Arguments are forwarded by position, so their order must match the constructor.
     */
    public fun actionLoginOverDeviceFragmentToLoginVerifyOtpFragment(
      countryCode: String,
      phoneNumber: String,
      popUpId: Int = -1,
      popUpToInclusive: Boolean = false,
      otpType: String = "",
      launchFrom: String = "",
      createPassTitle: String = "",
      createPassDes: String = "",
      otpDescription: String = "",
      newUI: Boolean = false
    ): NavDirections = ActionLoginOverDeviceFragmentToLoginVerifyOtpFragment(
        countryCode, phoneNumber, popUpId, popUpToInclusive,
        otpType, launchFrom, createPassTitle, createPassDes,
        otpDescription, newUI)
  }
}
