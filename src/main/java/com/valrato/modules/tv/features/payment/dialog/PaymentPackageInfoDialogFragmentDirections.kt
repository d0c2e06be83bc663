/*
 * Lists the navigation actions available from the package-info dialog. Each function only passes
 * its arguments, defaults included, to the action of the same name on PaymentV2NavDirections and
 * returns the resulting NavDirections. The private constructor leaves the companion functions as
 * the only entry point.
 */
package com.valrato.modules.tv.features.payment.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentV2NavDirections

public class PaymentPackageInfoDialogFragmentDirections private constructor() {
  public companion object {
    public fun actionToPaymentMethod(): NavDirections =
        PaymentV2NavDirections.actionToPaymentMethod()

    public fun actionToPolicyDialog(id: String): NavDirections =
        PaymentV2NavDirections.actionToPolicyDialog(id)

    /**
     * Empty-string defaults are passed along unchanged, so the target receives "" when no value is
     * given.
     */
    public fun actionToPaymentFlow(packageId: String = "", dataPayment: String = ""): NavDirections
        = PaymentV2NavDirections.actionToPaymentFlow(packageId, dataPayment)

    public fun actionToPaymentSuccess(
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
  }
}
