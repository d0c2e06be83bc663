/*
 * Holds the four string arguments for the OTP verification screen, each defaulting to an empty
 * string, and converts them to and from a Bundle or a SavedStateHandle. The same four keys are
 * used in every direction, so a round trip through toBundle and fromBundle gives back equal
 * values. When reading, an absent key gives "", but a key that is present with a null value throws
 * IllegalArgumentException.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingVerifyOtpV2FragmentArgs(
  val verifyToken: String = "",
  val phoneNumber: String = "",
  val otpType: String = "",
  val popUpId: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // All four keys are always written, even when the values are empty. A round trip therefore
    // always takes the containsKey branch when the values are read back.
    result.putString("verifyToken", this.verifyToken)
    result.putString("phoneNumber", this.phoneNumber)
    result.putString("otpType", this.otpType)
    result.putString("popUpId", this.popUpId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // The keys match those read by fromSavedStateHandle, so the arguments can go straight into a
    // view model's saved state.
    result.set("verifyToken", this.verifyToken)
    result.set("phoneNumber", this.phoneNumber)
    result.set("otpType", this.otpType)
    result.set("popUpId", this.popUpId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingVerifyOtpV2FragmentArgs {
      // This sets the loader the bundle uses when it unparcels its contents, and it is done before
      // any key is read.
      bundle.setClassLoader(SettingVerifyOtpV2FragmentArgs::class.java.classLoader)
      val __verifyToken : String?
      if (bundle.containsKey("verifyToken")) {
        __verifyToken = bundle.getString("verifyToken")
        if (__verifyToken == null) {
          throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value.")
        }
      } else {
        __verifyToken = ""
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
      val __otpType : String?
      if (bundle.containsKey("otpType")) {
        __otpType = bundle.getString("otpType")
        if (__otpType == null) {
          throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __otpType = ""
      }
      val __popUpId : String?
      if (bundle.containsKey("popUpId")) {
        __popUpId = bundle.getString("popUpId")
        if (__popUpId == null) {
          throw IllegalArgumentException("Argument \"popUpId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __popUpId = ""
      }
      // The arguments are passed by position, so their order must stay verifyToken, phoneNumber,
      // otpType, popUpId, as in the constructor.
      return SettingVerifyOtpV2FragmentArgs(__verifyToken, __phoneNumber, __otpType, __popUpId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SettingVerifyOtpV2FragmentArgs {
      val __verifyToken : String?
      if (savedStateHandle.contains("verifyToken")) {
        // The value type is inferred from the declared String? variable. A stored null reaches the
        // check below and throws.
        __verifyToken = savedStateHandle["verifyToken"]
        if (__verifyToken == null) {
          throw IllegalArgumentException("Argument \"verifyToken\" is marked as non-null but was passed a null value")
        }
      } else {
        __verifyToken = ""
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
      val __otpType : String?
      if (savedStateHandle.contains("otpType")) {
        __otpType = savedStateHandle["otpType"]
        if (__otpType == null) {
          throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value")
        }
      } else {
        __otpType = ""
      }
      val __popUpId : String?
      if (savedStateHandle.contains("popUpId")) {
        __popUpId = savedStateHandle["popUpId"]
        if (__popUpId == null) {
          throw IllegalArgumentException("Argument \"popUpId\" is marked as non-null but was passed a null value")
        }
      } else {
        __popUpId = ""
      }
      // This applies the same rule as fromBundle: a missing key gives "", and a key set to null
      // has already thrown.
      return SettingVerifyOtpV2FragmentArgs(__verifyToken, __phoneNumber, __otpType, __popUpId)
    }
  }
}
