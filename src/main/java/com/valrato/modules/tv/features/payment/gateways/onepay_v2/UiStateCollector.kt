/*
 * Turns each PaymentViewModel state emission into UI actions on OnePayCreditFragmentV2. It uses
 * two slices of the state: the card purchase result and the policy text. A purchase result is
 * first checked for loading, then login, then error, then a server response. Handled non-success
 * results are cleared from the current state value so a repeated collection skips them, while
 * success is reported to the host through a fragment result.
 */
package com.valrato.modules.tv.features.payment.gateways.onepay_v2

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds the fragment so handlers can reach its view model, binding and navigation helpers. It is
 * created anew on every resume.
 */
class UiStateCollector(
    private val fragment: OnePayCreditFragmentV2
) : FlowCollector<PaymentViewModel.UiState> {
    override suspend fun emit(value: PaymentViewModel.UiState) {
        handleUiState(value)
    }

    /**
     * Both slices are checked on every emission; a null slice is ignored.
     */
    private fun handleUiState(uiState: PaymentViewModel.UiState) {
        uiState.buyPackageByOnePayCreditV2?.let { buyPackage ->
            fragment.apply {
                // Cases are tested in order, so a state that is still loading is shown as loading
                // even if it also carries an error message.
                when {
                    buyPackage.isLoading -> {
                        Utils.showLoadingDialog(this)
                    }

                    buyPackage.isRequiredLogin -> {
                        Utils.hideLoadingDialog(fragment)
                        // Mutates the current state object in place to null out the purchase
                        // slice, so a later collection of the same value does not redirect again.
                        viewModel.uiState.value.buyPackageByOnePayCreditV2 = null
                        Navigation.redirectToLoginFromGateway(this)
                    }

                    // An empty message means no error, so the flow continues to the response
                    // branch. On error the slice is cleared before the warning opens, and Continue
                    // is re-enabled for another attempt.
                    buyPackage.errorMessage.isNotEmpty() -> {
                        Utils.hideLoadingDialog(fragment)
                        viewModel.uiState.value.buyPackageByOnePayCreditV2 = null
                        with(Navigation) {
                            redirectToWarningDialog(
                                messageText = buyPackage.errorMessage,
                                requestKey = "BuyPackageByOnePayCreditV2RequestKey"
                            )
                        }
                        binding.btContinue.isEnabled = true
                    }

                    else -> {
                        // Only the exact msgCode "success" counts as paid; any other code is
                        // tracked as a failure and shown with the server's msg. A null response
                        // skips both and just ends the loading.
                        buyPackage.buyPackageByOnePayCreditV2?.let { response ->
                            if (response.msgCode == "success") {
                                with(Navigation) {
                                    postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
                                }
                                // Sent through the fragment's parent FragmentManager under
                                // "PaymentSuccessKey", carrying what the listener needs to
                                // navigate or start playback. The purchase slice is not cleared on
                                // this path.
                                setFragmentResult(
                                    "PaymentSuccessKey",
                                    bundleOf(
                                        "PaymentSuccess" to true,
                                        "idToPlay" to fragment.viewModel.idToPlay(),
                                        "popupToId" to fragment.viewModel.popUpToId(),
                                        "popUpToInclusive" to fragment.viewModel.popUpToInclusive(),
                                        "blockType" to fragment.viewModel.dataType(),
                                        "type" to fragment.viewModel.eventType(),
                                        "isPlayFromSchedules" to fragment.viewModel.isPlayFromSchedules(),
                                        "idOfSchedule" to fragment.viewModel.idOfSchedules()
                                    )
                                )
                            } else {
                                viewModel.uiState.value.buyPackageByOnePayCreditV2 = null
                                with(Navigation) {
                                    postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = response.msg))
                                    redirectToWarningDialog(
                                        headerText = getString(R.string.payment_text_pay_fail),
                                        messageText = response.msg,
                                        requestKey = "BuyPackageByOnePayCreditV2RequestKey"
                                    )
                                }
                            }
                        }
                        // Runs after success, failure or a null response alike, so the button and
                        // loading dialog never stay stuck after a finished request.
                        binding.btContinue.isEnabled = true
                        Utils.hideLoadingDialog(fragment)
                    }
                }
            }
        }

        // The policy text is applied only once loading has finished without error; while loading
        // or after an error, tvDes keeps whatever it showed before.
        uiState.getRuleInfoUiState?.let { ruleInfo ->
            fragment.apply {
                if (!ruleInfo.isLoading && !ruleInfo.hasError) {
                    binding.tvDes.apply {
                        text = ruleInfo.data
                        com.valrato.modules.util.Utils.show(this)
                        // Null data is stored as an empty string, while the view itself receives
                        // the data as is.
                        Utils.savePolicyShortText(fragment, ruleInfo.data ?: "")
                    }
                }
            }
        }
    }
}
