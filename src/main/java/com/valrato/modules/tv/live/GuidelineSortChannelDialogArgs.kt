/*
 * Converts the integer argument typeIndex between a typed value and a Bundle or SavedStateHandle
 * under the key "typeIndex", with a default of 1 when the key is missing. The companion's readers
 * reverse what toBundle and toSavedStateHandle write.
 */
package com.valrato.modules.tv.live

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GuidelineSortChannelDialogArgs(
        val typeIndex: Int = 1
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("typeIndex", this.typeIndex)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("typeIndex", this.typeIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuidelineSortChannelDialogArgs {
            bundle.classLoader = GuidelineSortChannelDialogArgs::class.java.classLoader
            val __typeIndex : Int
            if (bundle.containsKey("typeIndex")) {
                // getInt returns a primitive, so this path needs no null check, unlike the
                // SavedStateHandle path.
                __typeIndex = bundle.getInt("typeIndex")
            } else {
                __typeIndex = 1
            }
            return GuidelineSortChannelDialogArgs(__typeIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GuidelineSortChannelDialogArgs {
            val __typeIndex : Int?
            if (savedStateHandle.contains("typeIndex")) {
                __typeIndex = savedStateHandle["typeIndex"]
                // A present key that holds null is refused, because the argument is a non-null
                // Int.
                if (__typeIndex == null) {
                    throw IllegalArgumentException("Argument \"typeIndex\" of type integer does not support null values")
                }
            } else {
                __typeIndex = 1
            }
            return GuidelineSortChannelDialogArgs(__typeIndex)
        }
    }
}
