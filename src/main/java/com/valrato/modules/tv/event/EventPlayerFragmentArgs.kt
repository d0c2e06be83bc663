/*
 * Holds the one "id" navigation argument of the event player screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "id". Both readers give an empty id when the key is
 * absent. They throw IllegalArgumentException when the key is present but holds null, so any
 * instance they return carries a non-null id.
 */
package com.valrato.modules.tv.event

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EventPlayerFragmentArgs(
    val id: String = ""
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventPlayerFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = EventPlayerFragmentArgs::class.java.classLoader
            val __id: String
            // A missing key and a null value are handled differently: a missing key falls back to
            // "", while a present key mapped to null is rejected.
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = ""
            }
            return EventPlayerFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventPlayerFragmentArgs {
            // This is nullable because get may return null, and it is checked before the
            // constructor, which needs a non-null String.
            val __id: String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle.get<String>("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = ""
            }
            return EventPlayerFragmentArgs(__id)
        }
    }
}
