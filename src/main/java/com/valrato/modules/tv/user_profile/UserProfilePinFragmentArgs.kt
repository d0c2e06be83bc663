/*
 * Carries the seven arguments of the user-profile PIN screen and converts them to and from the two
 * containers the navigation library uses: a Bundle and a SavedStateHandle. Each writer stores
 * every field under a key equal to its property name, and each reader looks up those same keys, so
 * a round trip through either container gives back an equal object. An absent key falls back to
 * the constructor default, which is an empty string or false. A key that is present but holds null
 * is rejected with IllegalArgumentException. A renamed key must be changed in both the writer and
 * the reader of the same container.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * With every parameter defaulted, a no-argument instance stands for a navigation that supplied
 * nothing, and data-class equality compares all seven fields.
 */
public data class UserProfilePinFragmentArgs(
  public val id: String = "",
  public val data: String = "",
  public val title: String = "",
  public val fromScreen: String = "",
  public val permission: String = "",
  public val des: String = "",
  public val navigateHomeWhenSuccess: Boolean = false,
) : NavArgs {
  /**
   * Writes all seven keys every time, so a Bundle made here always takes the containsKey branch
   * for each field in fromBundle.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("data", this.data)
    result.putString("title", this.title)
    result.putString("fromScreen", this.fromScreen)
    result.putString("permission", this.permission)
    result.putString("des", this.des)
    result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
    return result
  }

  /**
   * Uses the same keys as toBundle and stores plain String and Boolean values, which are the types
   * fromSavedStateHandle expects when it reads them back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("data", this.data)
    result.set("title", this.title)
    result.set("fromScreen", this.fromScreen)
    result.set("permission", this.permission)
    result.set("des", this.des)
    result.set("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserProfilePinFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = UserProfilePinFragmentArgs::class.java.classLoader
      val __id : String
      if (bundle.containsKey("id")) {
        // Example: if "id" maps to null, containsKey is true and getString returns null, so this
        // throws; if "id" is absent, the else branch yields "".
        __id = bundle.getString("id") ?:
            throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = ""
      }
      val __data : String
      if (bundle.containsKey("data")) {
        __data = bundle.getString("data") ?:
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
      } else {
        __data = ""
      }
      val __title : String
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title") ?:
            throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
      } else {
        __title = ""
      }
      val __fromScreen : String
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen") ?:
            throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
      } else {
        __fromScreen = ""
      }
      val __permission : String
      if (bundle.containsKey("permission")) {
        __permission = bundle.getString("permission") ?:
            throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value.")
      } else {
        __permission = ""
      }
      val __des : String
      if (bundle.containsKey("des")) {
        __des = bundle.getString("des") ?:
            throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
      } else {
        __des = ""
      }
      val __navigateHomeWhenSuccess : Boolean
      if (bundle.containsKey("navigateHomeWhenSuccess")) {
        // getBoolean returns false when the stored value is not a Boolean, so a mistyped value
        // silently reads as false instead of throwing.
        __navigateHomeWhenSuccess = bundle.getBoolean("navigateHomeWhenSuccess")
      } else {
        __navigateHomeWhenSuccess = false
      }
      return UserProfilePinFragmentArgs(__id, __data, __title, __fromScreen, __permission, __des,
          __navigateHomeWhenSuccess)
    }

    @JvmStatic
    public
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserProfilePinFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        // The indexed get is generic and unchecked, so a stored value that is not a String fails
        // with a cast error here, not with the IllegalArgumentException below.
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        __id = ""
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
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        __title = ""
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
      val __permission : String?
      if (savedStateHandle.contains("permission")) {
        __permission = savedStateHandle["permission"]
        if (__permission == null) {
          throw IllegalArgumentException("Argument \"permission\" is marked as non-null but was passed a null value")
        }
      } else {
        __permission = ""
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
      val __navigateHomeWhenSuccess : Boolean?
      if (savedStateHandle.contains("navigateHomeWhenSuccess")) {
        // Unlike Bundle.getBoolean, this read can yield null, so a present-but-null flag is caught
        // explicitly instead of defaulting to false.
        __navigateHomeWhenSuccess = savedStateHandle["navigateHomeWhenSuccess"]
        if (__navigateHomeWhenSuccess == null) {
          throw IllegalArgumentException("Argument \"navigateHomeWhenSuccess\" of type boolean does not support null values")
        }
      } else {
        __navigateHomeWhenSuccess = false
      }
      // Every local is non-null here because each null branch threw, which lets the nullable
      // locals pass as non-null constructor arguments.
      return UserProfilePinFragmentArgs(__id, __data, __title, __fromScreen, __permission, __des,
          __navigateHomeWhenSuccess)
    }
  }
}
