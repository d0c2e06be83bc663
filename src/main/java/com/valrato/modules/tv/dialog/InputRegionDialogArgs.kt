/*
 * Holds the single selectedCity navigation argument for the region dialog and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. When the key is absent, the value falls
 * back to the empty string.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InputRegionDialogArgs(
    val selectedCity: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("selectedCity", this.selectedCity)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["selectedCity"] = this.selectedCity
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InputRegionDialogArgs {
            // The class loader is set before reading, so the bundle unmarshals with this class's
            // loader.
            bundle.classLoader = InputRegionDialogArgs::class.java.classLoader
            return InputRegionDialogArgs(
                if (bundle.containsKey("selectedCity")) {
                    // A key that is present but holds null throws, unlike a missing key, which
                    // yields the empty-string default.
                    bundle.getString("selectedCity") ?: throw IllegalArgumentException("Argument \"selectedCity\" is marked as non-null but was passed a null value.")
                } else ""
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InputRegionDialogArgs {
            return InputRegionDialogArgs(
                if (savedStateHandle.contains("selectedCity")) {
                    savedStateHandle.get<String>("selectedCity") ?: throw IllegalArgumentException("Argument \"selectedCity\" is marked as non-null but was passed a null value")
                } else ""
            )
        }
    }
}
