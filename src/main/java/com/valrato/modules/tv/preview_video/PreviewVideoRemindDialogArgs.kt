/*
 * Carries the dialog's three arguments and converts them to and from a Bundle and a
 * SavedStateHandle using the same string keys. An absent key falls back to the constructor
 * default: empty text, or true for canBack. A key that is present but holds null is rejected with
 * IllegalArgumentException. The keys must match across all four converters, since each reader
 * looks up exactly what the writers store.
 */
package com.valrato.modules.tv.preview_video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PreviewVideoRemindDialogArgs(
    val message: String = "",
    val titleButton: String = "",
    val canBack: Boolean = true,
) : NavArgs {
    /**
     * Writes every field unconditionally, so fromBundle on the result always takes the present-key
     * branch and returns an equal object.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("message", this@PreviewVideoRemindDialogArgs.message)
            putString("titleButton", this@PreviewVideoRemindDialogArgs.titleButton)
            putBoolean("canBack", this@PreviewVideoRemindDialogArgs.canBack)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            this["message"] = this@PreviewVideoRemindDialogArgs.message
            this["titleButton"] = this@PreviewVideoRemindDialogArgs.titleButton
            this["canBack"] = this@PreviewVideoRemindDialogArgs.canBack
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PreviewVideoRemindDialogArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(PreviewVideoRemindDialogArgs::class.java.classLoader)
            return PreviewVideoRemindDialogArgs(
                message =
                    if (bundle.containsKey("message")) {
                        // Example: a bundle without "message" gives the empty default, but one
                        // mapping "message" to null throws.
                        bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    },
                titleButton =
                    if (bundle.containsKey("titleButton")) {
                        bundle.getString("titleButton") ?: throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value.")
                    } else {
                        ""
                    },
                canBack = if (bundle.containsKey("canBack")) bundle.getBoolean("canBack") else true,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PreviewVideoRemindDialogArgs =
            PreviewVideoRemindDialogArgs(
                message =
                    if (savedStateHandle.contains("message")) {
                        savedStateHandle.get<String>("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                    } else {
                        ""
                    },
                titleButton =
                    if (savedStateHandle.contains("titleButton")) {
                        savedStateHandle.get<String>("titleButton") ?: throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value")
                    } else {
                        ""
                    },
                canBack =
                    if (savedStateHandle.contains("canBack")) {
                        // A stored null for canBack is an error here even though a missing key
                        // quietly yields true.
                        savedStateHandle.get<Boolean>("canBack") ?: throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
                    } else {
                        true
                    },
            )
    }
}
