/*
 * Navigation arguments for the sport detail screen: a title and a page id, both defaulting to an
 * empty string. Instances convert to a Bundle or a SavedStateHandle and are rebuilt from either.
 * Both directions use the same "title" and "pageId" keys, so the key strings in each pair of
 * methods must stay in sync.
 */
package com.valrato.modules.tv.features.sport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SportDetailFragmentArgs(
    val title: String = "",
    val pageId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("pageId", this.pageId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("pageId", this.pageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportDetailFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = SportDetailFragmentArgs::class.java.classLoader
            val __title : String
            // A missing key falls back to the default "", but a present key holding null throws
            // IllegalArgumentException. The same applies to pageId.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __pageId : String
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId") ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
            } else {
                __pageId = ""
            }
            return SportDetailFragmentArgs(__title, __pageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportDetailFragmentArgs {
            // Same rules as fromBundle: an absent key yields "", and a key stored with null
            // throws.
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __pageId : String?
            if (savedStateHandle.contains("pageId")) {
                __pageId = savedStateHandle["pageId"] ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
            } else {
                __pageId = ""
            }
            return SportDetailFragmentArgs(__title, __pageId)
        }
    }
}
