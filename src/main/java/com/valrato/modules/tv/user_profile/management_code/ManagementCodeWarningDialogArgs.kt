/*
 * Holds the dialog's eight arguments and converts them to and from a Bundle and a
 * SavedStateHandle, using keys that match the property names. The two writers store every key, so
 * reading back restores the same values. When a key is absent, both readers fall back to the
 * constructor defaults: "" for the five strings, false for oneButton, and true for canBack and
 * isFocusPosition.
 */
package com.valrato.modules.tv.user_profile.management_code

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * A null string stays null through every conversion here; only a missing key becomes "".
 */
data class ManagementCodeWarningDialogArgs(
    val title: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val isFocusPosition: Boolean = true,
) : NavArgs {
    /**
     * Writes every key, nulls included, so a later fromBundle finds each key present and never
     * applies its defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        result.putBoolean("oneButton", this.oneButton)
        result.putBoolean("canBack", this.canBack)
        result.putBoolean("isFocusPosition", this.isFocusPosition)
        return result
    }

    /**
     * Uses the same keys as toBundle and stores null strings as null values, which
     * fromSavedStateHandle accepts for strings.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        result.set("titlePosition", this.titlePosition)
        result.set("titleNegation", this.titleNegation)
        result.set("requestKey", this.requestKey)
        result.set("oneButton", this.oneButton)
        result.set("canBack", this.canBack)
        result.set("isFocusPosition", this.isFocusPosition)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManagementCodeWarningDialogArgs {
            bundle.classLoader = ManagementCodeWarningDialogArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key that is present but holds null yields null here, not the "" default.
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = ""
            }
            val __titlePosition : String?
            if (bundle.containsKey("titlePosition")) {
                __titlePosition = bundle.getString("titlePosition")
            } else {
                __titlePosition = ""
            }
            val __titleNegation : String?
            if (bundle.containsKey("titleNegation")) {
                __titleNegation = bundle.getString("titleNegation")
            } else {
                __titleNegation = ""
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
            } else {
                __requestKey = ""
            }
            val __oneButton : Boolean
            if (bundle.containsKey("oneButton")) {
                __oneButton = bundle.getBoolean("oneButton")
            } else {
                __oneButton = false
            }
            val __canBack : Boolean
            // A present key goes through getBoolean, which yields false for a null or non-Boolean
            // value, and only an absent key gets the true default. For example, a bundle holding
            // canBack = null turns the back key into a no-op.
            if (bundle.containsKey("canBack")) {
                __canBack = bundle.getBoolean("canBack")
            } else {
                __canBack = true
            }
            val __isFocusPosition : Boolean
            if (bundle.containsKey("isFocusPosition")) {
                __isFocusPosition = bundle.getBoolean("isFocusPosition")
            } else {
                __isFocusPosition = true
            }
            // Arguments are passed by position in the constructor's declaration order, so
            // reordering the constructor parameters would silently swap the strings here and
            // below.
            return ManagementCodeWarningDialogArgs(__title, __message, __titlePosition, __titleNegation, __requestKey, __oneButton, __canBack, __isFocusPosition)
        }

        /**
         * Unlike fromBundle, the booleans are read as nullable here, and a key that is present but
         * null raises IllegalArgumentException instead of becoming false.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ManagementCodeWarningDialogArgs {
            val __title : String? = if (savedStateHandle.contains("title")) {
                savedStateHandle["title"]
            } else {
                ""
            }
            val __message : String? = if (savedStateHandle.contains("message")) {
                savedStateHandle["message"]
            } else {
                ""
            }
            val __titlePosition : String? = if (savedStateHandle.contains("titlePosition")) {
                savedStateHandle["titlePosition"]
            } else {
                ""
            }
            val __titleNegation : String? = if (savedStateHandle.contains("titleNegation")) {
                savedStateHandle["titleNegation"]
            } else {
                ""
            }
            val __requestKey : String? = if (savedStateHandle.contains("requestKey")) {
                savedStateHandle["requestKey"]
            } else {
                ""
            }
            val __oneButton : Boolean? = if (savedStateHandle.contains("oneButton")) {
                savedStateHandle["oneButton"]
            } else {
                false
            }
            // Example: a handle mapping "oneButton" to null passes contains, looks up null and
            // throws, while a handle without the key gets false.
            if (__oneButton == null) {
                throw IllegalArgumentException("Argument \"oneButton\" of type boolean does not support null values")
            }
            val __canBack : Boolean? = if (savedStateHandle.contains("canBack")) {
                savedStateHandle["canBack"]
            } else {
                true
            }
            if (__canBack == null) {
                throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
            }
            val __isFocusPosition : Boolean? = if (savedStateHandle.contains("isFocusPosition")) {
                savedStateHandle["isFocusPosition"]
            } else {
                true
            }
            if (__isFocusPosition == null) {
                throw IllegalArgumentException("Argument \"isFocusPosition\" of type boolean does not support null values")
            }
            // After the three null checks, the booleans are smart-cast to non-null for the
            // constructor.
            return ManagementCodeWarningDialogArgs(__title, __message, __titlePosition, __titleNegation, __requestKey, __oneButton, __canBack, __isFocusPosition)
        }
    }
}
