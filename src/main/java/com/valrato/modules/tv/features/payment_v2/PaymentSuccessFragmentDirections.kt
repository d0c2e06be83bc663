/*
 * Lists the navigation actions that can start from the payment success screen. Each call passes
 * its arguments unchanged to PaymentV2NavDirections.
 */
package com.valrato.modules.tv.features.payment_v2

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentV2NavDirections

/**
 * The private constructor means these actions can be reached only through the companion object.
 */
class PaymentSuccessFragmentDirections private constructor() {
  companion object {
    fun actionToPaymentFlow(packageId: String = "", dataPayment: String = ""):
        NavDirections = PaymentV2NavDirections.actionToPaymentFlow(packageId, dataPayment)

    fun actionToPaymentMethod(): NavDirections = PaymentV2NavDirections.actionToPaymentMethod()

    /**
     * The arguments are passed by position, so this parameter order must match the order
     * PaymentV2NavDirections expects.
     */
    fun actionToPaymentSuccess(
        gatewayName: String = "",
        transactionId: String = "",
        serviceName: String = "",
        duration: String = "",
        nextPaymentDate: String = "",
        price: String = "",
        contract: String = "",
        total: String = ""
    ): NavDirections = PaymentV2NavDirections.actionToPaymentSuccess(gatewayName, transactionId,
        serviceName, duration, nextPaymentDate, price, contract, total)

    /**
     * Unlike the other actions, id has no default and must be supplied.
     */
    fun actionToPolicyDialog(id: String): NavDirections =
        PaymentV2NavDirections.actionToPolicyDialog(id)
  }
}
