/*
 * Runs the Apple Pay purchase screen on a shared payment base fragment and supplies its background
 * drawable and result request key. Once the view exists, it collects the view model's UI state
 * only while the fragment is resumed. It reacts to three independent parts of that state: the
 * purchase call, the transaction-result check and the rule info. The two overridden hooks send
 * view model events, and their outcomes come back through the same state stream.
 */
package com.valrato.modules.tv.features.payment.gateways.applepay

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ApplePayFragment : Hilt_ApplePayFragment() {
    override var background: Int = R.drawable.background_payment_apple_pay
    override var requestKey: String = "BuyPackageByApplePayRequestKey"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause, so no state is handled
            // while the screen is not in the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    handleUiState(it)
                }
            }
        }
    }

    /**
     * The three sub-states are checked one after another rather than as alternatives. One emission
     * can therefore drive a purchase step, a result check and rule handling together, and null
     * sub-states are skipped.
     */
    private fun handleUiState(uiState: PaymentViewModel.UiState) {
        // Buy Package By Apple Pay
        uiState.buyPackageByApplePayUiState?.run {
            // Branch order decides priority: loading beats the login redirect, and the login
            // redirect beats an error. For example, with isLoading true and errorMessage "x", only
            // the loading dialog is shown.
            when {
                isLoading -> Utils.showLoadingDialog(this@ApplePayFragment)
                isRequiredLogin -> Navigation.redirectToLoginFromGateway(this@ApplePayFragment)
                errorMessage.isNotEmpty() -> processGeneralInfoPaymentError(errorMessage)
                else -> {
                    // If data is null and there is no loading, login or error, nothing happens.
                    data?.let { it.processTransaction() }
                }
            }
        }

        // Check Result Transaction
        uiState.checkResultQRTransactionUiState?.run {
            processTransactionResult()
        }

        // Get Rule Info Transaction
        uiState.getRuleInfoUiState?.run {
            processRuleInfo(this)
        }
    }

    override fun checkStateTransaction() {
        // Sends the transaction the view model currently holds, using the FoxPay partner check
        // event for this Apple Pay flow.
        viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckResultTransactionFoxPayPartnerState(viewModel.transaction()))
    }

    override fun generalInfoPayment() {
        // The base behaviour runs first, then the purchase event is sent with the selected plan's
        // id and the view model's coupon.
        super.generalInfoPayment()
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByApplePay(
                viewModel.packagePlan().id,
                viewModel.coupon()
            )
        )
    }
}
