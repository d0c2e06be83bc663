/*
 * Carries one string argument, contract, between navigation and a screen, converting it to and
 * from a Bundle or a SavedStateHandle under the same "contract" key. The to-methods write the
 * current value. The from-methods read it back, substitute an empty string when the key is absent,
 * and throw IllegalArgumentException when the key is present but holds null.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountSubContractInfoFragmentArgs(
        val contract: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("contract", this.contract)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contract", this.contract)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSubContractInfoFragmentArgs {
            // The Bundle gets this class's loader before any value is read, so it can resolve its
            // contents when it unparcels them.
            bundle.classLoader = AccountSubContractInfoFragmentArgs::class.java.classLoader
            val __contract : String?
            if (bundle.containsKey("contract")) {
                __contract = bundle.getString("contract")
                if (__contract == null) {
                    throw IllegalArgumentException("Argument \"contract\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key falls back to the constructor's own default, so
                // fromBundle(Bundle()) gives contract "".
                __contract = ""
            }
            return AccountSubContractInfoFragmentArgs(__contract)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountSubContractInfoFragmentArgs {
            val __contract : String?
            if (savedStateHandle.contains("contract")) {
                __contract = savedStateHandle.get<String?>("contract")
                if (__contract == null) {
                    throw IllegalArgumentException("Argument \"contract\" is marked as non-null but was passed a null value")
                }
            } else {
                __contract = ""
            }
            return AccountSubContractInfoFragmentArgs(__contract)
        }
    }
}
