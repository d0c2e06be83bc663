/*
 * Carries the OTP dialog's single request-key argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same "requestKey" key. Both readers use an empty string when the key
 * is missing, but they reject a key that is present with a null value.
 */
package com.valrato.modules.tv.features.payment.gateways.dcb

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentDcbInputOTPDialogFragmentArgs(
    val requestKey: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestKey", this.requestKey)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("requestKey", this.requestKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentDcbInputOTPDialogFragmentArgs {
            // The class loader is set before any read so the bundle's contents are unpacked with
            // this class's loader.
            bundle.classLoader = PaymentDcbInputOTPDialogFragmentArgs::class.java.classLoader
            val __requestKey : String?
            if (bundle.containsKey("requestKey")) {
                __requestKey = bundle.getString("requestKey")
                // A key that is present but null is an error, unlike an absent key, which falls
                // back to the empty default below.
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                __requestKey = ""
            }
            return PaymentDcbInputOTPDialogFragmentArgs(__requestKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentDcbInputOTPDialogFragmentArgs {
            val __requestKey : String?
            if (savedStateHandle.contains("requestKey")) {
                __requestKey = savedStateHandle["requestKey"]
                // This follows the same rule as fromBundle: a stored null throws instead of
                // becoming the empty default.
                if (__requestKey == null) {
                    throw IllegalArgumentException("Argument \"requestKey\" is marked as non-null but was passed a null value")
                }
            } else {
                __requestKey = ""
            }
            return PaymentDcbInputOTPDialogFragmentArgs(__requestKey)
        }
    }
}
