/*
 * Holds the single pageId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle. Both readers treat a missing key as an empty string, but a key present with a
 * null value throws IllegalArgumentException.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LockFragmentArgs(
    val pageId: String = "",
) : NavArgs {
    fun toBundle() = Bundle().also {
        it.putString("pageId", pageId)
    }

    fun toSavedStateHandle() = SavedStateHandle().also {
        it["pageId"] = pageId
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LockFragmentArgs {
            // The class loader is set before any values are read from the bundle.
            bundle.classLoader = LockFragmentArgs::class.java.classLoader
            // For example, a bundle without "pageId" gives pageId "", while one holding "abc"
            // gives "abc".
            val __pageId: String = if (bundle.containsKey("pageId")) {
                bundle.getString("pageId") ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return LockFragmentArgs(
                pageId = __pageId,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LockFragmentArgs {
            // Follows the same rule as fromBundle: an absent key becomes "", and a stored null
            // throws.
            val __pageId: String = if (savedStateHandle.contains("pageId")) {
                savedStateHandle["pageId"] ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return LockFragmentArgs(
                pageId = __pageId,
            )
        }
    }
}
