/*
 * Holds the two string navigation arguments for the marketing dialog and converts them to and from
 * a Bundle or a SavedStateHandle. Both directions use the keys "background" and "description".
 * When a key is missing, the value falls back to an empty string. When a key is present with a
 * null value, the read throws IllegalArgumentException.
 */
package com.valrato.modules.tv.home

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MarketingPlanBoxDialogArgs(
        val background: String = "",
        val description: String = ""
) : NavArgs {
    /**
     * The keys written here must match those read in fromBundle, or a round trip would silently
     * fall back to defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("background", this.background)
        result.putString("description", this.description)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("background", this.background)
        result.set("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarketingPlanBoxDialogArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MarketingPlanBoxDialogArgs::class.java.classLoader
            val __background : String
            // For example, a bundle with no background key yields "", while a bundle holding
            // background mapped to null throws.
            if (bundle.containsKey("background")) {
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
            return MarketingPlanBoxDialogArgs(__background, __description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MarketingPlanBoxDialogArgs {
            // This is declared nullable because the handle's get returns a nullable value. The
            // null check that follows lets it pass as a non-null String to the constructor.
            val __background : String?
            if (savedStateHandle.contains("background")) {
                __background = savedStateHandle["background"]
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
            return MarketingPlanBoxDialogArgs(__background, __description)
        }
    }
}
