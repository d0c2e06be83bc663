/*
 * Runs the FPT Pay purchase screen. generalInfoPayment sends a buy request to the shared
 * PaymentViewModel, and observerData reacts to the resulting UI state by showing loading,
 * redirecting to login, reporting an error or processing the returned transaction. Result-check
 * and rule-info states from the same flow are handled on each emission as well, and
 * checkStateTransaction asks the view model to check the current transaction.
 */
package com.valrato.modules.tv.features.payment.gateways.fptpay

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
class FPTPayFragment : Hilt_FPTPayFragment() {

    override var requestKey: String = "BuyPackageByFPTPayRequestKey"
    override var background: Int = R.drawable.background_payment_fpt_pay

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed. It is cancelled when the view leaves
            // that state and starts again when the view returns to it.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    it.buyPackageByFPTPayUiState?.let { data ->
                        when {
                            data.isLoading -> Utils.showLoadingDialog(this@FPTPayFragment)
                            data.isRequiredLogin -> Navigation.redirectToLoginFromGateway(this@FPTPayFragment)
                            data.errorMessage.isNotEmpty() -> processGeneralInfoPaymentError(data.errorMessage)
                            else -> data.data?.let { it.processTransaction() }
                        }
                    }
                    it.checkResultQRTransactionUiState?.let { it.processTransactionResult() }
                    it.getRuleInfoUiState?.let { processRuleInfo(it) }
                }
            }
        }
    }

    override fun checkStateTransaction() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.CheckResultTransactionFoxPayPartnerState(viewModel.transaction())
        )
    }

    override fun generalInfoPayment() {
        super.generalInfoPayment()
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByFPTPay(
                viewModel.packagePlan().id,
                viewModel.coupon()
            )
        )
    }
}
