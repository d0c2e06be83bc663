/*
 * Shows the account's contract list and opens a contract's sub-contract info when an item is
 * clicked. onViewCreated starts collecting the shared AccountViewModel state, sets up the list and
 * the listeners, and then asks the view model for the list with GetListContract. Each loading,
 * data, empty or error state shown on screen comes from that collector. An empty list or an error
 * opens a warning dialog under a request key derived from GetListContract. That dialog's result
 * comes back through the fragment result listener, which either retries the request or navigates
 * up.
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
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentListContractBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.ContractAdapter
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import kotlinx.coroutines.launch

class AccountListContractFragment : IFragment() {
    private var _binding: AccountFragmentListContractBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the account_nav graph, so every fragment in that graph shares this instance and
     * its state survives moves between them.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    /**
     * One adapter per fragment instance, reused when the view is recreated.
     */
    private val adapter: ContractAdapter by lazy { ContractAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentListContractBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector only runs once the view is RESUMED, which comes after this method
        // finishes, so the adapter and listeners are already in place when the first state is
        // rendered.
        observerData()
        bindComponent()
        bindEvent()
        // The load is requested last, after the dialog result listener is registered.
        bindData()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old list before the binding is
        // dropped.
        _binding?.vgvContract?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun bindComponent() {
        binding.vgvContract.adapter = adapter
        binding.ivMenuIcon.setImageResource(R.drawable.account_ic_user)
        binding.tvMenuDesc.text = getString(R.string.text_account_list_contract_description)
    }

    private fun bindData() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetListContract)
    }

    private fun bindEvent() {
        adapter.setEventsListener(object : IEventListener<String> {
            override fun onClickedItem(position: Int, data: String) {
                navigateSafe(
                    findNavController(),
                    AccountListContractFragmentDirections.actionAccountListContractFragmentToAccountSubContractInfoFragment(
                        data
                    )
                )
            }
        })
        // Warning dialog result: retry loading on confirm, leave the screen on dismiss
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val isSubmitted = bundle.getBoolean("DialogResult", false)
            // getBoolean falls back to false, so a result without DialogResult is handled as a
            // dismissal.
            if (isSubmitted) {
                val requestKey = bundle.getString("DialogRequestKey", "")
                when (requestKey) {
                    // Only results tagged with the GetListContract key cause a retry; other keys
                    // are ignored.
                    Utils.safeName(AccountViewModel.UiEvent.GetListContract) -> {
                        viewModel.onUiEvent(AccountViewModel.UiEvent.GetListContract)
                    }
                }
            } else {
                when (bundle.getString("DialogRequestKey", "")) {
                    Utils.safeName(AccountViewModel.UiEvent.GetListContract) -> {
                        // Declining the warning leaves this screen, because it has nothing to show
                        // without the list.
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and restarts when it
            // returns, so navigation from this block only happens while the screen is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // Nothing is rendered when the state is null or has no contract-list event.
                    it?.getListContractUiEvent?.also { event ->
                        if (event.isLoading) {
                            Utils.show(binding.pbLoading.root)
                        } else {
                            Utils.hide(binding.pbLoading.root)
                            val data = event.data
                            if (data != null) {
                                if (data.listContract.isNotEmpty()) {
                                    // Focus moves to the list only through the callback passed to
                                    // refresh.
                                    adapter.refresh(data.listContract) {
                                        binding.vgvContract.requestFocus()
                                    }
                                } else {
                                    // An empty result is handled like an error, and it reuses the
                                    // same request key so the dialog's answer still routes to
                                    // retry or leave.
                                    navigateToWarning(
                                        message = getString(R.string.text_error_empty_data),
                                        requestKey = Utils.safeName(AccountViewModel.UiEvent.GetListContract),
                                    )
                                }
                            } else {
                                // No data and a login requirement sends the user to login instead
                                // of the warning.
                                if (event.isRequiredLogin) {
                                    navigateToLogin()
                                } else {
                                    navigateToWarning(
                                        message = event.errorMessage,
                                        requestKey = Utils.safeName(AccountViewModel.UiEvent.GetListContract),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
