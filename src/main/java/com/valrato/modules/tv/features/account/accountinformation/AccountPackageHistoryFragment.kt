/*
 * Shows the account's package history in a list, driven by the AccountViewModel shared across the
 * account_nav graph. onViewCreated launches the state collector, sets up the list, registers a
 * dialog-result listener and, if the adapter is empty, asks for page 1 with 50 items. Each
 * collected state toggles the loading spinner, then fills the adapter, sends the user to login, or
 * opens a warning whose request key is the safe name of the GetPackageHistory event. A positive
 * result from that warning with the same key repeats the request. The binding is valid only
 * between onCreateView and onDestroyView.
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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPackageHistoryBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.PackageHistoryAdapter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountPackageHistoryFragment : Hilt_AccountPackageHistoryFragment() {

    companion object {
        private fun createAdapter() = PackageHistoryAdapter()
    }

    private var binding: AccountFragmentPackageHistoryBinding? = null
    /**
     * Throws if read while the view does not exist; the collector runs on viewLifecycleOwner, so
     * it only reads the binding while the view is alive.
     */
    private val requireBinding get() = binding!!

    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)

    /**
     * Held by the fragment rather than the view, so its data outlives a view recreation; bindData
     * relies on this to skip refetching.
     */
    private val adapter by lazy { createAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AccountFragmentPackageHistoryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the binding is dropped, and
        // the list no longer stays linked to it.
        binding?.vgvContent?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This only launches a coroutine, and collection starts once the view reaches RESUMED.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }

    private fun observerData() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the view drops below RESUMED and starts again when it
        // returns.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.uiState.collect {
                // A null state or a null package-history section is ignored, leaving the screen
                // unchanged.
                it ?: return@collect
                val packageHistoryUiState = it.packageHistoryUiState ?: return@collect
                if (packageHistoryUiState.isLoading) {
                    Utils.show(requireBinding.pbLoading.root)
                } else {
                    Utils.hide(requireBinding.pbLoading.root)
                    // An empty result after loading counts as a failure: it goes to login if
                    // required, otherwise to a warning.
                    if (packageHistoryUiState.data.isEmpty()) {
                        if (packageHistoryUiState.isRequiredLogin) {
                            navigateToLogin()
                        } else {
                            navigateToWarning(
                                message = if (packageHistoryUiState.errorMessage.isNullOrEmpty()) getString(R.string.text_error_empty_data) else packageHistoryUiState.errorMessage,
                                requestKey = Utils.safeName(AccountViewModel.UiEvent.GetPackageHistory::class.java),
                            )
                        }
                    } else {
                        adapter.refresh(packageHistoryUiState.data)
                    }
                }
            }
        }
    }

    private fun bindComponent() {
        requireBinding.vgvContent.apply {
            setWindowAlignment(1)
            setItemAlignmentOffsetPercent(60F)
            setAdapter(this@AccountPackageHistoryFragment.adapter)
        }
    }

    private fun bindEvent() {
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false) && bundle.getString("DialogRequestKey", "") == Utils.safeName(AccountViewModel.UiEvent.GetPackageHistory::class.java)) {
                // Retries with the same page 1 and 50 items as the first request.
                viewModel.onUiEvent(AccountViewModel.UiEvent.GetPackageHistory(1, 50))
            }
        }
    }

    private fun bindData() {
        // Fetches only on an empty or null adapter, so a recreated view reuses the rows it already
        // loaded.
        if (adapter.data().isNullOrEmpty()) viewModel.onUiEvent(AccountViewModel.UiEvent.GetPackageHistory(1, 50))
    }
}
