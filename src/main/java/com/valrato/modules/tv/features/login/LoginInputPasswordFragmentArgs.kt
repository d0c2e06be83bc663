/*
 * Carries the country code and phone number given to the password-entry login screen. It converts
 * them to and from a Bundle or a SavedStateHandle under the keys "countryCode" and "phoneNumber".
 * Both readers apply the same rule to each key: an absent key falls back to the constructor
 * default ("VN" or an empty string), while a key that is present with a null value throws
 * IllegalArgumentException. Each writer produces input that its matching reader turns back into an
 * equal instance.
 */
package com.valrato.modules.tv.features.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class LoginInputPasswordFragmentArgs(
  public val countryCode: String = "VN",
  public val phoneNumber: String = "",
) : NavArgs {
  /**
   * Both values are always written, even when they equal the defaults, so the resulting Bundle has
   * both keys.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("countryCode", this.countryCode)
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("countryCode", this.countryCode)
    result.set("phoneNumber", this.phoneNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginInputPasswordFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = LoginInputPasswordFragmentArgs::class.java.classLoader
      val __countryCode : String?
      if (bundle.containsKey("countryCode")) {
        __countryCode = bundle.getString("countryCode")
        // A key that is present but maps to null is rejected rather than defaulted. For example,
        // putString("countryCode", null) makes this throw, while leaving the key out yields "VN".
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        __countryCode = "VN"
      }
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __phoneNumber = ""
      }
      return LoginInputPasswordFragmentArgs(__countryCode, __phoneNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginInputPasswordFragmentArgs {
      val __countryCode : String?
      if (savedStateHandle.contains("countryCode")) {
        // The value is read as a String, and the same present-but-null check as the Bundle path
        // follows.
        __countryCode = savedStateHandle["countryCode"]
        if (__countryCode == null) {
          throw IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value")
        }
      } else {
        __countryCode = "VN"
      }
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      return LoginInputPasswordFragmentArgs(__countryCode, __phoneNumber)
    }
  }
}
