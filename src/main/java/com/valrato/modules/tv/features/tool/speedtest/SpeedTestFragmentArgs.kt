/*
 * Carries one string navigation argument, id, into the speed test screen and reads it back from a
 * Bundle or a SavedStateHandle. The writers and readers are paired through the shared key "id", so
 * a value written by toBundle is read back by fromBundle, and a value written by
 * toSavedStateHandle is read back by fromSavedStateHandle. A missing key gives the empty default,
 * while a key present with a null value throws IllegalArgumentException.
 */
package com.valrato.modules.tv.features.tool.speedtest

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SpeedTestFragmentArgs(
    val id: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedTestFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(SpeedTestFragmentArgs::class.java.classLoader)
            val __id : String
            // Tells an absent key apart from a present null: absent falls back to "", present null
            // is rejected.
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = ""
            }
            return SpeedTestFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SpeedTestFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException(
                            "Argument \"id\" is marked as non-null but was passed a null value"
                    )
                }
            } else {
                __id = ""
            }
            return SpeedTestFragmentArgs(__id)
        }
    }
}
