/*
 * Holds the three string arguments of the profile PIN confirmation dialog and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "id", "fromScreen" and "data". Both reading
 * paths apply the same rule to each key: a missing key falls back to the empty string, and a key
 * that is present but holds null throws IllegalArgumentException. Writing and reading use the same
 * keys, so toBundle followed by fromBundle gives an equal object.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class AccountProfileConfirmPinDialogArgs(
  public val id: String = "",
  public val fromScreen: String = "",
  public val `data`: String = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("fromScreen", this.fromScreen)
    result.putString("data", this.`data`)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("fromScreen", this.fromScreen)
    result.set("data", this.`data`)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountProfileConfirmPinDialogArgs {
      // The class loader is set before the first read so the bundle unparcels its contents with
      // this class's loader.
      bundle.classLoader = AccountProfileConfirmPinDialogArgs::class.java.classLoader
      val __id : String
      // containsKey tells an absent key, which takes the default, apart from a key mapped to null,
      // which getString also returns as null and which is rejected.
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = ""
      }
      val __fromScreen : String
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen") ?: throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
      } else {
        __fromScreen = ""
      }
      val __data : String
      if (bundle.containsKey("data")) {
        __data = bundle.getString("data") ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
      } else {
        __data = ""
      }
      // Example: a bundle holding only "id" = "7" yields id "7", fromScreen "" and data "".
      return AccountProfileConfirmPinDialogArgs(__id, __fromScreen, __data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountProfileConfirmPinDialogArgs {
      // Declared nullable because the handle's get returns String?. The null check below narrows
      // it before the constructor call.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        __id = ""
      }
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        __fromScreen = ""
      }
      val __data : String?
      if (savedStateHandle.contains("data")) {
        __data = savedStateHandle["data"]
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        __data = ""
      }
      return AccountProfileConfirmPinDialogArgs(__id, __fromScreen, __data)
    }
  }
}
