/*
 * Converts the four string arguments of a dialog destination to and from a navigation Bundle and a
 * SavedStateHandle. The to- methods write each field under a key equal to its property name, and
 * the from- methods read back those same keys, so a key renamed on one side breaks the round trip.
 * Every field is optional: an absent key falls back to the empty-string default, while a key that
 * is present but holds null throws IllegalArgumentException.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AppStoreDialogArgs(
    val blockId: String = "",
    val pageId: String = "",
    val type: String = "",
    val blockType: String = ""
) : NavArgs {
    /**
     * Writes all four keys every time, even when a value is the default, so fromBundle on the
     * result always takes the containsKey branch.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("blockId", blockId)
        putString("pageId", pageId)
        putString("type", type)
        putString("blockType", blockType)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("blockId", blockId)
        set("pageId", pageId)
        set("type", type)
        set("blockType", blockType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppStoreDialogArgs {
            // Sets the class loader before any read, so values unparcelled from this bundle
            // resolve against the loader that loaded this class.
            bundle.setClassLoader(AppStoreDialogArgs::class.java.classLoader)
            return AppStoreDialogArgs(
                blockId = if (bundle.containsKey("blockId")) {
                    // containsKey separates the two cases that getString alone would merge into
                    // null: a bundle without "blockId" gives "", but a bundle holding "blockId"
                    // mapped to null throws.
                    bundle.getString("blockId") ?: throw IllegalArgumentException("Argument \"blockId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                pageId = if (bundle.containsKey("pageId")) {
                    bundle.getString("pageId") ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                type = if (bundle.containsKey("type")) {
                    bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                blockType = if (bundle.containsKey("blockType")) {
                    bundle.getString("blockType") ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppStoreDialogArgs {
            // Needs no class loader step, because the handle keeps its values as in-memory
            // objects.
            return AppStoreDialogArgs(
                blockId = if (savedStateHandle.contains("blockId")) {
                    // The typed get is inferred as String from the constructor parameter, so a
                    // non-String value stored under this key fails with a cast error rather than
                    // the null check.
                    savedStateHandle["blockId"] ?: throw IllegalArgumentException("Argument \"blockId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                pageId = if (savedStateHandle.contains("pageId")) {
                    savedStateHandle["pageId"] ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                type = if (savedStateHandle.contains("type")) {
                    savedStateHandle["type"] ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                blockType = if (savedStateHandle.contains("blockType")) {
                    savedStateHandle["blockType"] ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value")
                } else {
                    ""
                }
            )
        }
    }
}
