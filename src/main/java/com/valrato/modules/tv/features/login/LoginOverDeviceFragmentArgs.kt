package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the over-device screen, under the keys its directions (from the phone and
 * password screens) write; an absent key gives "".
 */
data class LoginOverDeviceFragmentArgs(
  val countryCode: String = "",
  val phoneNumber: String = "",
  val title: String = "",
  val message: String = "",
  val otpType: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginOverDeviceFragmentArgs = LoginOverDeviceFragmentArgs(
      bundle.getString("countryCode", ""), bundle.getString("phoneNumber", ""), bundle.getString("title", ""),
      bundle.getString("message", ""), bundle.getString("otpType", ""))
  }
}
