/*
 * Holds the people dialog's single string argument, id, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "id". When the key is absent, id falls back to the empty string.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class VodPeopleDialogArgs(
  public val id: String = ""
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
    public fun fromBundle(bundle: Bundle): VodPeopleDialogArgs {
      // The class loader is set on the bundle before it is read, so its contents are unparcelled
      // with this class's loader.
      bundle.setClassLoader(VodPeopleDialogArgs::class.java.classLoader)
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null throws, while an absent key falls back to "".
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __id = ""
      }
      return VodPeopleDialogArgs(__id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodPeopleDialogArgs =
        VodPeopleDialogArgs(
      if (savedStateHandle.contains("id")) {
        val __id : String? = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
        __id
      } else {
        ""
      }
    )
  }
}
