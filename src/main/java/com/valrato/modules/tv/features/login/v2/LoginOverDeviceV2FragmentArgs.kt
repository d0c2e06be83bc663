/*
 * Holds the two required string arguments of the device-login screen and converts them to and from
 * a Bundle or a SavedStateHandle. The toBundle and toSavedStateHandle methods write both values
 * under the keys verifyToken and phoneNumber. The fromBundle and fromSavedStateHandle methods read
 * those same keys back, so a round trip gives an equal instance. No defaults exist here: both
 * readers throw IllegalArgumentException when either key is missing or holds null.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class LoginOverDeviceV2FragmentArgs(
  val verifyToken: String,
  val phoneNumber: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("verifyToken", this.verifyToken)
    result.putString("phoneNumber", this.phoneNumber)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("verifyToken", this.verifyToken)
    result.set("phoneNumber", this.phoneNumber)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginOverDeviceV2FragmentArgs {
      // The class loader is set before any read so that the Bundle unpacks its contents with this
      // class's loader. This changes the caller's Bundle object.
      bundle.classLoader = LoginOverDeviceV2FragmentArgs::class.java.classLoader
      val __verifyToken : String?
      if (bundle.containsKey("verifyToken")) {
        __verifyToken = bundle.getString("verifyToken")
        if (__verifyToken == null) {
          throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verifyToken\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumber : String?
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber")
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when both checks have passed, so both values are non-null here
      // and smart-cast to String.
      return LoginOverDeviceV2FragmentArgs(__verifyToken, __phoneNumber)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LoginOverDeviceV2FragmentArgs {
      // The SavedStateHandle path applies the same missing-versus-null split as fromBundle, but it
      // needs no class loader step.
      val __verifyToken : String?
      if (savedStateHandle.contains("verifyToken")) {
        __verifyToken = savedStateHandle["verifyToken"]
        if (__verifyToken == null) {
          throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verifyToken\" is missing and does not have an android:defaultValue")
      }
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
      }
      // Both values are non-null here, so the constructor receives plain Strings.
      return LoginOverDeviceV2FragmentArgs(__verifyToken, __phoneNumber)
    }
  }
}
