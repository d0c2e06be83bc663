/*
 * Holds eleven navigation arguments as immutable properties and moves them into and out of a
 * Bundle or a SavedStateHandle. Both writers store every property under a key equal to its
 * property name, and both readers look up those same keys. A missing key falls back to the
 * constructor default. A key that is present but mapped to null makes the read throw
 * IllegalArgumentException. So a value written by toBundle and read back by fromBundle, or written
 * by toSavedStateHandle and read back by fromSavedStateHandle, comes back equal to the original.
 */
package com.valrato.modules.tv.features.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every string defaults to empty except structureType, which defaults to "block_item"; both
 * booleans default to false. The from* readers repeat these same defaults, so a change here must
 * be mirrored there, or a missing key will rebuild a different value than a default-constructed
 * instance.
 */
data class CategoryNavigationFragmentArgs(
    val title: String = "",
    val structureId: String = "",
    val structureType: String = "block_item",
    val blockType: String = "",
    val blockTypeContent: String = "",
    val customData: String = "",
    val pageId: String = "",
    val searchQuery: String = "",
    val searchType: String = "",
    val isCheckedMode: Boolean = false,
    val isNavigateFromItself: Boolean = false
) : NavArgs {
    /**
     * Writes all eleven properties unconditionally, so fromBundle never hits its missing-key
     * branches for a Bundle built here. Because the properties are non-null, it also never hits
     * the null check.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("title", title)
        putString("structureId", structureId)
        putString("structureType", structureType)
        putString("blockType", blockType)
        putString("blockTypeContent", blockTypeContent)
        putString("customData", customData)
        putString("pageId", pageId)
        putString("searchQuery", searchQuery)
        putString("searchType", searchType)
        putBoolean("isCheckedMode", isCheckedMode)
        putBoolean("isNavigateFromItself", isNavigateFromItself)
    }

    /**
     * Mirrors toBundle key for key: the strings are stored as String and the flags as Boolean.
     * fromSavedStateHandle reads them back with the same types.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("title", title)
        set("structureId", structureId)
        set("structureType", structureType)
        set("blockType", blockType)
        set("blockTypeContent", blockTypeContent)
        set("customData", customData)
        set("pageId", pageId)
        set("searchQuery", searchQuery)
        set("searchType", searchType)
        set("isCheckedMode", isCheckedMode)
        set("isNavigateFromItself", isNavigateFromItself)
    }

    companion object {
        /**
         * JvmStatic lets Java callers invoke this as a static method on the class rather than
         * through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryNavigationFragmentArgs {
            // Sets the loader the Bundle uses when unparcelling its contents, and does it before
            // the first read.
            bundle.classLoader = CategoryNavigationFragmentArgs::class.java.classLoader
            // Each string is read in two steps. containsKey separates an absent key, which gets
            // the default, from a key explicitly holding null, which throws. The booleans skip the
            // null check because getBoolean returns a primitive.
            return CategoryNavigationFragmentArgs(
                title = if (bundle.containsKey("title")) {
                    // Example: a Bundle with no "title" key yields title "". A Bundle where
                    // putString("title", null) was called passes containsKey, gets null back and
                    // throws.
                    bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                structureId = if (bundle.containsKey("structureId")) {
                    bundle.getString("structureId")
                        ?: throw IllegalArgumentException("Argument \"structureId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                structureType = if (bundle.containsKey("structureType")) {
                    // The only string whose fallback is not empty. An absent key yields
                    // "block_item", but an explicit null still throws rather than defaulting.
                    bundle.getString("structureType")
                        ?: throw IllegalArgumentException("Argument \"structureType\" is marked as non-null but was passed a null value.")
                } else {
                    "block_item"
                },
                blockType = if (bundle.containsKey("blockType")) {
                    // Same present-versus-null rule as title: an empty string stored under the key
                    // is kept as-is and is not treated as missing.
                    bundle.getString("blockType")
                        ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                blockTypeContent = if (bundle.containsKey("blockTypeContent")) {
                    bundle.getString("blockTypeContent")
                        ?: throw IllegalArgumentException("Argument \"blockTypeContent\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                customData = if (bundle.containsKey("customData")) {
                    bundle.getString("customData")
                        ?: throw IllegalArgumentException("Argument \"customData\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                pageId = if (bundle.containsKey("pageId")) {
                    bundle.getString("pageId")
                        ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                searchQuery = if (bundle.containsKey("searchQuery")) {
                    bundle.getString("searchQuery")
                        ?: throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                searchType = if (bundle.containsKey("searchType")) {
                    // searchType and searchQuery are read independently. Nothing here requires one
                    // to be set when the other is.
                    bundle.getString("searchType")
                        ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                isCheckedMode = if (bundle.containsKey("isCheckedMode")) bundle.getBoolean("isCheckedMode") else false,
                isNavigateFromItself = if (bundle.containsKey("isNavigateFromItself")) bundle.getBoolean("isNavigateFromItself") else false
            )
        }

        /**
         * Unlike fromBundle, there is no class loader step; values come straight out of the
         * handle's map.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryNavigationFragmentArgs {
            // Uses the same contains-then-get pattern as fromBundle, so an absent key gives the
            // default and a key stored with null throws.
            return CategoryNavigationFragmentArgs(
                title = if (savedStateHandle.contains("title")) {
                    // get is asked for a nullable String, so a stored null reaches the elvis
                    // operator and throws instead of passing null into the non-null property.
                    savedStateHandle.get<String?>("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                structureId = if (savedStateHandle.contains("structureId")) {
                    savedStateHandle.get<String?>("structureId")
                        ?: throw IllegalArgumentException("Argument \"structureId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                structureType = if (savedStateHandle.contains("structureType")) {
                    // Missing key falls back to "block_item", matching the constructor and
                    // fromBundle.
                    savedStateHandle.get<String?>("structureType")
                        ?: throw IllegalArgumentException("Argument \"structureType\" is marked as non-null but was passed a null value")
                } else {
                    "block_item"
                },
                blockType = if (savedStateHandle.contains("blockType")) {
                    savedStateHandle.get<String?>("blockType")
                        ?: throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                blockTypeContent = if (savedStateHandle.contains("blockTypeContent")) {
                    savedStateHandle.get<String?>("blockTypeContent")
                        ?: throw IllegalArgumentException("Argument \"blockTypeContent\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                customData = if (savedStateHandle.contains("customData")) {
                    savedStateHandle.get<String?>("customData")
                        ?: throw IllegalArgumentException("Argument \"customData\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                pageId = if (savedStateHandle.contains("pageId")) {
                    savedStateHandle.get<String?>("pageId")
                        ?: throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                searchQuery = if (savedStateHandle.contains("searchQuery")) {
                    savedStateHandle.get<String?>("searchQuery")
                        ?: throw IllegalArgumentException("Argument \"searchQuery\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                searchType = if (savedStateHandle.contains("searchType")) {
                    savedStateHandle.get<String?>("searchType")
                        ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                isCheckedMode = if (savedStateHandle.contains("isCheckedMode")) {
                    // Here the flag is read as a nullable Boolean because the handle can hold null
                    // under the key. Unlike the Bundle path, a stored null is rejected with an
                    // exception.
                    savedStateHandle.get<Boolean?>("isCheckedMode")
                        ?: throw IllegalArgumentException("Argument \"isCheckedMode\" of type boolean does not support null values")
                } else {
                    // The fallback for an absent key is false, equal to the constructor default.
                    false
                },
                isNavigateFromItself = if (savedStateHandle.contains("isNavigateFromItself")) {
                    // Same rule as isCheckedMode: present and null throws, present and true or
                    // false is used as stored.
                    savedStateHandle.get<Boolean?>("isNavigateFromItself")
                        ?: throw IllegalArgumentException("Argument \"isNavigateFromItself\" of type boolean does not support null values")
                } else {
                    // An absent key yields false, the same result fromBundle gives for a missing
                    // key.
                    false
                }
            )
        }
    }
}
