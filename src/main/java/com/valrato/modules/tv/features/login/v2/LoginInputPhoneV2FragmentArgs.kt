/*
 * Holds three string navigation arguments for the phone-input login screen and converts them to
 * and from a Bundle or a SavedStateHandle under fixed keys. The to methods write every field. The
 * from factories read each key on its own: a missing key falls back to an empty string, but a key
 * that is present and holds null throws IllegalArgumentException. The key strings must stay
 * identical in the writers and the readers, or values silently fall back to defaults.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoginInputPhoneV2FragmentArgs(
  val phoneNumber: String = "",
  val loginInputPhoneDescription: String = "",
  val loginInputPhoneVerifyToken: String = ""
) : NavArgs {
  /**
   * Writes all three values, defaults included, so fromBundle finds every key it looks for.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("loginInputPhoneDescription", this.loginInputPhoneDescription)
    result.putString("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads it with the same rules.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("phoneNumber", this.phoneNumber)
    result.set("loginInputPhoneDescription", this.loginInputPhoneDescription)
    result.set("loginInputPhoneVerifyToken", this.loginInputPhoneVerifyToken)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginInputPhoneV2FragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels its contents with this
      // module's classes.
      bundle.classLoader = LoginInputPhoneV2FragmentArgs::class.java.classLoader
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        // Example: a bundle without a phoneNumber key gives "", but a bundle where putString
        // stored null fails here.
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneNumber = ""
      }
      val __loginInputPhoneDescription : String?
      if (bundle.containsKey("loginInputPhoneDescription")) {
        __loginInputPhoneDescription = bundle.getString("loginInputPhoneDescription")
        if (__loginInputPhoneDescription == null) {
          throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value.")
        }
      } else {
        __loginInputPhoneDescription = ""
      }
      val __loginInputPhoneVerifyToken : String?
      if (bundle.containsKey("loginInputPhoneVerifyToken")) {
        __loginInputPhoneVerifyToken = bundle.getString("loginInputPhoneVerifyToken")
        if (__loginInputPhoneVerifyToken == null) {
          throw IllegalArgumentException("Argument \"loginInputPhoneVerifyToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __loginInputPhoneVerifyToken = ""
      }
      // Arguments are positional in constructor order: phone number, description, verify token.
      return LoginInputPhoneV2FragmentArgs(__phoneNumber, __loginInputPhoneDescription,
          __loginInputPhoneVerifyToken)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoginInputPhoneV2FragmentArgs {
      // Uses the same defaults and null checks as fromBundle, but reads through contains and the
      // indexed getter.
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      val __loginInputPhoneDescription : String?
      if (savedStateHandle.contains("loginInputPhoneDescription")) {
        __loginInputPhoneDescription = savedStateHandle["loginInputPhoneDescription"]
        if (__loginInputPhoneDescription == null) {
          throw IllegalArgumentException("Argument \"loginInputPhoneDescription\" is marked as non-null but was passed a null value")
        }
      } else {
        __loginInputPhoneDescription = ""
      }
      val __loginInputPhoneVerifyToken : String?
      if (savedStateHandle.contains("loginInputPhoneVerifyToken")) {
        __loginInputPhoneVerifyToken = savedStateHandle["loginInputPhoneVerifyToken"]
        if (__loginInputPhoneVerifyToken == null) {
          throw IllegalArgumentException("Argument \"loginInputPhoneVerifyToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __loginInputPhoneVerifyToken = ""
      }
      return LoginInputPhoneV2FragmentArgs(__phoneNumber, __loginInputPhoneDescription,
          __loginInputPhoneVerifyToken)
    }
  }
}
