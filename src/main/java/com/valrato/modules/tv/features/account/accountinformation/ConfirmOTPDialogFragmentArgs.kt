/*
 * Carries the two OTP dialog arguments, otpType and otpDescription, to and from a Bundle or a
 * SavedStateHandle under keys that match the property names. Each field is handled on its own: an
 * absent key falls back to an empty string, and a present key holding null makes the from-methods
 * throw IllegalArgumentException. Writing any pair of non-null strings with a to-method and
 * reading it back with the matching from-method gives an equal instance.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ConfirmOTPDialogFragmentArgs(
        val otpType: String = "",
        val otpDescription: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("otpType", this.otpType)
        result.putString("otpDescription", this.otpDescription)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("otpType", this.otpType)
        result.set("otpDescription", this.otpDescription)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmOTPDialogFragmentArgs {
            // The class loader is set before either key is read, so the Bundle can resolve its
            // contents when unparceled.
            bundle.classLoader = ConfirmOTPDialogFragmentArgs::class.java.classLoader
            // otpType is checked before otpDescription, so when both keys hold null, the exception
            // names otpType.
            val __otpType : String?
            if (bundle.containsKey("otpType")) {
                __otpType = bundle.getString("otpType")
                if (__otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value.")
                }
            } else {
                __otpType = ""
            }
            // Example: a Bundle holding only otpType "A" gives ConfirmOTPDialogFragmentArgs("A",
            // ""), because the missing otpDescription key takes the empty default.
            val __otpDescription : String?
            if (bundle.containsKey("otpDescription")) {
                __otpDescription = bundle.getString("otpDescription")
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value.")
                }
            } else {
                __otpDescription = ""
            }
            return ConfirmOTPDialogFragmentArgs(__otpType, __otpDescription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmOTPDialogFragmentArgs {
            // Applies the same per-key rules as fromBundle: an absent key gives "", and a key
            // present with null throws. The error messages differ only in lacking the final
            // period.
            val __otpType : String?
            if (savedStateHandle.contains("otpType")) {
                __otpType = savedStateHandle.get<String?>("otpType")
                if (__otpType == null) {
                    throw IllegalArgumentException("Argument \"otpType\" is marked as non-null but was passed a null value")
                }
            } else {
                __otpType = ""
            }
            val __otpDescription : String?
            if (savedStateHandle.contains("otpDescription")) {
                __otpDescription = savedStateHandle.get<String?>("otpDescription")
                if (__otpDescription == null) {
                    throw IllegalArgumentException("Argument \"otpDescription\" is marked as non-null but was passed a null value")
                }
            } else {
                __otpDescription = ""
            }
            return ConfirmOTPDialogFragmentArgs(__otpType, __otpDescription)
        }
    }
}
