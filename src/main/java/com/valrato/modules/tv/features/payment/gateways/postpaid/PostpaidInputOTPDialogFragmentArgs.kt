/*
 * Carries the OTP dialog's single text argument between a typed value and either a navigation
 * Bundle or a SavedStateHandle. The two writers store it under the key "otpDescription", and the
 * two readers look up that same key, so the string must stay identical in all four places. When
 * the key is missing, the readers fall back to the empty-string default. When the key is present
 * but holds null, they reject it with IllegalArgumentException.
 */
package com.valrato.modules.tv.features.payment.gateways.postpaid

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostpaidInputOTPDialogFragmentArgs(
        val otpDescription: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("otpDescription", this.otpDescription)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("otpDescription", this.otpDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostpaidInputOTPDialogFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(PostpaidInputOTPDialogFragmentArgs::class.java.getClassLoader())
            val __otpDescription : String?
            if (bundle.containsKey("otpDescription")) {
                __otpDescription = bundle.getString("otpDescription")
                // A present but null value is treated as an error, not as the default: a bundle
                // built with putString("otpDescription", null) throws here.
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This matches the constructor default, so fromBundle(Bundle()) equals
                // PostpaidInputOTPDialogFragmentArgs().
                __otpDescription = ""
            }
            return PostpaidInputOTPDialogFragmentArgs(__otpDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostpaidInputOTPDialogFragmentArgs {
            // This mirrors fromBundle for a SavedStateHandle, with the same key, the same ""
            // fallback and the same rejection of a stored null.
            val __otpDescription : String?
            if (savedStateHandle.contains("otpDescription")) {
                __otpDescription = savedStateHandle["otpDescription"]
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value")
                }
            } else {
                __otpDescription = ""
            }
            return PostpaidInputOTPDialogFragmentArgs(__otpDescription)
        }
    }
}
