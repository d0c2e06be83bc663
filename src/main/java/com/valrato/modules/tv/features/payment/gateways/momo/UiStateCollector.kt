/*
 * Turns each PaymentViewModel state into UI actions on the Momo fragment and handles three
 * separate parts of the state in one pass: the purchase result, the transaction status check and
 * the policy text. A successful purchase saves the order id, shows the QR code and starts two
 * PaymentServices handlers: a countdown that reports a timeout, and a poller that calls
 * checkStateTransaction. A status result can end the flow with a PaymentSuccessKey fragment
 * result, re-arm the poller while the status is -2, or stop all handlers and show a failure
 * dialog.
 */
package com.valrato.modules.tv.features.payment.gateways.momo

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment and runs everything in its scope; most branches read requireBinding, so it
 * must only receive values while the fragment's view exists.
 */
class UiStateCollector (
    private val momoFragment: MomoFragment
) : FlowCollector<PaymentViewModel.UiState> {
    /**
     * Each part of the state is checked for null on its own, so a single value can trigger the
     * purchase, status and rule-info branches in that order.
     */
    override suspend fun emit(value: PaymentViewModel.UiState) {
        momoFragment.run {
            // Buy package by Momo
            value.buyPackageByMomo?.let { uiState ->
                if (uiState.isLoading) {
                    // hideLoadingDialog is called only in the final else branch of this part, not
                    // in the login or error branches.
                    Utils.showLoadingDialog(
                        this@run
                    )
                } else if (uiState.isRequiredLogin) {
                    Navigation.redirectToLoginFromGateway(
                        this@run
                    )
                } else if (uiState.errorMessage.isNotEmpty()) {
                    paymentServices.run {
                        // Stops any status polling that is running before the error dialog is
                        // shown.
                        removeCallbackCheckStatusPayment()
                    }

                    with(Navigation) {
                        redirectToWarningDialog(
                            message = uiState.errorMessage,
                            requestKey = "BuyPackageByMomoRequestKey"
                        )

                        // The raw error message is used as the tracking error code.
                        postTrackingEventPaymentResult(
                            result = TrackingPaymentResult.Fail(
                                errorCode = uiState.errorMessage
                            )
                        )
                    }
                } else {
                    // Reached when the state is not loading, needs no login and has no error; a
                    // null model here only leads to hiding the loading dialog.
                    uiState.buyPackageByMomo.let { buyPackageByMomoModel ->
                        if (buyPackageByMomoModel != null) {
                            // Both conditions must hold: for example, status 1 with an empty
                            // qrCode falls through to the data-empty warning.
                            if (buyPackageByMomoModel.status == 1 && buyPackageByMomoModel.qrCode.isNotEmpty()) {
                                Utils.dismissWarningDialogIfShowing(
                                    this@run
                                )
                                // Saved before polling starts; each poll sends
                                // viewModel.transaction() with its request.
                                viewModel.savePaymentTransaction(buyPackageByMomoModel.orderId)
                                showQrCode(buyPackageByMomoModel)

                                paymentServices.run {
                                    // The countdown writes into tvCountdown; when it expires it
                                    // shows the timeout warning and tracks a TimeOut result.
                                    startExpiredTimeTransactionHandler(
                                        tvDisplay = requireBinding.tvCountdown,
                                        processExpiredTransaction = {
                                            with(Navigation) {
                                                redirectToWarningDialog(
                                                    message = getString(R.string.payment_qr_expired_time_to_timeout),
                                                    requestKey = "BuyPackageByMomoRequestKey"
                                                )

                                                postTrackingEventPaymentResult(
                                                    result = TrackingPaymentResult.TimeOut
                                                )
                                            }
                                        }
                                    )

                                    // Each poll runs checkStateTransaction, and its result is
                                    // handled in the status branch below.
                                    startCheckStatusPaymentHandler(
                                        checkStatusPayment = {
                                            checkStateTransaction()
                                        }
                                    )
                                }
                            } else {
                                with(Navigation) {
                                    redirectToWarningDialog(
                                        message = getString(R.string.payment_text_error_data_empty),
                                        requestKey = "BuyPackageByMomoRequestKey"
                                    )

                                    // Tracks the model's own message, not the data-empty text
                                    // shown to the user.
                                    postTrackingEventPaymentResult(
                                        result = TrackingPaymentResult.Fail(
                                            errorCode = buyPackageByMomoModel.message
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // Runs after both the success and the data-empty handling, and also when the
                    // model is null.
                    Utils.hideLoadingDialog(
                        this@run
                    )
                }
            }
            // End.Buy package by Momo

            // Check state Momo transaction
            value.checkStateMomoTransaction?.let { uiState ->
                if (uiState.isRequiredLogin) {
                    // Only the status callback is removed here; the error branch below calls
                    // resetAllHandler instead.
                    paymentServices.removeCallbackCheckStatusPayment()
                    Navigation.redirectToLoginFromGateway(
                        this@run
                    )
                } else if (uiState.errorMessage.isNotEmpty()) {
                    // An error from the status query resets the handlers and shows the warning
                    // without posting a tracking event.
                    paymentServices.resetAllHandler()
                    with(Navigation) {
                        redirectToWarningDialog(
                            message = uiState.errorMessage,
                            requestKey = "BuyPackageByMomoRequestKey"
                        )
                    }
                } else {
                    // A null status triggers no action in this part of the state.
                    uiState.status?.let { statusTransaction ->
                        if (statusTransaction.isSuccess()) {
                            with(Navigation) {
                                postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.Success
                                )
                            }
                            // Passes the playback context held by the view model to whoever
                            // listens on PaymentSuccessKey; no handler is reset in this branch.
                            setFragmentResult(
                                requestKey = "PaymentSuccessKey",
                                result = bundleOf(
                                    "PaymentSuccess" to true,
                                    "idToPlay" to viewModel.idToPlay(),
                                    "popupToId" to viewModel.popUpToId(),
                                    "popUpToInclusive" to viewModel.popUpToInclusive(),
                                    "blockType" to viewModel.dataType(),
                                    "type" to viewModel.eventType(),
                                    "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                    "idOfSchedule" to viewModel.idOfSchedules()
                                )
                            )
                        } else if (statusTransaction.status == -2) {
                            // Wait
                            paymentServices.startCheckStatusPaymentHandler(
                                checkStatusPayment = {
                                    checkStateTransaction()
                                }
                            )
                        } else {
                            // Any status that is neither a success nor -2 counts as a failure:
                            // handlers stop, a Fail result with the status message is tracked, and
                            // then the pay-fail dialog is shown.
                            paymentServices.resetAllHandler()
                            with(Navigation) {
                                postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.Fail(
                                        errorCode = statusTransaction.message
                                    )
                                )
                                redirectToWarningDialog(
                                    title = getString(R.string.payment_text_pay_fail),
                                    message = statusTransaction.message,
                                    requestKey = "BuyPackageByMomoRequestKey"
                                )
                            }
                        }
                    }
                }
            }
            // End.Check state Momo transaction

            // Get rule info
            value.getRuleInfoUiState?.let { uiState ->
                if (!uiState.isLoading && !uiState.hasError) {
                    // Only a finished result without an error updates the text; it is also saved
                    // through Utils, with a null value stored as an empty string.
                    requireBinding.tvDes.let { tv ->
                        tv.text = uiState.data
                        com.valrato.modules.util.Utils.show(tv)

                        Utils.savePolicyShortText(this@run, uiState.data.orEmpty())
                    }
                }
            }
            // End.Get rule info
        }
    }
}
