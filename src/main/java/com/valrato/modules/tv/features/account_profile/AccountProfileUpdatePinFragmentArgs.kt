/*
 * Holds the six arguments of the PIN update screen and moves them between a Bundle or
 * SavedStateHandle and typed fields. AccountProfilePinManagementFragmentDirections writes the
 * Bundle form under these same keys. fromBundle and fromSavedStateHandle read each key in turn,
 * use an empty string or false when a key is absent, and throw IllegalArgumentException when a key
 * is present but holds null. toBundle and toSavedStateHandle write every field, so reading their
 * output back gives an equal instance.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountProfileUpdatePinFragmentArgs(
  val `data`: String = "",
  val permission: String = "",
  val title: String = "",
  val des: String = "",
  val fromScreen: String = "",
  val navigateHomeWhenSuccess: Boolean = false,
) : NavArgs {
  /**
   * Writes all six fields under their property names. Because the properties are non-null, no null
   * string is ever written, and fromBundle accepts the result.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("data", this.`data`)
    result.putString("permission", this.permission)
    result.putString("title", this.title)
    result.putString("des", this.des)
    result.putString("fromScreen", this.fromScreen)
    result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
    return result
  }

  /**
   * Returns a new handle filled with all six values; it is not tied to any screen's own state.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("data", this.`data`)
    result.set("permission", this.permission)
    result.set("title", this.title)
    result.set("des", this.des)
    result.set("fromScreen", this.fromScreen)
    result.set("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
    return result
  }


  /**
   * Lists the fields in constructor order, each as name=value, so two equal instances print the
   * same text.
   */
  override fun toString(): String = "AccountProfileUpdatePinFragmentArgs(" +
      "data=$data"  + ", " +
      "permission=$permission"  + ", " +
      "title=$title"  + ", " +
      "des=$des"  + ", " +
      "fromScreen=$fromScreen"  + ", " +
      "navigateHomeWhenSuccess=$navigateHomeWhenSuccess)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountProfileUpdatePinFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any get call, so values are
      // unparcelled with it.
      bundle.setClassLoader(AccountProfileUpdatePinFragmentArgs::class.java.classLoader)
      val __data : String?
      if (bundle.containsKey("data")) {
        __data = bundle.getString("data")
        // A present key holding null fails at once and is not replaced by the default. For
        // example, a Bundle with data mapped to null throws, while a Bundle with no data key
        // yields data equal to the empty string. The same rule holds for the four string keys
        // below.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        __data = ""
      }
      val __permission : String?
      if (bundle.containsKey("permission")) {
        __permission = bundle.getString("permission")
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
        }
      } else {
        __permission = ""
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        __title = ""
      }
      val __des : String?
      if (bundle.containsKey("des")) {
        __des = bundle.getString("des")
        if (__des == null) {
          throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
        }
      } else {
        __des = ""
      }
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        __fromScreen = ""
      }
      val __navigateHomeWhenSuccess : Boolean
      // No null check is needed here, because getBoolean returns false when the value under the
      // key is not a boolean.
      if (bundle.containsKey("navigateHomeWhenSuccess")) {
        __navigateHomeWhenSuccess = bundle.getBoolean("navigateHomeWhenSuccess")
      } else {
        __navigateHomeWhenSuccess = false
      }
      return AccountProfileUpdatePinFragmentArgs(__data, __permission, __title, __des, __fromScreen,
          __navigateHomeWhenSuccess)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountProfileUpdatePinFragmentArgs {
      val __data : String?
      if (savedStateHandle.contains("data")) {
        __data = savedStateHandle["data"]
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        __data = ""
      }
      val __permission : String?
      if (savedStateHandle.contains("permission")) {
        __permission = savedStateHandle["permission"]
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
        }
      } else {
        __permission = ""
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = ""
      }
      val __des : String?
      if (savedStateHandle.contains("des")) {
        __des = savedStateHandle["des"]
        if (__des == null) {
          throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
        }
      } else {
        __des = ""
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
      // Declared nullable, unlike the Bundle path, because the handle can return a stored null.
      // The check below turns that null into an exception rather than the default false.
      val __navigateHomeWhenSuccess : Boolean?
      if (savedStateHandle.contains("navigateHomeWhenSuccess")) {
        __navigateHomeWhenSuccess = savedStateHandle["navigateHomeWhenSuccess"]
        if (__navigateHomeWhenSuccess == null) {
          throw IllegalArgumentException("Argument \"navigateHomeWhenSuccess\" of type boolean does not support null values")
        }
      } else {
        __navigateHomeWhenSuccess = false
      }
      // Arguments are passed by position, so their order must match the constructor: data,
      // permission, title, des, fromScreen, navigateHomeWhenSuccess.
      return AccountProfileUpdatePinFragmentArgs(__data, __permission, __title, __des, __fromScreen,
          __navigateHomeWhenSuccess)
    }
  }
}
