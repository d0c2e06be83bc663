/*
 * Builds the NavDirections that lead away from the preview-package screen. One action carries four
 * arguments in its own data class. Two actions take no arguments and are wrapped in
 * ActionOnlyNavDirections. The other four forward their parameters unchanged to
 * PaymentV2NavDirections, which supplies their action ids and argument bundles.
 */
package com.valrato.modules.tv.features.payment.preview

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.PaymentV2NavDirections
import com.valrato.modules.tv.R

/**
 * The constructor is private, so callers use only the companion's factory functions.
 */
class PreviewPackageFragmentDirections private constructor() {
    /**
     * Its defaults match the factory's defaults, so calling the factory with no arguments still
     * writes all four keys.
     */
    data class ActionPreviewPackageFragmentToPaymentPackageInfoDialogFragment(
        val fromDate: String = "",
        val toDate: String = "",
        val isSub: Int = 0,
        val message: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_previewPackageFragment_to_paymentPackageInfoDialogFragment
        /**
         * Builds a new Bundle on every read, so changing the returned bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("fromDate", this.fromDate)
                result.putString("toDate", this.toDate)
                result.putInt("isSub", this.isSub)
                result.putString("message", this.message)
                return result
            }
    }

    companion object {
        fun actionPreviewPackageFragmentToPaymentPackageInfoDialogFragment(fromDate: String = "", toDate: String = "", isSub: Int = 0, message: String = ""): NavDirections = ActionPreviewPackageFragmentToPaymentPackageInfoDialogFragment(fromDate, toDate, isSub, message)
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * argument bundle.
         */
        fun actionPreviewPackageFragmentToPaymentPackagePlanFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_previewPackageFragment_to_paymentPackagePlanFragment)
        fun actionPreviewPackageFragmentToSmsConsumptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_previewPackageFragment_to_smsConsumptionFragment)
        /**
         * Neither the action id nor the argument keys are defined here; they come entirely from
         * PaymentV2NavDirections.
         */
        fun actionToPaymentFlow(packageId: String = "", dataPayment: String = ""): NavDirections = PaymentV2NavDirections.actionToPaymentFlow(packageId, dataPayment)
        fun actionToPaymentMethod(): NavDirections = PaymentV2NavDirections.actionToPaymentMethod()
        /**
         * All eight values are strings that default to "" and are forwarded in the same order to
         * PaymentV2NavDirections.actionToPaymentSuccess.
         */
        fun actionToPaymentSuccess(gatewayName: String = "", transactionId: String = "", serviceName: String = "", duration: String = "", nextPaymentDate: String = "", price: String = "", contract: String = "", total: String = ""): NavDirections = PaymentV2NavDirections.actionToPaymentSuccess(gatewayName, transactionId, serviceName, duration, nextPaymentDate, price, contract, total)
        /**
         * id has no default, so every caller must supply it.
         */
        fun actionToPolicyDialog(id: String): NavDirections = PaymentV2NavDirections.actionToPolicyDialog(id)
    }
}
