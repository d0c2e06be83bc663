/*
 * Builds navigation directions for the payment screens. Each companion factory returns either an
 * action with no arguments or a data class that holds an action id and string fields. When its
 * arguments are read, that data class packs the fields into a new Bundle, using each field's name
 * as its key. Omitted arguments default to empty strings, so the destination receives "" rather
 * than a missing key.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PaymentV2NavDirections {
  public companion object {
    /**
     * This action carries only its id and no arguments.
     */
    public fun actionToPaymentMethod(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_payment_method)

    public fun actionToPaymentFlow(packageId: String = "", dataPayment: String = ""): NavDirections
        = ActionToPaymentFlow(packageId, dataPayment)

    public fun actionToPaymentSuccess(
      gatewayName: String = "",
      transactionId: String = "",
      serviceName: String = "",
      duration: String = "",
      nextPaymentDate: String = "",
      price: String = "",
      contract: String = "",
      total: String = ""
    ): NavDirections = ActionToPaymentSuccess(gatewayName, transactionId, serviceName,
        duration, nextPaymentDate, price, contract, total)

    /**
     * The id has no default value, so every caller must supply one.
     */
    public fun actionToPolicyDialog(id: String): NavDirections = ActionToPolicyDialog(id)
  }

  public data class ActionToPaymentFlow(
    val packageId: String = "",
    val dataPayment: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_payment_flow

    /**
     * A new Bundle is built on every read, so any changes made to a returned Bundle are not kept.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("packageId", this.packageId)
        result.putString("dataPayment", this.dataPayment)
        return result
      }
  }

  public data class ActionToPaymentSuccess(
    val gatewayName: String = "",
    val transactionId: String = "",
    val serviceName: String = "",
    val duration: String = "",
    val nextPaymentDate: String = "",
    val price: String = "",
    val contract: String = "",
    val total: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_payment_success

    /**
     * All eight values are stored as strings under keys that match the property names, and the
     * destination must read them by these same names.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("gatewayName", this.gatewayName)
        result.putString("transactionId", this.transactionId)
        result.putString("serviceName", this.serviceName)
        result.putString("duration", this.duration)
        result.putString("nextPaymentDate", this.nextPaymentDate)
        result.putString("price", this.price)
        result.putString("contract", this.contract)
        result.putString("total", this.total)
        return result
      }
  }

  public data class ActionToPolicyDialog(
    val id: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_policy_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }
}
