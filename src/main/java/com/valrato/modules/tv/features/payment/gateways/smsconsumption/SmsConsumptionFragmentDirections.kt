/*
 * Offers the coupon-input and text-input dialog actions under the SMS consumption screen's
 * directions by forwarding every argument to PaymentNavDirections. The default values are declared
 * here in their own right, so a caller that omits an argument gets the value written in this file.
 */
package com.valrato.modules.tv.features.payment.gateways.smsconsumption

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections

public class SmsConsumptionFragmentDirections private constructor() {
  public companion object {
    /**
     * edittextLength defaults to -1 here but to 0 in the text-input action, and edittextLine
     * defaults to 0 here but to 2 there. Arguments are forwarded by position, so the order must
     * match the parameter list of PaymentNavDirections.actionGlobalToInputCouponDialog.
     */
    public fun actionGlobalToInputCouponDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      edittextLength: Int = -1,
      edittextLine: Int = 0,
      minLength: Int = 2,
      cancelable: Boolean = true,
      requestKey: String = "",
      planId: String = ""
    ): NavDirections = PaymentNavDirections.actionGlobalToInputCouponDialog(title, message, buttonText, edittextText, edittextHint, edittextType, edittextLength, edittextLine,
      minLength, cancelable, requestKey, planId)

    /**
     * This action takes the same parameters as the coupon action except minLength and planId, and
     * it forwards its ten arguments by position to
     * PaymentNavDirections.actionGlobalToInputEdittextDialog.
     */
    public fun actionGlobalToInputEdittextDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      edittextLength: Int = 0,
      edittextLine: Int = 2,
      cancelable: Boolean = true,
      requestKey: String = ""
    ): NavDirections = PaymentNavDirections.actionGlobalToInputEdittextDialog(title, message,
      buttonText, edittextText, edittextHint, edittextType, edittextLength, edittextLine,
      cancelable, requestKey)
  }
}
