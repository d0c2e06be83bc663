/*
 * Holds the dialog's eight arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using the property names as keys. The constructor defaults are the same values
 * the readers use when a key is missing, so an object converted into either container and read
 * back is equal to the original. The strings are nullable, but the booleans are not, and the two
 * readers handle a stored null differently.
 */
package com.valrato.modules.tv.features.account.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class TurnOffSubscriptionDialogArgs(
  public val title: String? = "",
  public val message: String? = "",
  public val titlePosition: String? = "",
  public val titleNegation: String? = "",
  public val requestKey: String? = "",
  public val oneButton: Boolean = false,
  public val canBack: Boolean = true,
  public val isFocusPosition: Boolean = true,
) : NavArgs {
  /**
   * All eight keys are written, even when a string is null. As a result, fromBundle on this bundle
   * finds every key present and keeps the null instead of falling back to "".
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("message", this.message)
    result.putString("titlePosition", this.titlePosition)
    result.putString("titleNegation", this.titleNegation)
    result.putString("requestKey", this.requestKey)
    result.putBoolean("oneButton", this.oneButton)
    result.putBoolean("canBack", this.canBack)
    result.putBoolean("isFocusPosition", this.isFocusPosition)
    return result
  }

  /**
   * Like toBundle, this writes every key, so fromSavedStateHandle reads back exactly these values,
   * nulls included.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["title"] = this.title
    result["message"] = this.message
    result["titlePosition"] = this.titlePosition
    result["titleNegation"] = this.titleNegation
    result["requestKey"] = this.requestKey
    result["oneButton"] = this.oneButton
    result["canBack"] = this.canBack
    result["isFocusPosition"] = this.isFocusPosition
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TurnOffSubscriptionDialogArgs {
      // The class loader is set before any read, so that if the bundle has to be unparceled it
      // uses this class's loader.
      bundle.setClassLoader(TurnOffSubscriptionDialogArgs::class.java.classLoader)
      // A missing key gives "", but a key that is present with a null value gives null. For
      // example, putString("title", null) produces title == null, and the dialog then keeps its
      // layout title.
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = ""
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = ""
      }
      val __titlePosition : String?
      if (bundle.containsKey("titlePosition")) {
        __titlePosition = bundle.getString("titlePosition")
      } else {
        __titlePosition = ""
      }
      val __titleNegation : String?
      if (bundle.containsKey("titleNegation")) {
        __titleNegation = bundle.getString("titleNegation")
      } else {
        __titleNegation = ""
      }
      val __requestKey : String?
      if (bundle.containsKey("requestKey")) {
        __requestKey = bundle.getString("requestKey")
      } else {
        __requestKey = ""
      }
      // Bundle.getBoolean returns false when the key holds a non-boolean value, so a value of the
      // wrong type quietly turns into false instead of failing.
      val __oneButton : Boolean
      if (bundle.containsKey("oneButton")) {
        __oneButton = bundle.getBoolean("oneButton")
      } else {
        __oneButton = false
      }
      val __canBack : Boolean
      if (bundle.containsKey("canBack")) {
        __canBack = bundle.getBoolean("canBack")
      } else {
        // canBack defaults to true, so Back closes the dialog unless the caller turns it off.
        __canBack = true
      }
      val __isFocusPosition : Boolean
      if (bundle.containsKey("isFocusPosition")) {
        __isFocusPosition = bundle.getBoolean("isFocusPosition")
      } else {
        __isFocusPosition = true
      }
      return TurnOffSubscriptionDialogArgs(__title, __message, __titlePosition, __titleNegation,
          __requestKey, __oneButton, __canBack, __isFocusPosition)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TurnOffSubscriptionDialogArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        __title = ""
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
      } else {
        __message = ""
      }
      val __titlePosition : String?
      if (savedStateHandle.contains("titlePosition")) {
        __titlePosition = savedStateHandle["titlePosition"]
      } else {
        __titlePosition = ""
      }
      val __titleNegation : String?
      if (savedStateHandle.contains("titleNegation")) {
        __titleNegation = savedStateHandle["titleNegation"]
      } else {
        __titleNegation = ""
      }
      val __requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        __requestKey = savedStateHandle["requestKey"]
      } else {
        __requestKey = ""
      }
      // The type is Boolean? because a SavedStateHandle can hold null. A key that is present with
      // a null value throws IllegalArgumentException here, while the Bundle path returns false in
      // that case.
      val __oneButton : Boolean?
      if (savedStateHandle.contains("oneButton")) {
        __oneButton = savedStateHandle["oneButton"]
        if (__oneButton == null) {
          throw IllegalArgumentException("Argument \"oneButton\" of type boolean does not support null values")
        }
      } else {
        __oneButton = false
      }
      val __canBack : Boolean?
      if (savedStateHandle.contains("canBack")) {
        __canBack = savedStateHandle["canBack"]
        if (__canBack == null) {
          throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
        }
      } else {
        // Missing boolean keys fall back to the same defaults as the constructor: oneButton false,
        // canBack true and isFocusPosition true.
        __canBack = true
      }
      val __isFocusPosition : Boolean?
      if (savedStateHandle.contains("isFocusPosition")) {
        __isFocusPosition = savedStateHandle["isFocusPosition"]
        if (__isFocusPosition == null) {
          throw IllegalArgumentException("Argument \"isFocusPosition\" of type boolean does not support null values")
        }
      } else {
        __isFocusPosition = true
      }
      return TurnOffSubscriptionDialogArgs(__title, __message, __titlePosition, __titleNegation,
          __requestKey, __oneButton, __canBack, __isFocusPosition)
    }
  }
}
