/*
 * Carries the settings of a warning dialog as navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle under the same ten string keys. toBundle and toSavedStateHandle
 * write every field. fromBundle and fromSavedStateHandle read each key back and fall back to the
 * constructor defaults when a key is absent, so a round trip through either container gives an
 * equal instance. The two readers differ on the Boolean and Long fields: the Bundle reader uses
 * the primitive getters, while the SavedStateHandle reader throws when such a key is present but
 * holds null.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The strings default to empty but stay nullable, so a stored null survives a round trip as null
 * instead of becoming the empty default. canBack and enableButtonWhenCountDown default to true,
 * the other two flags default to false, and timeToRetry defaults to 0.
 */
data class WarningDialogArgs(
  val title: String? = "",
  val message: String? = "",
  val titlePosition: String? = "",
  val titleNegation: String? = "",
  val requestKey: String? = "",
  val oneButton: Boolean = false,
  val canBack: Boolean = true,
  val timeToRetry: Long = 0L,
  val autoRetry: Boolean = false,
  val enableButtonWhenCountDown: Boolean = true
) : NavArgs {
  /**
   * Writes all ten fields, nulls included. A null String is still stored under its key, so
   * fromBundle later sees the key as present and returns null, not "".
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("message", this.message)
    result.putString("titlePosition", this.titlePosition)
    result.putString("titleNegation", this.titleNegation)
    result.putString("requestKey", this.requestKey)
    result.putBoolean("oneButton", this.oneButton)
    result.putBoolean("canBack", this.canBack)
    result.putLong("timeToRetry", this.timeToRetry)
    result.putBoolean("autoRetry", this.autoRetry)
    result.putBoolean("enableButtonWhenCountDown", this.enableButtonWhenCountDown)
    return result
  }

  /**
   * Uses the same keys as toBundle. Boolean and Long values go in boxed, which is the form that
   * the null checks in fromSavedStateHandle read back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("message", this.message)
    result.set("titlePosition", this.titlePosition)
    result.set("titleNegation", this.titleNegation)
    result.set("requestKey", this.requestKey)
    result.set("oneButton", this.oneButton)
    result.set("canBack", this.canBack)
    result.set("timeToRetry", this.timeToRetry)
    result.set("autoRetry", this.autoRetry)
    result.set("enableButtonWhenCountDown", this.enableButtonWhenCountDown)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WarningDialogArgs {
      // Sets the class loader on the bundle before any read, for use when it unparcels its
      // contents.
      bundle.setClassLoader(WarningDialogArgs::class.java.getClassLoader())
      // The test is containsKey, not a null check on the result. A key that is present with null
      // stays null, and only a missing key gets the "" default. The same pattern repeats for every
      // field below.
      val title : String?
      if (bundle.containsKey("title")) {
        title = bundle.getString("title")
      } else {
        title = ""
      }
      val message : String?
      if (bundle.containsKey("message")) {
        message = bundle.getString("message")
      } else {
        message = ""
      }
      val titlePosition : String?
      if (bundle.containsKey("titlePosition")) {
        titlePosition = bundle.getString("titlePosition")
      } else {
        titlePosition = ""
      }
      val titleNegation : String?
      if (bundle.containsKey("titleNegation")) {
        titleNegation = bundle.getString("titleNegation")
      } else {
        titleNegation = ""
      }
      val requestKey : String?
      if (bundle.containsKey("requestKey")) {
        requestKey = bundle.getString("requestKey")
      } else {
        requestKey = ""
      }
      val oneButton : Boolean
      if (bundle.containsKey("oneButton")) {
        // getBoolean returns false both for a missing key and for a value of another type. So a
        // wrongly typed entry yields false here, not the default.
        oneButton = bundle.getBoolean("oneButton")
      } else {
        oneButton = false
      }
      val canBack : Boolean
      if (bundle.containsKey("canBack")) {
        canBack = bundle.getBoolean("canBack")
      } else {
        // A missing canBack defaults to true, unlike oneButton and autoRetry. This matches the
        // constructor default.
        canBack = true
      }
      val timeToRetry : Long
      if (bundle.containsKey("timeToRetry")) {
        // getLong returns 0 for a value of another type, which here equals the absent-key default.
        timeToRetry = bundle.getLong("timeToRetry")
      } else {
        timeToRetry = 0L
      }
      val autoRetry : Boolean
      if (bundle.containsKey("autoRetry")) {
        autoRetry = bundle.getBoolean("autoRetry")
      } else {
        autoRetry = false
      }
      val enableButtonWhenCountDown : Boolean
      if (bundle.containsKey("enableButtonWhenCountDown")) {
        enableButtonWhenCountDown = bundle.getBoolean("enableButtonWhenCountDown")
      } else {
        enableButtonWhenCountDown = true
      }
      // The arguments are passed by position, so this order must match the constructor's parameter
      // list.
      return WarningDialogArgs(title, message, titlePosition, titleNegation, requestKey, oneButton,
          canBack, timeToRetry, autoRetry, enableButtonWhenCountDown)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WarningDialogArgs {
      val title : String?
      if (savedStateHandle.contains("title")) {
        // Strings follow the same rule as the Bundle path: a present key keeps its value, null
        // included.
        title = savedStateHandle.get<String?>("title")
      } else {
        title = ""
      }
      val message : String?
      if (savedStateHandle.contains("message")) {
        message = savedStateHandle.get<String?>("message")
      } else {
        message = ""
      }
      val titlePosition : String?
      if (savedStateHandle.contains("titlePosition")) {
        titlePosition = savedStateHandle.get<String?>("titlePosition")
      } else {
        titlePosition = ""
      }
      val titleNegation : String?
      if (savedStateHandle.contains("titleNegation")) {
        titleNegation = savedStateHandle.get<String?>("titleNegation")
      } else {
        titleNegation = ""
      }
      val requestKey : String?
      if (savedStateHandle.contains("requestKey")) {
        requestKey = savedStateHandle.get<String?>("requestKey")
      } else {
        requestKey = ""
      }
      // Declared nullable so the stored boxed value can be checked. After the throw below, the
      // compiler smart-casts it to Boolean for the constructor call.
      val oneButton : Boolean?
      if (savedStateHandle.contains("oneButton")) {
        oneButton = savedStateHandle.get<Boolean?>("oneButton")
        if (oneButton == null) {
          // A present but null flag is an error rather than a fallback to false, unlike a missing
          // key, which gets the default.
          throw IllegalArgumentException("Argument \"oneButton\" of type boolean does not support null values")
        }
      } else {
        oneButton = false
      }
      val canBack : Boolean?
      if (savedStateHandle.contains("canBack")) {
        canBack = savedStateHandle.get<Boolean?>("canBack")
        if (canBack == null) {
          throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
        }
      } else {
        canBack = true
      }
      val timeToRetry : Long?
      if (savedStateHandle.contains("timeToRetry")) {
        // For example, a handle holding timeToRetry = 5000L gives 5000, one with the key set to
        // null throws, and one without the key gives 0.
        timeToRetry = savedStateHandle.get<Long?>("timeToRetry")
        if (timeToRetry == null) {
          throw IllegalArgumentException("Argument \"timeToRetry\" of type long does not support null values")
        }
      } else {
        timeToRetry = 0L
      }
      val autoRetry : Boolean?
      if (savedStateHandle.contains("autoRetry")) {
        autoRetry = savedStateHandle.get<Boolean?>("autoRetry")
        if (autoRetry == null) {
          throw IllegalArgumentException("Argument \"autoRetry\" of type boolean does not support null values")
        }
      } else {
        autoRetry = false
      }
      val enableButtonWhenCountDown : Boolean?
      if (savedStateHandle.contains("enableButtonWhenCountDown")) {
        enableButtonWhenCountDown = savedStateHandle.get<Boolean?>("enableButtonWhenCountDown")
        if (enableButtonWhenCountDown == null) {
          throw IllegalArgumentException("Argument \"enableButtonWhenCountDown\" of type boolean does not support null values")
        }
      } else {
        enableButtonWhenCountDown = true
      }
      // By this point each non-String value is non-null: it was either read and checked or
      // defaulted.
      return WarningDialogArgs(title, message, titlePosition, titleNegation, requestKey, oneButton,
          canBack, timeToRetry, autoRetry, enableButtonWhenCountDown)
    }
  }
}
