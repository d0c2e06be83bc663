/*
 * Describes the three moves from the phone-number login screen to password entry, login over
 * device, and OTP verification. Each nested data class pairs a fixed navigation action id with
 * typed arguments, and its arguments getter copies them into a Bundle under string keys that the
 * destination must read back with the same names. The companion functions build these classes and
 * return them as NavDirections, using the same defaults as the constructors.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor means this class is never instantiated; callers use only the nested
 * classes and the companion functions.
 */
class LoginInputPhoneFragmentDirections private constructor() {
  public data class ActionLoginInputPhoneFragmentToLoginInputPasswordFragment(
    public val countryCode: String,
    public val phoneNumber: String
  ) : NavDirections {
    /**
     * The action id is a resource id, so this direction only works with a navigation graph that
     * defines this action.
     */
    public override val actionId: Int = R.id.action_loginInputPhoneFragment_to_loginInputPasswordFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing one result does not affect later reads
        // or this object.
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  public data class ActionLoginInputPhoneFragmentToLoginOverDeviceFragment(
    public val countryCode: String,
    public val phoneNumber: String,
    public val title: String,
    public val message: String,
    public val otpType: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginInputPhoneFragment_to_loginOverDeviceFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("title", this.title)
        result.putString("message", this.message)
        // otpType is always put, so when the caller omits it the destination gets an empty string
        // rather than a missing key.
        result.putString("otpType", this.otpType)
        return result
      }
  }

  public data class ActionLoginInputPhoneFragmentToLoginVerifyOtpFragment(
    public val countryCode: String,
    public val phoneNumber: String,
    public val popUpId: Int = -1,
    public val popUpToInclusive: Boolean = false,
    public val launchFrom: String = "",
    public val otpType: String = "",
    public val createPassTitle: String = "",
    public val createPassDes: String = "",
    public val otpDescription: String = "",
    public val newUI: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginInputPhoneFragment_to_loginVerifyOtpFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("launchFrom", this.launchFrom)
        // popUpId is stored as an Int and popUpToInclusive and newUI as booleans; all other values
        // are strings, so the reading side must use matching getter types.
        result.putInt("popUpId", this.popUpId)
        result.putString("otpType", this.otpType)
        result.putString("createPassTitle", this.createPassTitle)
        result.putString("createPassDes", this.createPassDes)
        result.putString("otpDescription", this.otpDescription)
        result.putBoolean("newUI", this.newUI)
        return result
      }
  }

  public companion object {
    public fun actionLoginInputPhoneFragmentToLoginInputPasswordFragment(countryCode: String,
        phoneNumber: String): NavDirections = ActionLoginInputPhoneFragmentToLoginInputPasswordFragment(
        countryCode, phoneNumber)

    public fun actionLoginInputPhoneFragmentToLoginOverDeviceFragment(
      countryCode: String,
      phoneNumber: String,
      title: String,
      message: String,
      otpType: String = "",
    ): NavDirections = ActionLoginInputPhoneFragmentToLoginOverDeviceFragment(countryCode,
        phoneNumber, title, message, otpType)

    /**
     * For example, passing only countryCode and phoneNumber gives popUpId -1, popUpToInclusive
     * false, newUI false, and empty strings for the five other string arguments.
     */
    public fun actionLoginInputPhoneFragmentToLoginVerifyOtpFragment(
      countryCode: String,
      phoneNumber: String,
      popUpId: Int = -1,
      popUpToInclusive: Boolean = false,
      launchFrom: String = "",
      otpType: String = "",
      createPassTitle: String = "",
      createPassDes: String = "",
      otpDescription: String = "",
      newUI: Boolean = false,
    ): NavDirections = ActionLoginInputPhoneFragmentToLoginVerifyOtpFragment(countryCode,
        phoneNumber, popUpId, popUpToInclusive, launchFrom, otpType, createPassTitle, createPassDes,
        otpDescription, newUI)
  }
}
