/*
 * Converts the single string argument pageId between a typed value and the Bundle or
 * SavedStateHandle used by navigation, using the key "pageId" for both. The to- methods write that
 * key, and the companion's from- methods read it back, falling back to an empty string when the
 * key is absent.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MenuMoreFragmentArgs(
        val pageId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pageId", this.pageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MenuMoreFragmentArgs {
            // The class loader is set on the bundle before any read, so values are resolved with
            // this module's loader.
            bundle.classLoader = MenuMoreFragmentArgs::class.java.classLoader
            val __pageId : String?
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId")
                // A key that is present but maps to null is rejected, so only a missing key falls
                // back to the empty default.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageId = ""
            }
            return MenuMoreFragmentArgs(__pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MenuMoreFragmentArgs {
            val __pageId : String?
            if (savedStateHandle.contains("pageId")) {
                __pageId = savedStateHandle["pageId"]
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageId = ""
            }
            return MenuMoreFragmentArgs(__pageId)
        }
    }
}
