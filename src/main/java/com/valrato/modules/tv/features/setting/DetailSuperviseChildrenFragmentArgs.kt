/*
 * Holds the single string argument type for the supervise children detail screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "type". Each from method reads back
 * what the matching to method writes, so the key string must stay identical in all four methods.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailSuperviseChildrenFragmentArgs(
    val type: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["type"] = this.type
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailSuperviseChildrenFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DetailSuperviseChildrenFragmentArgs::class.java.classLoader
            val __type : String
            if (bundle.containsKey("type")) {
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // not treated as missing.
                __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            return DetailSuperviseChildrenFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailSuperviseChildrenFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                // The same null check applies here, so a handle holding "type" mapped to null
                // throws.
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing key falls back to the constructor's empty default, so an empty
                // SavedStateHandle yields type equal to an empty string.
                __type = ""
            }
            return DetailSuperviseChildrenFragmentArgs(__type)
        }
    }
}
