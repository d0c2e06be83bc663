/*
 * Holds the three string arguments of the marketing plan dialog and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "backgroundUrl", "btTextIgnore" and "btTextReceive".
 * Every field defaults to an empty string. Both readers apply the same rule to each key: a missing
 * key gives "", while a key that is present with a null value throws IllegalArgumentException.
 * Both writers store all three keys with non-null values, so writing an instance and reading it
 * back gives an equal instance.
 */
package com.valrato.modules.tv.welcome

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * An empty button text leaves the dialog's layout text in place, because the dialog applies only
 * non-empty values.
 */
data class MarketingPlanDialogArgs(
    val backgroundUrl: String = "",
    val btTextIgnore: String = "",
    val btTextReceive: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // All three keys are written even when empty, so reading this bundle back never falls back
        // to a default.
        result.putString("backgroundUrl", this.backgroundUrl)
        result.putString("btTextIgnore", this.btTextIgnore)
        result.putString("btTextReceive", this.btTextReceive)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        // Stores the same three keys that toBundle writes, so either reader accepts its own
        // writer's output.
        val result = androidx.lifecycle.SavedStateHandle()
        result.set("backgroundUrl", this.backgroundUrl)
        result.set("btTextIgnore", this.btTextIgnore)
        result.set("btTextReceive", this.btTextReceive)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): com.valrato.modules.tv.welcome.MarketingPlanDialogArgs {
            // The class loader is set before any value is read, so the bundle is unparceled with
            // this class's loader.
            bundle.classLoader =
                com.valrato.modules.tv.welcome.MarketingPlanDialogArgs::class.java.classLoader
            val __backgroundUrl : String
            // Example: a bundle that holds only backgroundUrl "a" gives ("a", "", ""). If
            // btTextIgnore was put with a null value, the call throws instead.
            if (bundle.containsKey("backgroundUrl")) {
                __backgroundUrl = bundle.getString("backgroundUrl") ?:
                        throw IllegalArgumentException("Argument \"backgroundUrl\" is marked as non-null "
                                + "but was passed a null value.")
            } else {
                __backgroundUrl = ""
            }
            val __btTextIgnore : String
            if (bundle.containsKey("btTextIgnore")) {
                __btTextIgnore = bundle.getString("btTextIgnore") ?:
                        throw IllegalArgumentException("Argument \"btTextIgnore\" is marked as non-null "
                                + "but was passed a null value.")
            } else {
                __btTextIgnore = ""
            }
            val __btTextReceive : String
            if (bundle.containsKey("btTextReceive")) {
                __btTextReceive = bundle.getString("btTextReceive") ?:
                        throw IllegalArgumentException("Argument \"btTextReceive\" is marked as non-null "
                                + "but was passed a null value.")
            } else {
                __btTextReceive = ""
            }
            return com.valrato.modules.tv.welcome.MarketingPlanDialogArgs(__backgroundUrl,
                    __btTextIgnore, __btTextReceive)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle):
                com.valrato.modules.tv.welcome.MarketingPlanDialogArgs {
            // The variables are nullable because values read from the handle are nullable. The
            // null checks throw before construction, so the constructor receives only non-null
            // strings.
            val __backgroundUrl : String?
            if (savedStateHandle.contains("backgroundUrl")) {
                __backgroundUrl = savedStateHandle["backgroundUrl"]
                if (__backgroundUrl == null) {
                    throw IllegalArgumentException("Argument \"backgroundUrl\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                __backgroundUrl = ""
            }
            val __btTextIgnore : String?
            if (savedStateHandle.contains("btTextIgnore")) {
                __btTextIgnore = savedStateHandle["btTextIgnore"]
                if (__btTextIgnore == null) {
                    throw IllegalArgumentException("Argument \"btTextIgnore\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                __btTextIgnore = ""
            }
            val __btTextReceive : String?
            if (savedStateHandle.contains("btTextReceive")) {
                __btTextReceive = savedStateHandle["btTextReceive"]
                if (__btTextReceive == null) {
                    throw IllegalArgumentException("Argument \"btTextReceive\" is marked as non-null "
                            + "but was passed a null value")
                }
            } else {
                __btTextReceive = ""
            }
            return com.valrato.modules.tv.welcome.MarketingPlanDialogArgs(__backgroundUrl,
                    __btTextIgnore, __btTextReceive)
        }
    }
}
