/*
 * Holds the title and description passed to the description dialog and converts them to and from a
 * Bundle or a SavedStateHandle. Both values are non-null and default to an empty string. The
 * readers turn a missing key into "" but reject a key that is present with a null value.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VodInfoAndDescriptionDialogArgs(
    val title: String = "",
    val des: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("des", this.des)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("des", this.des)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VodInfoAndDescriptionDialogArgs {
            // Sets the class loader before any read, for use when the bundle unpacks its stored
            // values.
            bundle.classLoader = VodInfoAndDescriptionDialogArgs::class.java.classLoader
            val __title : String
            // Example: a bundle without "title" gives "", one holding "Drama" gives "Drama", and
            // one holding a null title throws IllegalArgumentException.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                		throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __des : String
            if (bundle.containsKey("des")) {
                __des = bundle.getString("des") ?:
                		throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
            } else {
                __des = ""
            }
            return VodInfoAndDescriptionDialogArgs(__title, __des)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VodInfoAndDescriptionDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The null check below lets this String? value pass into the non-null constructor
                // parameter.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __des : String?
            if (savedStateHandle.contains("des")) {
                __des = savedStateHandle["des"]
                if (__des == null) {
                    throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
                }
            } else {
                __des = ""
            }
            return VodInfoAndDescriptionDialogArgs(__title, __des)
        }
    }
}
