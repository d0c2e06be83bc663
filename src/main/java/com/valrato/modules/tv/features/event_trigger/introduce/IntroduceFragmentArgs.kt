/*
 * Holds the three navigation arguments for IntroduceFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys eventId, type and listImage. Both from-methods use
 * the same rules. eventId and type default to an empty string when their key is absent, but throw
 * IllegalArgumentException when the key holds null. listImage has no default, so its key must be
 * present, yet its value may be null. The to-methods always write all three keys, so their output
 * passes the matching from-method.
 */
package com.valrato.modules.tv.features.event_trigger.introduce

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Because listImage is an Array, the generated equals and hashCode compare it by reference, not by
 * contents.
 */
data class IntroduceFragmentArgs(
        val listImage: Array<String>?,
        val eventId: String = "",
        val type: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("eventId", this.eventId)
        result.putString("type", this.type)
        result.putStringArray("listImage", this.listImage)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("eventId", this.eventId)
        result.set("type", this.type)
        result.set("listImage", this.listImage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroduceFragmentArgs {
            // The class loader is set before any value is read, so stored values are unmarshalled
            // with this class's loader.
            bundle.classLoader = IntroduceFragmentArgs::class.java.classLoader
            val __eventId: String
            if (bundle.containsKey("eventId")) {
                // A present key holding null throws here, while an absent key falls back to the
                // empty string below.
                __eventId = bundle.getString("eventId") ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                __eventId = ""
            }
            val __type: String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            // Only the key's presence is checked; a stored null yields a null listImage, which the
            // fragment treats as no images.
            if (bundle.containsKey("listImage")) {
                val __listImage = bundle.getStringArray("listImage")
                return IntroduceFragmentArgs(
                        listImage = __listImage,
                        eventId = __eventId,
                        type = __type
                )
            } else {
                throw IllegalArgumentException("Required argument \"listImage\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroduceFragmentArgs {
            val __eventId: String
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"] ?: throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
            } else {
                __eventId = ""
            }
            val __type: String
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"] ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            } else {
                __type = ""
            }
            if (savedStateHandle.contains("listImage")) {
                // The stored value is read back as a nullable String array, matching what
                // toSavedStateHandle writes.
                val __listImage = savedStateHandle.get<Array<String>?>("listImage")
                return IntroduceFragmentArgs(
                        listImage = __listImage,
                        eventId = __eventId,
                        type = __type
                )
            } else {
                throw IllegalArgumentException("Required argument \"listImage\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
