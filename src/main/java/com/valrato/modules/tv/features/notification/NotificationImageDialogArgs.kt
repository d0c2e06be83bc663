/*
 * Carries the three optional dialog strings between navigation, Bundle and SavedStateHandle. Each
 * field defaults to an empty string, and fromBundle and fromSavedStateHandle read back the same
 * keys that toBundle and toSavedStateHandle write.
 */
package com.valrato.modules.tv.features.notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationImageDialogArgs(
    val image: String? = "",
    val title: String? = "",
    val des: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // All three keys are always written, null values included, so reading them back restores a
        // null rather than the empty default.
        result.putString("image", this.image)
        result.putString("title", this.title)
        result.putString("des", this.des)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["image"] = this.image
        result["title"] = this.title
        result["des"] = this.des
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationImageDialogArgs {
            // Setting the class loader before any read lets the bundle unparcel with this class's
            // loader.
            bundle.classLoader = NotificationImageDialogArgs::class.java.classLoader
            val image : String?
            if (bundle.containsKey("image")) {
                image = bundle.getString("image")
            } else {
                image = ""
            }
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = ""
            }
            val des : String?
            if (bundle.containsKey("des")) {
                des = bundle.getString("des")
            } else {
                des = ""
            }
            return NotificationImageDialogArgs(image, title, des)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NotificationImageDialogArgs {
            val image : String?
            if (savedStateHandle.contains("image")) {
                image = savedStateHandle["image"]
            } else {
                image = ""
            }
            val title : String?
            if (savedStateHandle.contains("title")) {
                title = savedStateHandle["title"]
            } else {
                title = ""
            }
            val des : String?
            if (savedStateHandle.contains("des")) {
                des = savedStateHandle["des"]
            } else {
                des = ""
            }
            return NotificationImageDialogArgs(image, title, des)
        }
    }
}
