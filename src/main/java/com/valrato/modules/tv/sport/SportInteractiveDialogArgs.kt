/*
 * Holds one navigation argument, documentId, and moves it between the data class and a Bundle or
 * SavedStateHandle under the same "documentId" key, so each from method reads back what the
 * matching to method wrote.
 */
package com.valrato.modules.tv.sport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SportInteractiveDialogArgs(
    val documentId: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("documentId", documentId)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("documentId", documentId)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportInteractiveDialogArgs {
            bundle.classLoader = SportInteractiveDialogArgs::class.java.classLoader
            // A missing key falls back to the default empty string, but a key that is present with
            // a null value throws IllegalArgumentException, so absent and null are treated
            // differently.
            val __documentId: String =
                if (bundle.containsKey("documentId")) {
                    bundle.getString("documentId")
                        ?: throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            return SportInteractiveDialogArgs(__documentId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportInteractiveDialogArgs {
            // Same rule as fromBundle: an absent key gives the empty string, and a stored null
            // throws.
            val __documentId : String = if (savedStateHandle.contains("documentId")) {
                savedStateHandle.get<String>("documentId")
                    ?: throw IllegalArgumentException("Argument \"documentId\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return SportInteractiveDialogArgs(__documentId)
        }
    }
}
