/*
 * Carries the single htmlContent string for an ads welcome dialog through navigation, converting
 * it to and from a Bundle and a SavedStateHandle under the same key. Both readers treat a missing
 * key as the empty default but reject a key that is present with a null value, so a built instance
 * never holds null.
 */
package com.valrato.modules.tv.ads

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AdsWelcomeDialogArgs(
    val htmlContent: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val outBundle = Bundle()
        outBundle.putString("htmlContent", this.htmlContent)
        return outBundle
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val outSavedStateHandle = SavedStateHandle()
        outSavedStateHandle.set("htmlContent", this.htmlContent)
        return outSavedStateHandle
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdsWelcomeDialogArgs {
            bundle.setClassLoader(AdsWelcomeDialogArgs::class.java.classLoader)
            val htmlContent : String
            if (bundle.containsKey("htmlContent")) {
                // getString returns null for an explicit null and for a missing key alike, so the
                // containsKey check above is what separates the default case from the error case.
                htmlContent = bundle.getString("htmlContent") ?:
                        throw IllegalArgumentException("Argument \"htmlContent\" is marked as non-null but was passed a null value.")
            } else {
                htmlContent = ""
            }
            return AdsWelcomeDialogArgs(
                htmlContent = htmlContent
            )
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdsWelcomeDialogArgs {
            val htmlContent : String?
            if (savedStateHandle.contains("htmlContent")) {
                htmlContent = savedStateHandle["htmlContent"]
                if (htmlContent == null) {
                    throw IllegalArgumentException("Argument \"htmlContent\" is marked as non-null but was passed a null value")
                }
            } else {
                htmlContent = ""
            }
            return AdsWelcomeDialogArgs(
                htmlContent = htmlContent
            )
        }
    }
}
