/*
 * Runs the VietQR payment screen by sending purchase and status-check events to the shared payment
 * view model and reacting to the state it publishes. generalInfoPayment requests the purchase, and
 * the resulting sub-state shows loading, redirects to login, reports an error or processes the
 * returned transaction. checkStateTransaction asks for the current transaction's result, which
 * comes back through a separate sub-state.
 */
package com.valrato.modules.tv.features.payment.gateways.vietqr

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
class VietQrFragment : Hilt_VietQrFragment() {

    override var requestKey: String = "BuyPackageByVietQrRequestKey"
    override var background: Int = R.drawable.background_payment_vietqr

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and starts again on
            // each resume, so no state is handled while the screen is paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { handleUiState(it) }
            }
        }
    }

    private fun handleUiState(uiState: PaymentViewModel.UiState) {
        uiState.buyPackageByVietQrUiState?.let {
            // The branches are exclusive in this order, so loading wins over login, login over an
            // error, and data is processed only when there is no error message.
            if (it.isLoading) Utils.showLoadingDialog(this)
            else if (it.isRequiredLogin) Navigation.redirectToLoginFromGateway(this)
            else if (it.errorMessage.isNotEmpty()) processGeneralInfoPaymentError(it.errorMessage)
            else it.data?.let { transaction ->
                transaction.processTransaction()
            }
        }

        // Each sub-state is checked on its own, so one emission can trigger several of these
        // handlers.
        uiState.checkResultQRTransactionUiState?.let {
            it.processTransactionResult()
        }

        uiState.getRuleInfoUiState?.let {
            processRuleInfo(it)
        }
    }

    override fun checkStateTransaction() {
        viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckResultTransactionFoxPayPartnerState(viewModel.transaction()))
    }

    override fun generalInfoPayment() {
        // The superclass step runs before the purchase event is sent.
        super.generalInfoPayment()
        viewModel.onUiEvent(PaymentViewModel.UiEvent.BuyPackageByVietQr(viewModel.packagePlan().id, viewModel.coupon()))
    }
}
