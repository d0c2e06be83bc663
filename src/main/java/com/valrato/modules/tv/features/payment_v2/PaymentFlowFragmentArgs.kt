/*
 * Converts the payment flow screen's two string arguments to and from a navigation Bundle and a
 * SavedStateHandle. Both values default to empty strings. The to-methods write the same two keys
 * that the from-methods read back, so a round trip returns an equal instance.
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PaymentFlowFragmentArgs(
    val packageId: String = "",
    val dataPayment: String = ""
) : NavArgs {
    /**
     * The key strings must match those read in fromBundle; a renamed key would be treated as
     * absent and read back as an empty string.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("packageId", this.packageId)
        result.putString("dataPayment", this.dataPayment)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("packageId", this.packageId)
        result.set("dataPayment", this.dataPayment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFlowFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PaymentFlowFragmentArgs::class.java.classLoader
            // A missing key falls back to an empty string, but a key that is present with a null
            // value throws IllegalArgumentException. For example, a bundle holding only packageId
            // "p1" yields ("p1", "").
            return PaymentFlowFragmentArgs(
                if (bundle.containsKey("packageId"))
                    bundle.getString("packageId") ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.")
                else "",
                if (bundle.containsKey("dataPayment"))
                    bundle.getString("dataPayment") ?: throw IllegalArgumentException("Argument \"dataPayment\" is marked as non-null but was passed a null value.")
                else ""
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentFlowFragmentArgs {
            // Uses the same rule as fromBundle: an absent key becomes an empty string and a stored
            // null throws.
            return PaymentFlowFragmentArgs(
                if (savedStateHandle.contains("packageId"))
                    savedStateHandle.get<String>("packageId") ?: throw IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value")
                else "",
                if (savedStateHandle.contains("dataPayment"))
                    savedStateHandle.get<String>("dataPayment") ?: throw IllegalArgumentException("Argument \"dataPayment\" is marked as non-null but was passed a null value")
                else ""
            )
        }
    }
}
