/*
 * Carries the eight navigation arguments of the sport tournament screen and converts them to and
 * from a Bundle and a SavedStateHandle under the same string keys. toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle. Each reader uses a fixed default when a
 * key is absent and throws when a key is present with a null value. The readers repeat the
 * defaults as literals, so changing a default in the constructor alone leaves the readers
 * returning the old value for missing keys.
 */
package com.valrato.modules.tv.features.sport

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each property has a default, so a destination reached with no arguments still gets a full set,
 * with customData and pageId as empty strings.
 */
data class SportTournamentFragmentArgs(
    val id: String = "63",
    val title: String = "Premier league",
    val isRankGroup: Boolean = false,
    val type: String = "table_league_detail",
    val blockType: String = "sport_sidebyside",
    val selectedFocus: Int = 0,
    val customData: String = "",
    val pageId: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Keys written here must match those read in fromBundle exactly; on read, a misspelled key
        // is treated as absent and silently replaced by its default.
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("title", this.title)
        // Booleans and ints are stored as primitives, which is why fromBundle reads them without a
        // null check.
        result.putBoolean("isRankGroup", this.isRankGroup)
        result.putString("type", this.type)
        result.putString("blockType", this.blockType)
        result.putInt("selectedFocus", this.selectedFocus)
        result.putString("customData", this.customData)
        result.putString("pageId", this.pageId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // SavedStateHandle holds values as objects, so fromSavedStateHandle must null-check
        // isRankGroup and selectedFocus as well as the strings.
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("title", this.title)
        result.set("isRankGroup", this.isRankGroup)
        result.set("type", this.type)
        result.set("blockType", this.blockType)
        result.set("selectedFocus", this.selectedFocus)
        result.set("customData", this.customData)
        result.set("pageId", this.pageId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SportTournamentFragmentArgs {
            // This sets the loader on the caller's own bundle, so the bundle passed in is changed
            // by this call; unparcelling then uses the loader of this class.
            bundle.classLoader = SportTournamentFragmentArgs::class.java.classLoader
            // containsKey tells an absent key, which takes the default, apart from a key mapped to
            // null, which is an error; getString alone returns null in both cases.
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // Example: a bundle with id mapped to null throws here, while a bundle with no id
                // key yields "63".
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __id = "63"
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = "Premier league"
            }
            val __isRankGroup : Boolean
            if (bundle.containsKey("isRankGroup")) {
                // getBoolean cannot return null, so this argument has no error case, and a value
                // of another type under this key reads as false.
                __isRankGroup = bundle.getBoolean("isRankGroup")
            } else {
                __isRankGroup = false
            }
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = "table_league_detail"
            }
            val __blockType : String?
            if (bundle.containsKey("blockType")) {
                __blockType = bundle.getString("blockType")
                if (__blockType == null) {
                    throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __blockType = "sport_sidebyside"
            }
            val __selectedFocus : Int
            if (bundle.containsKey("selectedFocus")) {
                // As with the boolean, getInt gives 0 for a value of another type, so a bad
                // selectedFocus looks the same as the default.
                __selectedFocus = bundle.getInt("selectedFocus")
            } else {
                __selectedFocus = 0
            }
            val __customData : String?
            if (bundle.containsKey("customData")) {
                __customData = bundle.getString("customData")
                if (__customData == null) {
                    throw IllegalArgumentException("Argument \"customData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // customData and pageId fall back to empty strings, not null, so code that reads
                // these fields needs no null handling.
                __customData = ""
            }
            val __pageId : String?
            if (bundle.containsKey("pageId")) {
                __pageId = bundle.getString("pageId")
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __pageId = ""
            }
            // Named arguments keep this mapping correct even if the constructor's parameter order
            // changes.
            return SportTournamentFragmentArgs(
                id = __id,
                title = __title,
                isRankGroup = __isRankGroup,
                type = __type,
                blockType = __blockType,
                selectedFocus = __selectedFocus,
                customData = __customData,
                pageId = __pageId,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SportTournamentFragmentArgs {
            // Follows the same rule as fromBundle: an absent key takes the default and a key
            // mapped to null throws, so both sources give equal results for equal contents.
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = "63"
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = "Premier league"
            }
            val __isRankGroup : Boolean?
            if (savedStateHandle.contains("isRankGroup")) {
                // Unlike the Bundle path, primitive arguments come back as nullable objects here,
                // so a stored null has to be rejected explicitly.
                __isRankGroup = savedStateHandle["isRankGroup"]
                if (__isRankGroup == null) {
                    throw IllegalArgumentException("Argument \"isRankGroup\" of type boolean does not support null values")
                }
            } else {
                __isRankGroup = false
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = "table_league_detail"
            }
            val __blockType : String?
            if (savedStateHandle.contains("blockType")) {
                __blockType = savedStateHandle["blockType"]
                if (__blockType == null) {
                    throw IllegalArgumentException("Argument \"blockType\" is marked as non-null but was passed a null value")
                }
            } else {
                __blockType = "sport_sidebyside"
            }
            val __selectedFocus : Int?
            if (savedStateHandle.contains("selectedFocus")) {
                // Example: a handle holding selectedFocus = 3 gives 3, a handle without the key
                // gives 0, and a handle holding null throws.
                __selectedFocus = savedStateHandle["selectedFocus"]
                if (__selectedFocus == null) {
                    throw IllegalArgumentException("Argument \"selectedFocus\" of type integer does not support null values")
                }
            } else {
                __selectedFocus = 0
            }
            val __customData : String?
            if (savedStateHandle.contains("customData")) {
                __customData = savedStateHandle["customData"]
                if (__customData == null) {
                    throw IllegalArgumentException("Argument \"customData\" is marked as non-null but was passed a null value")
                }
            } else {
                __customData = ""
            }
            val __pageId : String?
            if (savedStateHandle.contains("pageId")) {
                __pageId = savedStateHandle["pageId"]
                if (__pageId == null) {
                    throw IllegalArgumentException("Argument \"pageId\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageId = ""
            }
            // By this point every local has passed its null check or taken its default, so the
            // non-null constructor parameters accept them.
            return SportTournamentFragmentArgs(
                id = __id,
                title = __title,
                isRankGroup = __isRankGroup,
                type = __type,
                blockType = __blockType,
                selectedFocus = __selectedFocus,
                customData = __customData,
                pageId = __pageId,
            )
        }
    }
}
