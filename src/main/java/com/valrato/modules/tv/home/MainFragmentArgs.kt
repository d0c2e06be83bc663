/*
 * Holds the single pageId navigation argument and converts it to and from a Bundle and a
 * SavedStateHandle under the key "pageId". Reading falls back to the empty-string default when the
 * key is absent. It throws IllegalArgumentException when the key is present but mapped to null.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
    val pageId: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageId"] = this.pageId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __pageId : String
            if (bundle.containsKey("pageId")) {
                // For example, a bundle without pageId gives MainFragmentArgs(""), one with pageId
                // "home" gives "home", and one with pageId mapped to null throws.
                __pageId = bundle.getString("pageId") ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            } else {
                __pageId = ""
            }
            return MainFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
            val __pageId : String?
            if (savedStateHandle.contains("pageId")) {
                __pageId = savedStateHandle["pageId"]
                // This null check, together with the else default, guarantees a non-null String on
                // both paths to the constructor.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageId = ""
            }
            return MainFragmentArgs(pageId = __pageId)
        }
    }
}
