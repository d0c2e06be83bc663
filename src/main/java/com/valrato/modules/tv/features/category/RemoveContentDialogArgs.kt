/*
 * Holds the dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "image", "title", "type", "id" and "contexts". Each string field
 * falls back to "" when its key is absent. If the key is present with a null value, it throws
 * IllegalArgumentException instead. "contexts" works the other way: its key must be present, but
 * its value may be null. Each to/from pair uses the same keys, so a round trip restores the same
 * field values.
 */
package com.valrato.modules.tv.features.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RemoveContentDialogArgs(
    val contexts: Array<RemoveItemContext>?,
    val image: String = "",
    val title: String = "",
    val type: String = "",
    val id: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("image", this.image)
        result.putString("title", this.title)
        result.putString("type", this.type)
        result.putString("id", this.id)
        result.putParcelableArray("contexts", this.contexts)
        return result
    }
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("image", this.image)
        result.set("title", this.title)
        result.set("type", this.type)
        result.set("id", this.id)
        result.set("contexts", this.contexts)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoveContentDialogArgs {
            // Lets the bundle unmarshal the RemoveItemContext parcelables held in "contexts".
            bundle.classLoader = RemoveContentDialogArgs::class.java.classLoader
            val __image : String
            if (bundle.containsKey("image")) {
                __image = bundle.getString("image") ?: throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
            } else {
                __image = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            val __id : String
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = ""
            }
            val __contexts : Array<RemoveItemContext>?
            if (bundle.containsKey("contexts")) {
                // Each element is cast to RemoveItemContext, so an element of another Parcelable
                // type throws ClassCastException. A null array stays null.
                __contexts = bundle.getParcelableArray("contexts")?.map { it as RemoveItemContext }?.toTypedArray()
            } else {
                // Example: a bundle holding only "title" = "A" reaches this throw even though the
                // title itself was valid.
                throw IllegalArgumentException("Required argument \"contexts\" is missing and does not have an android:defaultValue")
            }
            return RemoveContentDialogArgs(__contexts, __image, __title, __type, __id)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RemoveContentDialogArgs {
            val __image : String?
            if (savedStateHandle.contains("image")) {
                __image = savedStateHandle["image"]
                // The key exists but holds null, which a non-null field rejects.
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                __image = ""
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = ""
            }
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = ""
            }
            val __contexts : Array<RemoveItemContext>?
            if (savedStateHandle.contains("contexts")) {
                // toSavedStateHandle stores an Array<RemoveItemContext>. It is read back as
                // Array<Parcelable> and then cast element by element.
                __contexts = savedStateHandle.get<Array<Parcelable>>("contexts")?.map { it as RemoveItemContext }?.toTypedArray()
            } else {
                throw IllegalArgumentException("Required argument \"contexts\" is missing and does not have an android:defaultValue")
            }
            return RemoveContentDialogArgs(__contexts, __image, __title, __type, __id)
        }
    }
}
