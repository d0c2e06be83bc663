/*
 * Converts the event detail screen's eight navigation arguments between a typed value, an Android
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each field under a key
 * equal to its property name, and fromBundle and fromSavedStateHandle read those same keys back,
 * so a write followed by a read through either store gives an equal instance. A missing key takes
 * the constructor default (empty string or false). A key that is present but holds null throws
 * IllegalArgumentException. The key strings must match across all four methods, or values are
 * silently replaced by defaults.
 */
package com.valrato.modules.tv.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every field has a default, so callers may omit any of them. These defaults are also what both
 * readers fall back to when a key is missing.
 */
data class EventDetailFragmentArgs(
    val id: String = "",
    val type: String = "",
    val blockType: String = "",
    val fromCast: Boolean = false,
    val userInfor: String = "",
    val isPairingByCode: Boolean = false,
    val idPreviousContent: String = "",
    val launchFrom: String = "",
) : NavArgs {
    /**
     * Strings go in with putString and booleans with putBoolean. Each key must keep the same type
     * as the getter fromBundle uses for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("type", this.type)
        result.putString("blockType", this.blockType)
        result.putBoolean("fromCast", this.fromCast)
        result.putString("userInfor", this.userInfor)
        result.putBoolean("isPairingByCode", this.isPairingByCode)
        result.putString("idPreviousContent", this.idPreviousContent)
        result.putString("launchFrom", this.launchFrom)
        return result
    }

    /**
     * Values are stored with set as they are, with booleans boxed. fromSavedStateHandle reads them
     * back with get<String?> and get<Boolean?>, matching these types.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("type", this.type)
        result.set("blockType", this.blockType)
        result.set("fromCast", this.fromCast)
        result.set("userInfor", this.userInfor)
        result.set("isPairingByCode", this.isPairingByCode)
        result.set("idPreviousContent", this.idPreviousContent)
        result.set("launchFrom", this.launchFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailFragmentArgs {
            // Sets the loader before any read, so that if the bundle has to unparcel, classes
            // resolve through the loader that loaded this type.
            bundle.classLoader = EventDetailFragmentArgs::class.java.classLoader
            // containsKey separates the two empty cases. For example, a bundle holding only "id" =
            // "42" yields id "42", every other string "" and both flags false. A bundle with "id"
            // mapped to null throws instead of falling back to "".
            var id = ""
            if (bundle.containsKey("id")) {
                id = bundle.getString("id") ?: throw IllegalArgumentException(
                    "Argument \"id\" is marked as non-null but was passed a null value."
                )
            }
            var type = ""
            if (bundle.containsKey("type")) {
                type = bundle.getString("type") ?: throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value."
                )
            }
            var blockType = ""
            if (bundle.containsKey("blockType")) {
                blockType = bundle.getString("blockType") ?: throw IllegalArgumentException(
                    "Argument \"blockType\" is marked as non-null but was passed a null value."
                )
            }
            // getBoolean returns a primitive, so a present key cannot give null here and there is
            // no throw path.
            val fromCast = if (bundle.containsKey("fromCast")) bundle.getBoolean("fromCast") else false
            var userInfor = ""
            if (bundle.containsKey("userInfor")) {
                userInfor = bundle.getString("userInfor") ?: throw IllegalArgumentException(
                    "Argument \"userInfor\" is marked as non-null but was passed a null value."
                )
            }
            val isPairingByCode = if (bundle.containsKey("isPairingByCode")) bundle.getBoolean("isPairingByCode") else false
            var idPreviousContent = ""
            if (bundle.containsKey("idPreviousContent")) {
                idPreviousContent = bundle.getString("idPreviousContent") ?: throw IllegalArgumentException(
                    "Argument \"idPreviousContent\" is marked as non-null but was passed a null value."
                )
            }
            var launchFrom = ""
            if (bundle.containsKey("launchFrom")) {
                launchFrom = bundle.getString("launchFrom") ?: throw IllegalArgumentException(
                    "Argument \"launchFrom\" is marked as non-null but was passed a null value."
                )
            }
            // Arguments are passed by position, so their order must follow the constructor.
            // Swapping two String parameters would still compile but would store values in the
            // wrong fields.
            return EventDetailFragmentArgs(id, type, blockType, fromCast, userInfor, isPairingByCode, idPreviousContent, launchFrom)
        }

        /**
         * Mirrors fromBundle, but reads typed values from the handle instead of using Bundle
         * getters. A key that was set to null throws rather than taking the default.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDetailFragmentArgs {
            var id = ""
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle.get<String?>("id") ?: throw IllegalArgumentException(
                    "Argument \"id\" is marked as non-null but was passed a null value"
                )
            }
            var type = ""
            if (savedStateHandle.contains("type")) {
                type = savedStateHandle.get<String?>("type") ?: throw IllegalArgumentException(
                    "Argument \"type\" is marked as non-null but was passed a null value"
                )
            }
            var blockType = ""
            if (savedStateHandle.contains("blockType")) {
                blockType = savedStateHandle.get<String?>("blockType") ?: throw IllegalArgumentException(
                    "Argument \"blockType\" is marked as non-null but was passed a null value"
                )
            }
            // Booleans in a SavedStateHandle are boxed, so a present "fromCast" key can hold null.
            // That case throws, while a missing key leaves false.
            var fromCast = false
            if (savedStateHandle.contains("fromCast")) {
                fromCast = savedStateHandle.get<Boolean?>("fromCast") ?: throw IllegalArgumentException(
                    "Argument \"fromCast\" of type boolean does not support null values"
                )
            }
            var userInfor = ""
            if (savedStateHandle.contains("userInfor")) {
                userInfor = savedStateHandle.get<String?>("userInfor") ?: throw IllegalArgumentException(
                    "Argument \"userInfor\" is marked as non-null but was passed a null value"
                )
            }
            // Same rule as fromCast: absent gives false, present but null throws.
            var isPairingByCode = false
            if (savedStateHandle.contains("isPairingByCode")) {
                isPairingByCode = savedStateHandle.get<Boolean?>("isPairingByCode") ?: throw IllegalArgumentException(
                    "Argument \"isPairingByCode\" of type boolean does not support null values"
                )
            }
            var idPreviousContent = ""
            if (savedStateHandle.contains("idPreviousContent")) {
                idPreviousContent = savedStateHandle.get<String?>("idPreviousContent") ?: throw IllegalArgumentException(
                    "Argument \"idPreviousContent\" is marked as non-null but was passed a null value"
                )
            }
            var launchFrom = ""
            if (savedStateHandle.contains("launchFrom")) {
                launchFrom = savedStateHandle.get<String?>("launchFrom") ?: throw IllegalArgumentException(
                    "Argument \"launchFrom\" is marked as non-null but was passed a null value"
                )
            }
            // Uses the same positional order as fromBundle, so both readers fill the fields
            // identically.
            return EventDetailFragmentArgs(id, type, blockType, fromCast, userInfor, isPairingByCode, idPreviousContent, launchFrom)
        }
    }
}
