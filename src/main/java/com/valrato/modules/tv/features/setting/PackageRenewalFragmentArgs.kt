/*
 * Carries an optional title for the renewal list screen under the key "title", converting it to
 * and from a Bundle or a SavedStateHandle. An absent key yields the empty-string default, while a
 * key mapped to null throws IllegalArgumentException.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PackageRenewalFragmentArgs(
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Always writes the key, even for the default, so a reader finds it present.
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageRenewalFragmentArgs {
            bundle.classLoader = PackageRenewalFragmentArgs::class.java.classLoader
            val title: String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                // Only an explicit null fails; a missing key is not an error here, unlike the
                // detail screen's required argument.
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                title = ""
            }
            return PackageRenewalFragmentArgs(title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageRenewalFragmentArgs {
            val title: String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle.get<String>("title")
                if (title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                // Same default as the constructor; the fragment replaces an empty title with its
                // own fallback.
                title = ""
            }
            return PackageRenewalFragmentArgs(title)
        }
    }
}
