/*
 * Supplies argument-free navigation directions out of the empty payment-gateway screen, with one
 * factory per destination. Each function wraps a single R.id action in an ActionOnlyNavDirections,
 * which a NavController takes through navigate(). No arguments are attached, so any data the
 * destination needs must reach it another way, such as a shared view model. Each action ID must be
 * defined from the current destination in the navigation graph, or NavController.navigate throws
 * an IllegalArgumentException at runtime.
 */
package com.valrato.modules.tv.features.payment.gateways

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor prevents instances, so callers reach the factories only through the
 * companion, for example
 * PaymentEmptyGatewayFragmentDirections.actionPaymentEmptyGatewayFragmentToMomoFragment().
 */
class PaymentEmptyGatewayFragmentDirections private constructor() {
    companion object {
        /**
         * Each call builds a new NavDirections object that carries only the action ID and an empty
         * argument bundle. All the functions below follow this same pattern.
         */
        fun actionPaymentEmptyGatewayFragmentToFoxpayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_foxpayFragment)

        fun actionPaymentEmptyGatewayFragmentToApplePayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_applePayFragment)

        fun actionPaymentEmptyGatewayFragmentToAirpayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_airpayFragment)

        fun actionPaymentEmptyGatewayFragmentToDCBInputPhoneFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_DCBInputPhoneFragment)

        fun actionPaymentEmptyGatewayFragmentToViettelPayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_viettelPayFragment)

        fun actionPaymentEmptyGatewayFragmentToGrabPayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_grabPayFragment)

        fun actionPaymentEmptyGatewayFragmentToMomoFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_momoFragment)

        fun actionPaymentEmptyGatewayFragmentToVNPayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_VNPayFragment)

        fun actionPaymentEmptyGatewayFragmentToVietQrFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_vietQrFragment)

        fun actionPaymentEmptyGatewayFragmentToPostpaidMenuFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_postpaidMenuFragment)

        fun actionPaymentEmptyGatewayFragmentToZaloPayFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_zaloPayFragment)

        /**
         * This OnePay credit action and the V2 action at the end of the companion are separate
         * IDs, so the caller picks the destination by choosing the function, not by passing a
         * flag.
         */
        fun actionPaymentEmptyGatewayFragmentToOnePayCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_onePayCreditFragment)

        fun actionPaymentEmptyGatewayFragmentToFoxpayPciDssFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_foxpayPciDssFragment)

        fun actionPaymentEmptyGatewayFragmentToCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_cardFragment)

        fun actionPaymentEmptyGatewayFragmentToOnePayCreditFragmentV2(): NavDirections =
            ActionOnlyNavDirections(R.id.action_paymentEmptyGatewayFragment_to_onePayCreditFragmentV2)
    }
}
