/*
 * Shows the details of the sub-contract named by the navigation argument. On view creation it
 * starts collecting the shared AccountViewModel state, sends a GetSubContract request and listens
 * for dialog results. Each state either shows the progress bar, fills the text fields, or sends
 * the user to login or a warning dialog. Confirming that warning comes back through the fragment
 * result listener and resends the same request, forming a retry loop.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentUserSubContractInforBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import kotlinx.coroutines.launch

class AccountSubContractInfoFragment : IFragment() {

    /**
     * Valid only between onCreateView and onDestroyView; getBinding throws if read outside that
     * window.
     */
    private var binding: AccountFragmentUserSubContractInforBinding? = null
    private val getBinding get() = binding!!

    /**
     * Scoped to the account_nav graph, so every destination in that graph shares this instance and
     * its uiState.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)

    private val args by navArgs<AccountSubContractInfoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountFragmentUserSubContractInforBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after its view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindData()
        bindEvent()
    }

    private fun bindData() {
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.GetSubContract(args.contract)
        )
    }

    private fun bindEvent() {
        // The result bundle carries its own request key, which onDialogResult uses to tell which
        // dialog answered.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            onDialogResult(bundle)
        }
    }

    // Retries loading the sub-contract when the warning dialog was confirmed
    private fun onDialogResult(bundle: Bundle) {
        with(bundle) {
            // A missing or false result counts as declined, so nothing is retried.
            val isOk = getBoolean("DialogResult", false)
            if (isOk) {
                val key = getString("DialogRequestKey", "")
                // Only GET_SUB_CONTRACT_REQUEST_KEY is handled; results from any other dialog are
                // ignored.
                when (key) {
                    GET_SUB_CONTRACT_REQUEST_KEY -> {
                        viewModel.onUiEvent(
                            AccountViewModel.UiEvent.GetSubContract(args.contract)
                        )
                    }
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while RESUMED and restarts on each resume, so the latest state
            // is rendered again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    renderState(it)
                }
            }
        }
    }

    private suspend fun renderState(state: AccountViewModel.UiState?) {
        // A null state or a null sub-contract event renders nothing.
        state?.getSubContractUiEvent?.let { event ->
            if (event.isLoading) {
                Utils.show(getBinding.pbLoading.root)
                // Returns before hiding the progress bar, leaving the fields as they were until
                // loading ends.
                return@let
            }
            Utils.hide(getBinding.pbLoading.root)
            event.data?.let {
                getBinding.apply {
                    tvUsernameInfo.text = it.name
                    tvAddressInfo.text = it.address
                    tvNumContractInfo.text = it.contract
                    tvPhoneInfo.text = it.phone
                    tvServiceInfo.text = it.payment_package

                }
            } ?: run {
                when {
                    event.isRequiredLogin -> {
                        navigateToLogin()
                    }
                    else -> {
                        // The request key routes the warning's confirmation back to
                        // onDialogResult, which resends GetSubContract for the same args.contract.
                        navigateToWarning(
                            message = event.errorMessage,
                            requestKey = GET_SUB_CONTRACT_REQUEST_KEY
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Must match both the key passed to navigateToWarning and the key checked in
         * onDialogResult.
         */
        const val GET_SUB_CONTRACT_REQUEST_KEY = "GetSubContractRequestKey"
    }
}
