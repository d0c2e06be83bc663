/*
 * Holds the five optional strings for WarningLogoutDialog and converts them to and from a Bundle
 * or a SavedStateHandle, using each property name as its key. Every field defaults to "", and both
 * readers give "" for an absent key. A key that is present with a null value comes back as null,
 * so "missing" and "explicitly null" stay distinct. The dialog gets an instance through its
 * navArgs delegate, which reads the fragment's argument Bundle.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WarningLogoutDialogArgs(
    val title: String? = "",
    val message: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = ""
) : NavArgs {
    /**
     * Every field is written, even null or empty ones. A round trip through fromBundle therefore
     * returns an equal object: title = null is stored as a null entry, containsKey("title") is
     * true, and null comes back rather than "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        return result
    }

    /**
     * This mirrors toBundle, so fromSavedStateHandle gets back the same five values, nulls
     * included.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        result.set("titlePosition", this.titlePosition)
        result.set("titleNegation", this.titleNegation)
        result.set("requestKey", this.requestKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarningLogoutDialogArgs {
            // The class loader is set before the first read, so a Bundle restored from a Parcel
            // unparcels with this class's loader.
            bundle.classLoader = WarningLogoutDialogArgs::class.java.classLoader
            // Each field follows one pattern: a present key yields its stored value, which may be
            // null, and an absent key yields "", the same as the constructor default.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = ""
            }
            val __message : String?
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message")
            } else {
                __message = ""
            }
            val __titlePosition : String?
            if (bundle.containsKey("titlePosition")) {
                __titlePosition = bundle.getString("titlePosition")
            } else {
                __titlePosition = ""
            }
            val __titleNegation : String?
            if (bundle.containsKey("titleNegation")) {
                __titleNegation = bundle.getString("titleNegation")
            } else {
                __titleNegation = ""
            }
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
            } else {
                __requestKey = ""
            }
            // The values are passed by position, so this order must match the constructor's
            // parameter order.
            return WarningLogoutDialogArgs(__title, __message, __titlePosition, __titleNegation,
                    __requestKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WarningLogoutDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
            } else {
                __title = ""
            }
            val __message : String?
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle["message"]
            } else {
                __message = ""
            }
            val __titlePosition : String?
            if (savedStateHandle.contains("titlePosition")) {
                __titlePosition = savedStateHandle["titlePosition"]
            } else {
                __titlePosition = ""
            }
            val __titleNegation : String?
            if (savedStateHandle.contains("titleNegation")) {
                __titleNegation = savedStateHandle["titleNegation"]
            } else {
                __titleNegation = ""
            }
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle["requestKey"]
            } else {
                __requestKey = ""
            }
            return WarningLogoutDialogArgs(__title, __message, __titlePosition, __titleNegation,
                    __requestKey)
        }
    }
}
