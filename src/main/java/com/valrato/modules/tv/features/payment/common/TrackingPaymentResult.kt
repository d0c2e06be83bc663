/*
 * Payment outcome for tracking. A failure carries a code, "-1" by default, and a message.
 */
package com.valrato.modules.tv.features.payment.common

sealed class TrackingPaymentResult {
    object Success : TrackingPaymentResult()
    object TimeOut : TrackingPaymentResult()
    data class Fail(
        val errorCode: String = "-1",
        val errorMessage: String = ""
    ) : TrackingPaymentResult()
}
