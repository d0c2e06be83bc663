/*
 * Holds the two string navigation arguments of LoginVerifyOtpV2Fragment and converts them to and
 * from a Bundle or SavedStateHandle under the keys "verifyToken" and "phoneNumber". Both
 * directions use the same keys, so values written by toBundle or toSavedStateHandle read back
 * unchanged. An absent key gives an empty string, while a key that is present with a null value
 * throws IllegalArgumentException.
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args Class for [com.valrato.modules.tv.features.login.v2.LoginVerifyOtpV2Fragment]
 */

data class LoginVerifyOtpV2FragmentArgs(
    val verifyToken: String = "",
    val phoneNumber: String = ""
) : NavArgs {
    /**
     * Both fields are written even when empty, so fromBundle later finds the keys and returns the
     * same strings.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("verifyToken", this.verifyToken)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("verifyToken", this.verifyToken)
        result.set("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginVerifyOtpV2FragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.classLoader = LoginVerifyOtpV2FragmentArgs::class.java.classLoader
            val __verifyToken : String
            // containsKey separates a missing key, which falls back to "", from a key stored with
            // null, which throws; for example, a bundle holding only phoneNumber gives verifyToken
            // "".
            if (bundle.containsKey("verifyToken")) {
                __verifyToken = bundle.getString("verifyToken") ?: throw IllegalArgumentException(
                    """Argument "verifyToken" is marked as non-null but was passed a null value.""")
            } else {
                __verifyToken = ""
            }
            val __phoneNumber : String
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException(
                    """Argument "phoneNumber" is marked as non-null but was passed a null value.""")
            } else {
                __phoneNumber = ""
            }
            return LoginVerifyOtpV2FragmentArgs(__verifyToken, __phoneNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginVerifyOtpV2FragmentArgs {
            // Typed as nullable so that a key stored with null can be rejected below rather than
            // passed to the non-null constructor parameter.
            val __verifyToken : String?
            if (savedStateHandle.contains("verifyToken")) {
                __verifyToken = savedStateHandle["verifyToken"]
                if (__verifyToken == null) {
                    throw IllegalArgumentException("""Argument "verifyToken" is marked as non-null but was passed a null value""")
                }
            } else {
                __verifyToken = ""
            }
            val __phoneNumber : String?
            if (savedStateHandle.contains("phoneNumber")) {
                __phoneNumber = savedStateHandle["phoneNumber"]
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("""Argument "phoneNumber" is marked as non-null but was passed a null value""")
                }
            } else {
                __phoneNumber = ""
            }
            return LoginVerifyOtpV2FragmentArgs(__verifyToken, __phoneNumber)
        }
    }
}
