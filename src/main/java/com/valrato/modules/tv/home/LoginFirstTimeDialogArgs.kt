/*
 * Carries two string navigation arguments, background and description, and converts them to and
 * from a Bundle and a SavedStateHandle. The to* methods always write both keys. The from*
 * factories read each key back under the same name, so a round trip gives an equal object. When a
 * key is absent they fall back to the empty string, and when a key is present with a null value
 * they throw IllegalArgumentException.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Both defaults are empty strings, so the no-argument constructor equals what the factories build
 * from a container with neither key.
 */
data class LoginFirstTimeDialogArgs(
    val background: String = "",
    val description: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["background"] = this.background
        result["description"] = this.description
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFirstTimeDialogArgs {
            // Sets the loader the bundle uses when it unparcels its values, and does so before the
            // first read.
            bundle.classLoader = LoginFirstTimeDialogArgs::class.java.classLoader
            val __background : String
            if (bundle.containsKey("background")) {
                // A missing key and a null value are handled differently: a bundle without
                // background yields "", while one holding background mapped to null throws.
                __background = bundle.getString("background") ?: throw IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value.")
            } else {
                __background = ""
            }
            val __description : String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                __description = ""
            }
            return LoginFirstTimeDialogArgs(__background, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoginFirstTimeDialogArgs {
            val __background : String?
            if (savedStateHandle.contains("background")) {
                __background = savedStateHandle["background"]
                // The throw here and the default in the else branch together make the String?
                // local non-null on every path, which lets it pass to the non-null constructor
                // parameter.
                if (__background == null) {
                    throw IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value")
                }
            } else {
                __background = ""
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                __description = ""
            }
            return LoginFirstTimeDialogArgs(background = __background, description =
                    __description)
        }
    }
}
