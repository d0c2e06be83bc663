/*
 * Carries the one required subscription identifier to the renewal detail screen, converting it to
 * and from a Bundle or a SavedStateHandle under the key "subscriptionId". Both readers throw
 * IllegalArgumentException for a missing key and for a key mapped to null, so every instance they
 * build holds a non-null string.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PackageRenewalDetailFragmentArgs(
    val subscriptionId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Always writes the key, so the result reads back through fromBundle; an empty string is
        // kept as is and is not treated as missing.
        result.putString("subscriptionId", this.subscriptionId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("subscriptionId", this.subscriptionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PackageRenewalDetailFragmentArgs {
            // Sets the class loader before any read, so unparcelling the bundle can resolve this
            // app's classes.
            bundle.classLoader = PackageRenewalDetailFragmentArgs::class.java.classLoader
            val subscriptionId: String?
            if (bundle.containsKey("subscriptionId")) {
                subscriptionId = bundle.getString("subscriptionId")
                // A key that is present but holds null fails here, separately from the absent-key
                // failure below; neither path falls back to a default.
                if (subscriptionId == null) {
                    throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
            return PackageRenewalDetailFragmentArgs(subscriptionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PackageRenewalDetailFragmentArgs {
            // Mirrors fromBundle without the class loader step, since a SavedStateHandle has no
            // class loader to set.
            val subscriptionId: String?
            if (savedStateHandle.contains("subscriptionId")) {
                subscriptionId = savedStateHandle.get<String>("subscriptionId")
                if (subscriptionId == null) {
                    throw IllegalArgumentException("Argument \"subscriptionId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue")
            }
            return PackageRenewalDetailFragmentArgs(subscriptionId)
        }
    }
}
