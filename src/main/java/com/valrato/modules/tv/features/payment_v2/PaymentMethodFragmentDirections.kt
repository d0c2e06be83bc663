/*
 * Forwards to the PaymentV2NavDirections factories and gives every string argument a default of
 * "", so callers can omit arguments. The private constructor leaves the companion functions as the
 * only usable members.
 */
package com.valrato.modules.tv.features.payment_v2

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentV2NavDirections

class PaymentMethodFragmentDirections private constructor() {
  companion object {
    fun actionToPaymentFlow(
      packageId: String = "",
      dataPayment: String = "",
    ): NavDirections = PaymentV2NavDirections.actionToPaymentFlow(packageId,dataPayment)

    fun actionToPaymentMethod(): NavDirections =
        PaymentV2NavDirections.actionToPaymentMethod()

    fun actionToPaymentSuccess(
      gatewayName: String = "",
      transactionId: String = "",
      serviceName: String = "",
      duration: String = "",
      nextPaymentDate: String = "",
      price: String = "",
      contract: String = "",
      total: String = ""
    ): NavDirections = PaymentV2NavDirections.actionToPaymentSuccess(gatewayName, transactionId,serviceName,duration,nextPaymentDate,price,contract,total)

      /**
       * Unlike the other actions, the id has no default and is passed through unchanged.
       */
      fun actionToPolicyDialog(id: String): NavDirections = PaymentV2NavDirections.actionToPolicyDialog(id)

  }
}
