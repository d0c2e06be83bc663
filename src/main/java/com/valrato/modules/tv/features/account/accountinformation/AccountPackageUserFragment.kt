/*
 * Shows the account's packages on a TV screen, driven by the account view model's state. While the
 * view is resumed, the packageUserUiState part of that state is turned into a loading spinner, a
 * jump to login, a warning dialog, or a flat list. The list holds a header row, then either an
 * empty-message row or the packages, followed by a type-2 row and the extras. Clicking the type-2
 * row flips isCollapse on every type-3 row and re-renders only the rows that are not collapsed. A
 * positive result from the warning dialog requests the packages again.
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
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPackageUserBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.adapter.PackageUserItemAdapter
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountPackageUserFragment : Hilt_AccountPackageUserFragment() {

    // region Variables
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the account_nav graph, so this state is shared with other screens in that graph
     * and outlives this fragment's view.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)
    private val adapter by lazy { PackageUserItemAdapter() }
    /**
     * Keeps the full row list, collapsed rows included; the adapter only ever gets the filtered
     * copy, so collapse state lives here.
     */
    private val packageUsers by lazy { arrayListOf<PackageUserV3.PackageUser>() }
    private var _binding: AccountFragmentPackageUserBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    // endregion

    // region Virtual Function
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }
    // endregion

    // region Setup UI
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and starts again on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.packageUserUiState?.let {
                        // The branch order sets priority: loading beats login, login beats error,
                        // and data is drawn only when none of them apply.
                        when {
                            it.isLoading -> Utils.show(binding.pbLoading.root)
                            it.isRequiredLogin -> {
                                Utils.hide(binding.pbLoading.root)
                                navigateToLogin()
                            }

                            it.errorMessage.isNotEmpty() -> {
                                Utils.hide(binding.pbLoading.root)
                                // This request key is the one checked in the fragment result
                                // listener, so confirming the dialog retries the fetch.
                                navigateToWarning(
                                    message = it.errorMessage,
                                    requestKey = Utils.safeName(AccountViewModel.UiEvent.GetPackageUser)
                                )
                            }

                            else -> {
                                Utils.hide(binding.pbLoading.root)
                                // The list is rebuilt from scratch on every data state, which
                                // drops any isCollapse flags flipped by earlier clicks.
                                packageUsers.clear()
                                packageUsers.add(
                                    PackageUserV3.PackageUser(
                                        title = getString(R.string.text_account_package_user)
                                    )
                                )
                                // For example, 2 packages and 3 extras give 7 rows: the header, 2
                                // packages, the type-2 row and 3 extras. If both lists are empty,
                                // there are 2 rows: the header and the type -1 message.
                                if (it.data.packages.isEmpty() && it.data.extras.isEmpty()) {
                                    packageUsers.add(
                                        PackageUserV3.PackageUser(
                                            type = -1,
                                            title = getString(R.string.text_account_package_user_empty)
                                        )
                                    )
                                } else {
                                    if (it.data.packages.isNotEmpty()) {
                                        packageUsers.addAll(it.data.packages)
                                    }
                                    if (it.data.extras.isNotEmpty()) {
                                        packageUsers.add(
                                            PackageUserV3.PackageUser(
                                                type = 2,
                                                title = getString(R.string.text_account_package_user_detail)
                                            )
                                        )
                                        packageUsers.addAll(it.data.extras)
                                    }
                                }
                                // Rows marked isCollapse are left out of what the grid shows.
                                adapter.refresh(
                                    packageUsers.filter { item -> !item.isCollapse }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun bindComponent() {
        // Keeps the focused row at 60% of the grid's height.
        binding.vgvContent.setItemAlignmentOffsetPercent(60f)
        binding.vgvContent.setAdapter(adapter)
    }

    private fun bindData() {
        // The adapter outlives the view, so when the view is recreated with rows already loaded,
        // no new request is made.
        if (adapter.data().isEmpty()) {
            viewModel.onUiEvent(AccountViewModel.UiEvent.GetPackageUser)
        }
    }

    private fun bindEvent() {
        adapter.setEventsListener(object : IEventListener<PackageUserV3.PackageUser> {
            override fun onClickedItem(position: Int, data: PackageUserV3.PackageUser) {
                // Only the type-2 row reacts to clicks; all other rows are ignored.
                if (data.type == 2) {
                    packageUsers.forEachIndexed { index, packageUser ->
                        if (packageUser.type == 3) {
                            // Each type-3 row is flipped on its own and swapped for a copy. Rows
                            // that start in mixed states therefore stay mixed, just inverted.
                            packageUsers[index] = if (packageUser.isCollapse) {
                                packageUser.copy(isCollapse = false)
                            } else {
                                packageUser.copy(isCollapse = true)
                            }
                        }
                    }
                    adapter.refresh(
                        packageUsers.filter { !it.isCollapse }
                    )
                }
            }
        })
        // Only a positive dialog result whose request key matches the package request triggers a
        // refetch.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val result = bundle.getBoolean("DialogResult", false)
            val requestKey = bundle.getString("DialogRequestKey", "")
            if (result && requestKey == Utils.safeName(AccountViewModel.UiEvent.GetPackageUser)) {
                viewModel.onUiEvent(AccountViewModel.UiEvent.GetPackageUser)
            }
        }
    }
    // endregion

    // region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AccountFragmentPackageUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached from the old grid before
        // the view goes away.
        _binding?.vgvContent?.adapter = null
        super.onDestroyView()
        _binding = null
    }
    // endregion
}
