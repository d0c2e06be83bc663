/*
 * Holds the nullable title and structureId passed to VodNavigationFragment and converts them to
 * and from a Bundle or a SavedStateHandle. A missing key becomes an empty string. A key that is
 * present with a null value is kept as null rather than rejected, unlike the dialog arguments.
 */
package com.valrato.modules.tv.vod

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VodNavigationFragmentArgs(
    val title: String? = "",
    val structureId: String? = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString also stores null values, so a null title comes back from fromBundle as null,
        // not "".
        result.putString("title", this.title)
        result.putString("structureId", this.structureId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("structureId", this.structureId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VodNavigationFragmentArgs {
            bundle.classLoader = VodNavigationFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // Example: no "title" key gives "", a stored "Films" gives "Films", and a stored
                // null gives null.
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            val __structureId : String?
            if (bundle.containsKey("structureId")) {
                __structureId = bundle.getString("structureId")
            } else {
                __structureId = ""
            }
            return VodNavigationFragmentArgs(__title, __structureId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VodNavigationFragmentArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The stored value is taken as it is, with no null check, so a null entry stays
                // null.
                __title = savedStateHandle["title"]
            } else {
                __title = ""
            }
            val __structureId : String?
            if (savedStateHandle.contains("structureId")) {
                __structureId = savedStateHandle["structureId"]
            } else {
                __structureId = ""
            }
            return VodNavigationFragmentArgs(__title, __structureId)
        }
    }
}
