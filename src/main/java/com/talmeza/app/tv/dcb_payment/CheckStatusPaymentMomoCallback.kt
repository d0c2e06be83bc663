/*
 * Handles a MoMo status-check response by branching on its status code. A code of -2 schedules
 * another check through the fragment's retry hook. A code of 1 shows the success dialog and tracks
 * a success page view. Any other code shows the response message with a retry-payment action and
 * tracks a failure. Each branch works through state held by the fragment.
 */
package com.talmeza.app.tv.dcb_payment

import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse

/**
 * Handles the result of a MoMo payment status check made by [FastPurchaseMoMoFragment].
 */
class CheckStatusPaymentMomoCallback(
    private val fragment: FastPurchaseMoMoFragment,
    private val orderId: String,
    private val requestId: String
) : (CheckStatusPaymentMomoResponse) -> Unit {

    override fun invoke(it: CheckStatusPaymentMomoResponse) {
        handleStatusResponse(it)
    }

    private fun handleStatusResponse(data: CheckStatusPaymentMomoResponse) {
        when (data.data.statusCode) {
            -2 -> {
                // waiting status => still waiting => retry checking
                fragment.onRetry {
                    // Polls again with the order and request ids captured at construction, so
                    // repeated checks stay tied to one transaction.
                    fragment.checkStatusPaymentMomo(orderId, requestId)
                }
            }
            1 -> {
                // payment success
                fragment.hideLoading()

                // Dismissing the success dialog resets the fragment's payment state.
                fragment.showPaymentDialog(fragment.paymentResult.title, " ${fragment.paymentResult.message}") {
                    fragment.resetPaymentState()
                }

                // tracking
                val planName = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_plan_name)?.text?.toString() ?: ""
                // Each tracked field falls back to an empty string if the fragment has no view or
                // the text view is not found.
                val planValue = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_plan_value)?.text?.toString() ?: ""
                val price = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_price)?.text?.toString() ?: ""

                fragment.trackingPageView(
                    "payment_result_popup",
                    planName, planValue, "wallet", "Success", "momo", price
                )
            }
            else -> {
                // payment failed
                fragment.hideLoading()

                fragment.statusDialog.showMessage(data.message) {
                    // Retrying takes its order and request ids from the fragment's paymentInfo,
                    // not from the ids this callback holds.
                    fragment.retryPayment(
                        fragment.paymentInfo.orderId!!,
                        fragment.paymentInfo.requestId!!,
                        fragment.selectedPlan
                    )
                }

                // tracking
                val planName = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_plan_name)?.text?.toString() ?: ""
                val planValue = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_plan_value)?.text?.toString() ?: ""
                val price = fragment.view?.findViewById<AppCompatTextView>(R.id.tv_price)?.text?.toString() ?: ""

                fragment.trackingPageView(
                    "payment_result_popup",
                    planName, planValue, "wallet", "Failed", "momo", price
                )
            }
        }
    }
}
