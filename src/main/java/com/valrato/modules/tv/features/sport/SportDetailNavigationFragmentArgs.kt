/*
 * Holds the two string arguments, pageId and title, for the sport detail destination and converts
 * them to and from a Bundle or a SavedStateHandle. Both readers follow the same rule for each key:
 * a missing key falls back to "", a key present with a null value throws IllegalArgumentException,
 * and any other value is used as is. For example, a bundle that holds only pageId "12" yields
 * pageId "12" and title "". Writing with toBundle() or toSavedStateHandle() and reading back with
 * the matching reader returns an equal object, because both keys are always written non-null.
 */
package com.valrato.modules.tv.features.sport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SportDetailNavigationFragmentArgs(
    val pageId: String = "",
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pageId", this.pageId)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["pageId"] = this.pageId
        result["title"] = this.title
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportDetailNavigationFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = SportDetailNavigationFragmentArgs::class.java.classLoader
            val __pageId: String?
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId")
                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key is not an error; it takes the same default as the constructor.
                __pageId = ""
            }
            val __title: String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }
            return SportDetailNavigationFragmentArgs(__pageId, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportDetailNavigationFragmentArgs {
            val __pageId: String?
            if (savedStateHandle.contains("pageId")) {
                // The value is read into a String? so a stored null can be caught by the check
                // below.
                __pageId = savedStateHandle["pageId"]
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageId = ""
            }
            val __title: String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            return SportDetailNavigationFragmentArgs(__pageId, __title)
        }
    }
}
