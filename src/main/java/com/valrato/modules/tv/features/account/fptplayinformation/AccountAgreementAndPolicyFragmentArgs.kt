/*
 * Holds the one string argument, "type", that a navigation destination receives, and converts it
 * to and from a Bundle or a SavedStateHandle under that same key. Both readers follow the same
 * rules. An absent key gives an empty string. A key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountAgreementAndPolicyFragmentArgs(
    val type: String = ""
) : NavArgs {
    /**
     * Writes "type" even when it is empty, so a later fromBundle finds the key and does not fall
     * back to the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountAgreementAndPolicyFragmentArgs
        {
            val __type : String
            if (savedStateHandle.contains("type")) {
                // A stored null is rejected here instead of becoming "", so an explicit null and a
                // missing key end differently.
                __type = savedStateHandle["type"] ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            } else {
                __type = ""
            }
            return AccountAgreementAndPolicyFragmentArgs(__type)
        }
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountAgreementAndPolicyFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.setClassLoader(AccountAgreementAndPolicyFragmentArgs::class.java.classLoader)
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            return AccountAgreementAndPolicyFragmentArgs(__type)
        }
    }
}
