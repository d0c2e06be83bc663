/*
 * Holds the dialog's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "title", "message" and "isLiveTV". The writers always store all
 * three keys. The readers use the default ("" or false) when a key is missing, but throw
 * IllegalArgumentException when a key is present with a null value. The navArgs delegate in
 * LimitCcuDialog reads it from the fragment's argument bundle.
 */
package com.valrato.modules.tv.features.limit_ccu

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The empty-string defaults are what make LimitCcuDialog fall back to its resource strings.
 */
data class LimitCcuDialogArgs(
    val title: String = "",
    val message: String = "",
    val isLiveTV: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("title", this.title)
        __result.putString("message", this.message)
        __result.putBoolean("isLiveTV", this.isLiveTV)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["title"] = this.title
        __result["message"] = this.message
        __result["isLiveTV"] = this.isLiveTV
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LimitCcuDialogArgs {
            // Unparcelling uses this class's class loader rather than whatever loader the bundle
            // carried.
            bundle.classLoader = LimitCcuDialogArgs::class.java.classLoader
            val __title : String
            if (bundle.containsKey("title")) {
                // A missing key gives "", but a present key holding null throws. A bundle holding
                // only isLiveTV=true becomes ("", "", true).
                __title = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __message : String
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message") ?: throw
                        IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                __message = ""
            }
            val __isLiveTV : Boolean
            if (bundle.containsKey("isLiveTV")) {
                // getBoolean cannot return null, so, unlike the SavedStateHandle path, no null
                // check is needed here.
                __isLiveTV = bundle.getBoolean("isLiveTV")
            } else {
                __isLiveTV = false
            }
            return LimitCcuDialogArgs(__title, __message, __isLiveTV)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LimitCcuDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The key can exist in the handle with a null value, so presence alone does not
                // guarantee a usable title.
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
                if (__message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                __message = ""
            }
            val __isLiveTV : Boolean?
            if (savedStateHandle.contains("isLiveTV")) {
                // Declared as Boolean? because handle values can be null. A stored null is
                // rejected rather than treated as false.
                __isLiveTV = savedStateHandle["isLiveTV"]
                if (__isLiveTV == null) {
                    throw IllegalArgumentException("Argument \"isLiveTV\" of type boolean does not support null values")
                }
            } else {
                __isLiveTV = false
            }
            return LimitCcuDialogArgs(__title, __message, __isLiveTV)
        }
    }
}
