/*
 * Stores a single id in a Bundle under the key "id" and reads it back. A missing or null value
 * comes back as an empty string, which is also the default id.
 */
package com.valrato.modules.tv.features.payment_v2.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * The policy dialog's argument: the id of the policy page that PaymentV2NavDirections.
 * actionToPolicyDialog passes.
 */
data class PaymentPolicyDialogFragmentArgs(
    val id: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentPolicyDialogFragmentArgs {
            bundle.classLoader = PaymentPolicyDialogFragmentArgs::class.java.classLoader
            // A bundle without the key yields "" instead of null.
            return PaymentPolicyDialogFragmentArgs(bundle.getString("id") ?: "")
        }
    }
}
