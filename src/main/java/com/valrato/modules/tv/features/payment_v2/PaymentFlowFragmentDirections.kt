/*
 * Passes each payment navigation action straight to the factory of the same name on
 * PaymentV2NavDirections, with its arguments unchanged, and returns the NavDirections it builds.
 * Every argument defaults to an empty string except the policy dialog id.
 */
package com.valrato.modules.tv.features.payment_v2

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentV2NavDirections

class PaymentFlowFragmentDirections {
    companion object {
        /**
         * These defaults match those of PaymentFlowFragmentArgs, so omitting both arguments gives
         * two empty strings.
         */
        fun actionToPaymentFlow(packageId: String = "", dataPayment: String = ""): NavDirections {
            return PaymentV2NavDirections.actionToPaymentFlow(packageId, dataPayment)
        }

        fun actionToPaymentMethod(): NavDirections {
            return PaymentV2NavDirections.actionToPaymentMethod()
        }

        fun actionToPaymentSuccess(
            gatewayName: String = "",
            transactionId: String = "",
            serviceName: String = "",
            duration: String = "",
            nextPaymentDate: String = "",
            price: String = "",
            contract: String = "",
            total: String = ""
        ): NavDirections {
            // The eight strings are passed by position, so their order must match the target
            // factory's parameters; swapping two of them still compiles.
            return PaymentV2NavDirections.actionToPaymentSuccess(
                gatewayName,
                transactionId,
                serviceName,
                duration,
                nextPaymentDate,
                price,
                contract,
                total
            )
        }

        /**
         * The id has no default, so every caller must supply it.
         */
        fun actionToPolicyDialog(id: String): NavDirections {
            return PaymentV2NavDirections.actionToPolicyDialog(id)
        }
    }
}
