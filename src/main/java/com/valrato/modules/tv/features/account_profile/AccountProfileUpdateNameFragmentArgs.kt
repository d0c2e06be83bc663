/*
 * Holds the single boolean argument of the name update screen and converts it to and from a Bundle
 * or a SavedStateHandle. Writers and readers share one key. Both readers treat a missing key as
 * false, so a caller may omit the argument and get the constructor default.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountProfileUpdateNameFragmentArgs(
  val getDefaultProfile: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("getDefaultProfile", this.getDefaultProfile)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("getDefaultProfile", this.getDefaultProfile)
    return result
  }


  override fun toString(): String = "AccountProfileUpdateNameFragmentArgs(" +
      "getDefaultProfile=$getDefaultProfile)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountProfileUpdateNameFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read, so
      // unparcelling uses it.
      bundle.setClassLoader(AccountProfileUpdateNameFragmentArgs::class.java.classLoader)
      val __getDefaultProfile : Boolean
      if (bundle.containsKey("getDefaultProfile")) {
        __getDefaultProfile = bundle.getBoolean("getDefaultProfile")
      } else {
        __getDefaultProfile = false
      }
      return AccountProfileUpdateNameFragmentArgs(__getDefaultProfile)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountProfileUpdateNameFragmentArgs {
      val __getDefaultProfile : Boolean?
      if (savedStateHandle.contains("getDefaultProfile")) {
        __getDefaultProfile = savedStateHandle["getDefaultProfile"]
        // The handle can return a stored null, which a Boolean cannot take. Such a value throws
        // instead of falling back to false, so a present key holding null fails while an absent
        // key yields false.
        if (__getDefaultProfile == null) {
          throw IllegalArgumentException("Argument \"getDefaultProfile\" of type boolean does not support null values")
        }
      } else {
        __getDefaultProfile = false
      }
      return AccountProfileUpdateNameFragmentArgs(__getDefaultProfile)
    }
  }
}
