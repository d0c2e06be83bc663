/*
 * Holds the single verify_token navigation argument for the account-delete-success screen and
 * converts it to and from a Bundle or a SavedStateHandle under the same "verify_token" key. Both
 * readers treat a missing key as the empty-string default but reject a key that is present with a
 * null value, so writing with toBundle and reading with fromBundle (or the SavedStateHandle pair)
 * gives back an equal instance.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountDeleteSuccessFragmentArgs(
    val verifyToken: String = ""
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("verify_token", this.verifyToken)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("verify_token", this.verifyToken)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountDeleteSuccessFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = AccountDeleteSuccessFragmentArgs::class.java.classLoader
            val __verifyToken : String?
            if (bundle.containsKey("verify_token")) {
                __verifyToken = bundle.getString("verify_token")
                // A key that is present but holds null throws instead of falling back to the
                // default. For example, putString("verify_token", null) fails here, while an empty
                // bundle gives "".
                if (__verifyToken == null) {
                    throw IllegalArgumentException("Argument \"verify_token\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key uses the same empty default as the constructor parameter.
                __verifyToken = ""
            }
            return AccountDeleteSuccessFragmentArgs(
                verifyToken = __verifyToken
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountDeleteSuccessFragmentArgs {
            val __verifyToken : String?
            if (savedStateHandle.contains("verify_token")) {
                __verifyToken = savedStateHandle["verify_token"]
                // This applies the same null rule as fromBundle, but no class loader is set,
                // because values are read straight from the handle.
                if (__verifyToken == null) {
                    throw IllegalArgumentException(
                            "Argument \"verify_token\" is marked as non-null but was passed a " +
                                    "null value"
                    )
                }
            } else {
                __verifyToken = ""
            }
            return AccountDeleteSuccessFragmentArgs(
                verifyToken = __verifyToken
            )
        }
    }
}
