/*
 * Builds the navigation actions that leave the payment package screen. Each nested data class
 * pairs a fixed action id with the arguments it packs into a Bundle, and the companion factories
 * build those classes with the same defaults. The two global-dialog factories only forward to
 * PaymentNavDirections. Callers use just the companion and hand the returned NavDirections to
 * navigation.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentNavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor means this outer class is never instantiated; only its nested types and
 * companion functions are used.
 */
class PaymentPackageFragmentDirections private constructor() {
  /**
   * packageId is the only argument without a default, so it is the only one callers must supply
   * for this action.
   */
  public data class PackagePlanAction(
    public val packageId: String,
    public val fromSource: String = "main",
    public val dcbPackageType: String = "svod",
    public val idToPlay: String? = "",
    public val popupToId: Int = -1,
    public val popUpToInclusive: Boolean = true,
    public val dataType: String? = "",
    public val eventType: String? = "",
    public val isPlaySchedules: Boolean = false,
    public val idOfSchedules: String = "",
    public val playFromVideo: Boolean = false,
    public val refId: String? = "",
    public val launchFromId: Int = 0,
    public val isPreview: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentPackageFragment_to_paymentPackagePlanFragment

    /**
     * The getter builds a new Bundle on every read, so editing a returned Bundle does not change
     * this object or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("packageId", this.packageId)
        result.putString("fromSource", this.fromSource)
        result.putString("dcbPackageType", this.dcbPackageType)
        // idToPlay, dataType, eventType and refId are nullable; a null is stored under its key as
        // null rather than as the empty default, so the receiver may see either value.
        result.putString("idToPlay", this.idToPlay)
        // The default of -1 is written like any other value; whatever meaning -1 has is decided by
        // the destination that reads it.
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("popUpToInclusive", this.popUpToInclusive)
        result.putString("dataType", this.dataType)
        result.putString("eventType", this.eventType)
        result.putBoolean("isPlaySchedules", this.isPlaySchedules)
        result.putString("idOfSchedules", this.idOfSchedules)
        result.putBoolean("playFromVideo", this.playFromVideo)
        result.putString("refId", this.refId)
        result.putInt("launchFromId", this.launchFromId)
        // isPreview is packed as an Int, not a Boolean, so the receiving destination must read it
        // with an Int getter under this exact key.
        result.putInt("isPreview", this.isPreview)
        return result
      }
  }

  /**
   * Every field has a default, so this action can be built with no arguments at all.
   */
  public data class PackageInfoDialogAction(
    public val fromDate: String = "",
    public val toDate: String = "",
    public val isSub: Int = 0,
    public val message: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentPackageFragment_to_paymentPackageInfoDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("fromDate", this.fromDate)
        result.putString("toDate", this.toDate)
        result.putInt("isSub", this.isSub)
        result.putString("message", this.message)
        return result
      }
  }

  public data class SmsConsumptionAction(
    public val planType: String = "",
    public val consumptionBackground: String = "",
    public val launchFromId: Int = 0,
    public val isPreview: Int = 0,
    public val fromSource: String = "main",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentPackageFragment_to_smsConsumptionFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These two keys are snake_case and do not match their property names; the destination
        // must read "plan_type" and "consumption_background".
        result.putString("plan_type", this.planType)
        result.putString("consumption_background", this.consumptionBackground)
        result.putInt("launchFromId", this.launchFromId)
        result.putInt("isPreview", this.isPreview)
        result.putString("fromSource", this.fromSource)
        return result
      }
  }

  public companion object {
    /**
     * The arguments are passed to the constructor by position, and many are Strings. Reordering
     * the constructor parameters would therefore swap values silently instead of failing to
     * compile.
     */
    public fun actionPaymentPackageFragmentToPaymentPackagePlanFragment(
      packageId: String,
      fromSource: String = "main",
      dcbPackageType: String = "svod",
      idToPlay: String? = "",
      popupToId: Int = -1,
      popUpToInclusive: Boolean = true,
      dataType: String? = "",
      eventType: String? = "",
      isPlaySchedules: Boolean = false,
      idOfSchedules: String = "",
      playFromVideo: Boolean = false,
      refId: String? = "",
      launchFromId: Int = 0,
      isPreview: Int = 0,
    ): NavDirections = PackagePlanAction(packageId, fromSource, dcbPackageType, idToPlay, popupToId,
        popUpToInclusive, dataType, eventType, isPlaySchedules, idOfSchedules, playFromVideo, refId,
        launchFromId, isPreview)

    public fun actionPaymentPackageFragmentToPaymentPackageInfoDialogFragment(
      fromDate: String = "",
      toDate: String = "",
      isSub: Int = 0,
      message: String = "",
    ): NavDirections = PackageInfoDialogAction(fromDate, toDate, isSub, message)

    public fun actionPaymentPackageFragmentToSmsConsumptionFragment(
      planType: String = "",
      consumptionBackground: String = "",
      launchFromId: Int = 0,
      isPreview: Int = 0,
      fromSource: String = "main",
    ): NavDirections = SmsConsumptionAction(planType, consumptionBackground, launchFromId, isPreview,
        fromSource)

    /**
     * Every argument is passed explicitly, so the defaults declared here are the ones that take
     * effect, not the defaults in PaymentNavDirections.
     */
    public fun actionGlobalToInputCouponDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      maxLenght: Int = -1,
      minLenght: Int = 0,
      inputType: Int = 2,
      cancelable: Boolean = true,
      requestKey: String = "",
      planId: String = "",
    ): NavDirections = PaymentNavDirections.actionGlobalToInputCouponDialog(title, message,
        buttonText, edittextText, edittextHint, edittextType, maxLenght, minLenght, inputType,
        cancelable, requestKey, planId)

    /**
     * Unlike the coupon dialog, this action takes only a minimum length and no maximum; the other
     * arguments are forwarded in the same order.
     */
    public fun actionGlobalToInputEdittextDialog(
      title: String = "",
      message: String = "",
      buttonText: String = "",
      edittextText: String = "",
      edittextHint: String = "",
      edittextType: String = "",
      minLength: Int = 0,
      inputType: Int = 2,
      cancelable: Boolean = true,
      requestKey: String = "",
    ): NavDirections = PaymentNavDirections.actionGlobalToInputEdittextDialog(title, message,
        buttonText, edittextText, edittextHint, edittextType, minLength, inputType, cancelable,
        requestKey)
  }
}
