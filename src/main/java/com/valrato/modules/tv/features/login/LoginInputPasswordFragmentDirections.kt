/*
 * Describes the two navigation moves out of the password-entry login screen. Each is a
 * NavDirections value that pairs a fixed action id with the argument Bundle the destination reads.
 * One move goes to the over-device login screen with a title, a message and an optional otpType.
 * The other goes to the OTP verification screen and carries many optional fields. The companion
 * factories build these values and return them typed only as NavDirections.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class LoginInputPasswordFragmentDirections {
  public data class LoginOverDeviceAction(
    public val countryCode: String,
    public val phoneNumber: String,
    public val title: String,
    public val message: String,
    public val otpType: String = "",
  ) : NavDirections {
    /**
     * Each class has one fixed action id, and the navigation resources resolve it to the target
     * screen.
     */
    public override val actionId: Int = R.id.action_loginInputPasswordFragment_to_loginOverDeviceFragment

    /**
     * The getter builds a fresh Bundle on every read. Every key is written, including otpType when
     * it is an empty string, so the destination sees the key as present rather than missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("title", this.title)
        result.putString("otpType", this.otpType)
        result.putString("message", this.message)
        return result
      }

    /**
     * Replaces the data-class text with the full action name. Equality and hashing still compare
     * all five properties.
     */
    public override fun toString(): String =
      "ActionLoginInputPasswordFragmentToLoginOverDeviceFragment(countryCode=" + countryCode +
        ", phoneNumber=" + phoneNumber + ", title=" + title + ", message=" + message +
        ", otpType=" + otpType + ")"
  }

  /**
   * popUpId (default -1) and popUpToInclusive travel only as plain values in the argument Bundle.
   * This class sets no navigation options from them.
   */
  public data class LoginVerifyOtpAction(
    public val countryCode: String,
    public val phoneNumber: String,
    public val popUpId: Int = -1,
    public val popUpToInclusive: Boolean = false,
    public val otpType: String = "",
    public val createPassTitle: String = "",
    public val createPassDes: String = "",
    public val otpDescription: String = "",
    public val launchFrom: String = "",
    public val newUI: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginInputPasswordFragment_to_loginVerifyOtpFragment

    /**
     * All ten values are written on every read. For example, with only the defaults, popUpId is
     * stored as -1 and newUI as false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("countryCode", this.countryCode)
        result.putString("phoneNumber", this.phoneNumber)
        result.putInt("popUpId", this.popUpId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("otpType", this.otpType)
        result.putString("createPassTitle", this.createPassTitle)
        result.putString("createPassDes", this.createPassDes)
        result.putString("otpDescription", this.otpDescription)
        result.putString("launchFrom", this.launchFrom)
        result.putBoolean("newUI", this.newUI)
        return result
      }

    public override fun toString(): String =
      "ActionLoginInputPasswordFragmentToLoginVerifyOtpFragment(countryCode=" + countryCode +
        ", phoneNumber=" + phoneNumber + ", popUpId=" + popUpId + ", popUpToInclusive=" + popUpToInclusive +
        ", otpType=" + otpType + ", createPassTitle=" + createPassTitle + ", createPassDes=" + createPassDes +
        ", otpDescription=" + otpDescription + ", launchFrom=" + launchFrom + ", newUI=" + newUI + ")"
  }

  public companion object {
    /**
     * The return type hides the concrete class, so callers can use only actionId and arguments
     * unless they cast.
     */
    public fun actionLoginInputPasswordFragmentToLoginOverDeviceFragment(
      countryCode: String,
      phoneNumber: String,
      title: String,
      message: String,
      otpType: String = "",
    ): NavDirections = LoginOverDeviceAction(
        countryCode,
        phoneNumber,
        title, message,
        otpType
        )

    /**
     * The defaults match LoginVerifyOtpAction's own defaults, so a call with only a country code
     * and phone number yields a Bundle holding -1, false and empty strings for the rest.
     */
    public fun actionLoginInputPasswordFragmentToLoginVerifyOtpFragment(
      countryCode: String,
      phoneNumber: String,
      popUpId: Int = -1,
      popUpToInclusive: Boolean = false,
      otpType: String = "",
      createPassTitle: String = "",
      createPassDes: String = "",
      otpDescription: String = "",
      launchFrom: String = "",
      newUI: Boolean = false,
    ): NavDirections = LoginVerifyOtpAction(
        countryCode,
        phoneNumber,
        popUpId,
        popUpToInclusive,
        otpType,
        createPassTitle,
        createPassDes,
        otpDescription,
        launchFrom,
        newUI
        )
  }
}
