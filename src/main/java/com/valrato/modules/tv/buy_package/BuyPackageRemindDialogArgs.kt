/*
 * Holds the five arguments of the buy-package reminder dialog and converts them to and from a
 * Bundle and a SavedStateHandle, using the same keys in both directions, so each round trip gives
 * back an equal data class. Missing keys take the constructor defaults: empty strings and canBack
 * = true. A key that is present but holds null is rejected with IllegalArgumentException, so no
 * field is ever null. For example, a bundle holding only message = "Hi" yields message "Hi",
 * titleButton "", canBack true, image "" and url "".
 */
package com.valrato.modules.tv.buy_package

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BuyPackageRemindDialogArgs(
    val message: String = "",
    val titleButton: String = "",
    val canBack: Boolean = true,
    val image: String = "",
    val url: String = ""
) : NavArgs {
    /**
     * Every field is written, including default values, so fromBundle finds every key present and
     * never falls back to its defaults for a bundle made here.
     */
    fun toBundle(): Bundle {
        val outBundle = Bundle()
        outBundle.putString("message", this.message)
        outBundle.putString("titleButton", this.titleButton)
        outBundle.putBoolean("canBack", this.canBack)
        outBundle.putString("image", this.image)
        outBundle.putString("url", this.url)
        return outBundle
    }
    /**
     * Returns a new handle on each call, with values stored under the same keys as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val outSavedStateHandle = SavedStateHandle()
        outSavedStateHandle.set("message", this.message)
        outSavedStateHandle.set("titleButton", this.titleButton)
        outSavedStateHandle.set("canBack", this.canBack)
        outSavedStateHandle.set("image", this.image)
        outSavedStateHandle.set("url", this.url)
        return outSavedStateHandle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BuyPackageRemindDialogArgs {
            // The bundle's class loader is set to this class's loader before any key is read.
            bundle.setClassLoader(BuyPackageRemindDialogArgs::class.java.classLoader)
            val message : String
            if (bundle.containsKey("message")) {
                // getString gives null both for an explicit null and for an absent key, so the
                // containsKey check is what keeps "absent means empty" apart from "null is an
                // error".
                message = bundle.getString("message") ?:
                        throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                message = ""
            }
            val titleButton : String
            if (bundle.containsKey("titleButton")) {
                titleButton = bundle.getString("titleButton") ?:
                        throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value.")
            } else {
                titleButton = ""
            }
            val canBack : Boolean
            // getBoolean returns false for an absent key, so without this check a missing canBack
            // would become false instead of the default true.
            if (bundle.containsKey("canBack")) {
                canBack = bundle.getBoolean("canBack")
            } else {
                canBack = true
            }
            val image : String
            if (bundle.containsKey("image")) {
                image = bundle.getString("image") ?:
                        throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
            } else {
                image = ""
            }
            val url : String
            if (bundle.containsKey("url")) {
                url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                url = ""
            }
            return BuyPackageRemindDialogArgs(
                message = message,
                titleButton = titleButton,
                canBack = canBack,
                image = image,
                url = url
            )
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BuyPackageRemindDialogArgs {
            val message : String?
            if (savedStateHandle.contains("message")) {
                message = savedStateHandle["message"]
                if (message == null) {
                    throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
                }
            } else {
                message = ""
            }
            val titleButton : String?
            if (savedStateHandle.contains("titleButton")) {
                titleButton = savedStateHandle["titleButton"]
                if (titleButton == null) {
                    throw IllegalArgumentException("Argument \"titleButton\" is marked as non-null but was passed a null value")
                }
            } else {
                titleButton = ""
            }
            val canBack : Boolean?
            if (savedStateHandle.contains("canBack")) {
                // canBack is read as a boxed Boolean so that a stored null can be detected here
                // and rejected, rather than turning into a primitive value.
                canBack = savedStateHandle["canBack"]
                if (canBack == null) {
                    throw IllegalArgumentException("Argument \"canBack\" of type boolean does not support null values")
                }
            } else {
                canBack = true
            }
            val image : String?
            if (savedStateHandle.contains("image")) {
                image = savedStateHandle["image"]
                if (image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                image = ""
            }
            val url : String?
            if (savedStateHandle.contains("url")) {
                url = savedStateHandle["url"]
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                url = ""
            }
            // At this point the null checks above have narrowed every nullable local, so each one
            // can be passed to a non-null parameter.
            return BuyPackageRemindDialogArgs(
                message = message,
                titleButton = titleButton,
                canBack = canBack,
                image = image,
                url = url
            )
        }
    }
}
