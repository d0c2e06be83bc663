/*
 * Shows the account's packages as settings menu rows. A result key is taken from the
 * GetPackageUser event, results are observed under it, and the shared view model's state is
 * collected while the view is resumed. The packages are then requested through syncsPackagesUser.
 * A state shows loading, asks for login, shows the error, shows empty data or binds the list, in
 * that order of precedence.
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

/** The settings graph's packageUserFragment: the account's list shown as settings menu rows under the title it is given. */
@AndroidEntryPoint
class PackageUserFragment : Hilt_PackageUserFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This screen passes the GetPackageUser object itself to safeName, while the history
        // screen passes an event class.
        val requestKey = Utils.safeName(AccountViewModel.UiEvent.GetPackageUser)
        val title = arguments?.getString("title").orEmpty()
        observerFragmentResult(requestKey)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    val packageUser = state?.packageUserUiState ?: return@collect
                    if (packageUser.isLoading) {
                        Utils.show(binding.pbLoading.root)
                    } else {
                        Utils.hide(binding.pbLoading.root)
                        when {
                            packageUser.isRequiredLogin -> showRequiredLoginDialog(requestKey)
                            packageUser.errorMessage.isNotEmpty() -> bindPaymentError(menuProvider)
                            // Emptiness is checked on data.packages, the list inside the result,
                            // and not on data itself.
                            packageUser.data.packages.isEmpty() -> bindPaymentEmpty(menuProvider, getString(R.string.text_error_empty_data), title)
                            else -> bindPackageUser(menuProvider, packageUser.data.packages, title, true)
                        }
                    }
                }
            }
        }
        syncsPackagesUser()
    }
}
