/*
 * Carries the single required "id" argument for the about screen and moves it between this object,
 * a Bundle and a SavedStateHandle, always under the key "id". toBundle and toSavedStateHandle
 * write the value out, and the companion readers rebuild the object from either source. Both
 * readers throw IllegalArgumentException when the key is absent or holds null, so an instance
 * always has a non-null id.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SettingAboutFragmentArgs(
  public val id: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingAboutFragmentArgs {
      // The Bundle is given this class's loader before it is read.
      bundle.setClassLoader(SettingAboutFragmentArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null, as after putString("id", null), is rejected just
        // like a missing key.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is an error here because id has no default, unlike idRequireSelected in
        // SettingFragmentArgs, which falls back to "".
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return SettingAboutFragmentArgs(__id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SettingAboutFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // Same null rule as the Bundle path, so both sources accept and reject the same inputs.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return SettingAboutFragmentArgs(__id)
    }
  }
}
