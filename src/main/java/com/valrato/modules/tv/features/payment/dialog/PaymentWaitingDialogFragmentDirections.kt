package com.valrato.modules.tv.features.payment.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections

/**
 * Holds no state and cannot be instantiated; it only forwards to PaymentNavDirections so this
 * dialog can reach the global input-dialog actions.
 */
class PaymentWaitingDialogFragmentDirections private constructor() {
  /**
   * Arguments are passed by position, so their order must match the PaymentNavDirections
   * parameters exactly. Defaults differ between the two actions: the coupon dialog uses maxLength
   * -1, minLength 0 and inputType 2, while the edittext dialog uses maxLength 0 and minLength 2
   * and takes no inputType or planId. Pass limits explicitly when switching actions instead of
   * relying on matching defaults.
   */
  companion object {
    /**
     * Action global to input coupon dialog
     *
     * @param title An string with dynamic argument for Title
     * @param message An string with dynamic argument for Message
     * @param buttonText An string with dynamic argument for ButtonText
     * @param edittextText An string with dynamic argument for EdittextText
     * @param edittextHint An string with dynamic argument for EdittextHint
     * @param edittextType An string with dynamic argument for EdittextType
     * @param maxLength An int with dynamic argument for MaxLength
     * @param minLength An int with dynamic argument for MinLength
     * @param inputType An int with dynamic argument for InputType
     * @param isCancelable An boolean with dynamic argument for IsCancelable
     * @param requestKey An string with dynamic argument for RequestKey
     * @param planId An string with dynamic argument for PlanId
     */
    public fun actionGlobalToInputCouponDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      maxLength: Int = -1,
      minLength: Int = 0,
      inputType: Int = 2,
      isCancelable: Boolean = true,
      requestKey: String = "",
      planId: String = "",
    ): NavDirections = PaymentNavDirections.actionGlobalToInputCouponDialog(
      title,
      message,
      buttonText,
      edittextText,
      edittextHint,
      edittextType,
      maxLength,
      minLength,
      inputType,
      isCancelable,
      requestKey,
      planId
    )

    /**
     * Action global to input edittext dialog
     *
     * @param title An string with dynamic argument for Title
     * @param message An string with dynamic argument for Message
     * @param buttonText An string with dynamic argument for ButtonText
     * @param edittextText An string with dynamic argument for EdittextText
     * @param edittextHint An string with dynamic argument for EdittextHint
     * @param edittextType An string with dynamic argument for EdittextType
     * @param maxLength An int with dynamic argument for MaxLength
     * @param minLength An int with dynamic argument for MinLength
     * @param isCancelable An boolean with dynamic argument for IsCancelable
     * @param requestKey An string with dynamic argument for RequestKey
     */
    public fun actionGlobalToInputEdittextDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      maxLength: Int = 0,
      minLength: Int = 2,
      isCancelable: Boolean = true,
      requestKey: String = "",
    ): NavDirections = PaymentNavDirections.actionGlobalToInputEdittextDialog(
      title,
      message,
      buttonText,
      edittextText,
      edittextHint,
      edittextType,
      maxLength,
      minLength,
      isCancelable,
      requestKey
    )
  }
}
