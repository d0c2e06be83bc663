/*
 * Shows the account's package history as settings menu rows. onViewCreated registers for fragment
 * results under a key taken from the GetPackageHistory event class. While the view is resumed, it
 * collects the shared view model's state, and it then requests the history through
 * syncsPackageHistory. Each state leads to one outcome: loading, a login prompt, an error, an
 * empty list or the rows.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The settings graph's packageHistoryFragment: the account's list shown as settings menu rows under the title it is given. */
@AndroidEntryPoint
class PackageHistoryFragment : Hilt_PackageHistoryFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same key goes to observerFragmentResult and to showRequiredLoginDialog, so both get
        // one value.
        val requestKey = Utils.safeName(AccountViewModel.UiEvent.GetPackageHistory::class.java)
        // A missing title argument becomes an empty string.
        val title = arguments?.getString("title").orEmpty()
        observerFragmentResult(requestKey)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    val packageHistory = state?.packageHistoryUiState ?: return@collect
                    if (packageHistory.isLoading) {
                        Utils.show(binding.pbLoading.root)
                    } else {
                        Utils.hide(binding.pbLoading.root)
                        // Order decides the outcome. A login requirement wins over an error
                        // message, and an error wins over empty data. For example, isRequiredLogin
                        // true with a non-empty errorMessage still shows the login dialog.
                        when {
                            packageHistory.isRequiredLogin -> showRequiredLoginDialog(requestKey)
                            packageHistory.errorMessage.isNotEmpty() -> bindPaymentError(menuProvider)
                            packageHistory.data.isEmpty() -> bindPaymentEmpty(menuProvider, getString(R.string.text_error_empty_data), title)
                            else -> bindPackageHistory(menuProvider, packageHistory.data, title, true)
                        }
                    }
                }
            }
        }
        // Requested after the collector is launched. The collector itself runs only once the view
        // reaches RESUMED.
        syncsPackageHistory()
    }
}
