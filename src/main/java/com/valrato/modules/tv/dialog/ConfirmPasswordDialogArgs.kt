/*
 * Holds the four arguments of a confirm-password dialog and converts them to and from a Bundle or
 * a SavedStateHandle under the same four string keys. The writers store every field, and the
 * readers look up each key in turn. A missing key falls back to the constructor default, and a key
 * that is present but holds null throws IllegalArgumentException. The key strings must stay
 * identical on the writing and reading sides, or values silently fall back to defaults.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every parameter has a default (empty strings and false), so ConfirmPasswordDialogArgs() is a
 * valid instance and matches what the readers build from an empty container.
 */
data class ConfirmPasswordDialogArgs(
    val title: String = "", val des: String = "",
    val titleButtonNegative: String = "", val hasLogout:Boolean = false,) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every field is written, even when it equals its default, so fromBundle(args.toBundle())
        // gives back an instance equal to args.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("des", this.des)
        result.putString("titleButtonNegative", this.titleButtonNegative)
        result.putBoolean("hasLogout", this.hasLogout)

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // The set operator stores each value under the same key that fromSavedStateHandle reads.
        val result = SavedStateHandle()
        result["title"] = this.title
        result["des"] = this.des
        result["titleButtonNegative"] = this.titleButtonNegative
        result["hasLogout"] = this.hasLogout

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPasswordDialogArgs {
            // The class loader is set before any value is read, so unparcelling the bundle uses
            // the loader that loaded this class.
            bundle.classLoader = ConfirmPasswordDialogArgs::class.java.classLoader
            val __title : String
            // containsKey separates an absent key, which yields "", from a key mapped to null,
            // which throws; for example, putString("title", null) makes this method fail instead
            // of defaulting.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __des : String
            if (bundle.containsKey("des")) {
                __des = bundle.getString("des") ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
            } else {
                __des = ""
            }
            val __titleButtonNegative : String
            if (bundle.containsKey("titleButtonNegative")) {
                __titleButtonNegative = bundle.getString("titleButtonNegative") ?: throw IllegalArgumentException("Argument \"titleButtonNegative\" is marked as non-null but was passed a null value.")
            } else {
                __titleButtonNegative = ""
            }
            val __hasLogout : Boolean
            if (bundle.containsKey("hasLogout")) {
                // A Boolean has no null case here; getBoolean returns false when the stored value
                // is not a Boolean.
                __hasLogout = bundle.getBoolean("hasLogout")
            } else {
                __hasLogout = false
            }
            return ConfirmPasswordDialogArgs(__title, __des, __titleButtonNegative, __hasLogout)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPasswordDialogArgs {
            val __title : String
            if (savedStateHandle.contains("title")) {
                // The expected type comes from the String local, so a null stored under "title"
                // reaches the elvis branch and throws.
                __title = savedStateHandle["title"] ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __des : String
            if (savedStateHandle.contains("des")) {
                __des = savedStateHandle["des"] ?: throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value")
            } else {
                __des = ""
            }
            val __titleButtonNegative : String
            if (savedStateHandle.contains("titleButtonNegative")) {
                __titleButtonNegative = savedStateHandle["titleButtonNegative"] ?: throw IllegalArgumentException("Argument \"titleButtonNegative\" is marked as non-null but was passed a null value")
            } else {
                __titleButtonNegative = ""
            }
            val __hasLogout : Boolean
            if (savedStateHandle.contains("hasLogout")) {
                // A stored null for this Boolean key throws with a type-specific message instead
                // of becoming false.
                __hasLogout = savedStateHandle["hasLogout"] ?: throw IllegalArgumentException("Argument \"hasLogout\" of type boolean does not support null values")
            } else {
                __hasLogout = false
            }
            return ConfirmPasswordDialogArgs(__title, __des, __titleButtonNegative, __hasLogout)
        }
    }
}
