/*
 * Holds the optional idRequireSelected argument for the setting screen and moves it between this
 * object, a Bundle and a SavedStateHandle. Unlike the about screen's id, a missing key falls back
 * to "" on both read paths. A key that is present but holds null still throws
 * IllegalArgumentException.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SettingFragmentArgs(
  public val idRequireSelected: String = "",
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("idRequireSelected", this.idRequireSelected)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("idRequireSelected", this.idRequireSelected)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingFragmentArgs {
      // The Bundle is given this class's loader before it is read.
      bundle.setClassLoader(SettingFragmentArgs::class.java.classLoader)
      val __idRequireSelected : String?
      if (bundle.containsKey("idRequireSelected")) {
        __idRequireSelected = bundle.getString("idRequireSelected")
        // Being present with a null value is treated as bad input, not as the default.
        if (__idRequireSelected == null) {
          throw IllegalArgumentException("Argument \"idRequireSelected\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: a Bundle without the key yields SettingFragmentArgs(""), which equals the
        // constructor default, so SettingFragmentArgs().toBundle() read back through fromBundle
        // gives an equal object.
        __idRequireSelected = ""
      }
      return SettingFragmentArgs(__idRequireSelected)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingFragmentArgs {
      val __idRequireSelected : String?
      if (savedStateHandle.contains("idRequireSelected")) {
        __idRequireSelected = savedStateHandle["idRequireSelected"]
        if (__idRequireSelected == null) {
          throw IllegalArgumentException("Argument \"idRequireSelected\" is marked as non-null but was passed a null value")
        }
      } else {
        // Uses the same "" fallback as fromBundle, so both readers give the same result for a
        // missing key.
        __idRequireSelected = ""
      }
      return SettingFragmentArgs(__idRequireSelected)
    }
  }
}
