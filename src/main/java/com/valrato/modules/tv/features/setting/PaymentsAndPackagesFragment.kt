/*
 * Shows a payments-and-packages settings screen: a menu built from a JSON menu object, beside a
 * preview area that renders one of three package lists. setupAll wires it when the view is
 * created: it starts collecting the view model's UI state, registers the menu events listener,
 * then binds the initial menu. Selecting a row calls the matching sync method, and the collected
 * state is drawn into the preview by one of three render methods. Clicking a row either sends the
 * user to login, re-syncs when the preview holds an error or empty row, or navigates to the
 * matching detail screen with currentTitle. Both listener callbacks write currentMenu first.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.mappingId
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class PaymentsAndPackagesFragment : Hilt_PaymentsAndPackagesFragment() {
    // The menu row last selected or clicked.
    private var currentMenu: Menu.Infor? = null


    /**
     * The collector and listener are set up before the menu is bound, so any state or selection
     * event that comes out of binding already has a receiver.
     */
    private fun setupAll(){
        observeUiState()
        setupMenuListener()
        bindInitialMenu()
    }

    private fun setupMenuListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(position: Int, data: Menu.Infor) {
                currentMenu = data
                // Ids other than these three are ignored; the ids come from mappingId in
                // mapExtraMenus, so they must match what it returns.
                when (data.id) {
                    "PACKAGE_HISTORY_ID" -> syncsPackageHistory()
                    "SERVICE_RENEWAL_MANAGEMENT_ID" -> syncsRenewalManagement()
                    "REGISTERED_PACKAGE_ID" -> syncsPackagesUser()
                }
            }

            override fun onClickedMenu(position: Int, data: Menu.Infor) {
                currentMenu = data

                // The login check comes before the id switch, so neither a sync nor a navigation
                // happens while hasRequiredLogin reports true for the preview.
                if (hasRequiredLogin(menuPreviewProvider)) {
                    navigateToLogin()
                    return
                }
                when (data.id) {
                    "PACKAGE_HISTORY_ID" -> {
                        // If any preview row is of an error or empty type, the click retries the
                        // sync instead of opening a detail screen on failed or empty data.
                        if (hasErrorOrEmptyMenu()) {
                            syncsPackageHistory()
                        } else {
                            findNavController().navigateSafe(
                                PaymentsAndPackagesFragmentDirections.actionPaymentsAndPackagesFragmentToPackageHistoryFragment(
                                    currentTitle
                                )
                            )
                        }
                    }

                    "SERVICE_RENEWAL_MANAGEMENT_ID" -> {
                        if (hasErrorOrEmptyMenu()) {
                            syncsRenewalManagement()
                        } else {
                            findNavController().navigateSafe(
                                PaymentsAndPackagesFragmentDirections.actionPaymentsAndPackagesFragmentToPackageRenewalFragment(
                                    currentTitle
                                )
                            )
                        }
                    }

                    "REGISTERED_PACKAGE_ID" -> {
                        if (hasErrorOrEmptyMenu()) {
                            syncsPackagesUser()
                        } else {
                            findNavController().navigateSafe(
                                PaymentsAndPackagesFragmentDirections.actionPaymentsAndPackagesFragmentToPackageUserFragment(
                                    currentTitle
                                )
                            )
                        }
                    }
                }
            }
        })
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarted when it
            // returns, and it ends with the view's lifecycle rather than the fragment's.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state?.packageHistoryUiState?.let { renderPackageHistory(it) }
                    state?.packageUserUiState?.let { renderPackageUser(it) }
                    state?.packageRenewalUiState?.let { renderPackageRenewal(it) }
                }
            }
        }
    }

    private fun bindInitialMenu() {
        val jsonMenu = viewModel.convertObjectInMenuInfor()
        // Malformed JSON is caught and gives null; a null menu then yields an empty row list and
        // the fixed fallback title.
        val menu = try {
            Gson().fromJson(jsonMenu, V3SettingMenu.Data.Menu::class.java)
        } catch (e: Exception) {
            null
        }

        menuProvider?.bindMenu(
            mapExtraMenus(menu),
            menu?.title.orEmpty().ifEmpty { "Quản lý thanh toán và gói" },
            false
        )
    }

    /**
     * The checks run in a fixed priority: loading shows the spinner and stops; otherwise the
     * spinner is hidden, then a login requirement beats an error message, which beats the data.
     * For example, isLoading false, isRequiredLogin false, errorMessage "" and empty data lead to
     * the empty message under currentTitle, or under the fallback title when currentTitle is
     * empty.
     */
    fun renderPackageHistory(state: AccountViewModel.PackageHistoryUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        } else {
            Utils.hide(binding.pbLoading.root)
        }

        when {
            state.isRequiredLogin -> {
                showRequiredLogin()
                return
            }

            state.errorMessage.isNotEmpty() -> {
                bindPaymentError(menuPreviewProvider)
                return
            }
        }

        val title = currentTitle.ifEmpty { "Lịch sử giao dịch" }

        when {
            state.data.isNotEmpty() -> {
                bindPackageHistory(
                    menuPreviewProvider,
                    state.data,
                    title,
                    isForeground = true
                )
            }

            else -> {
                bindPaymentEmpty(
                    menuPreviewProvider,
                    "Tài khoản chưa có lịch sử giao dịch nào",
                    title
                )
            }
        }
    }

    /**
     * Uses the same priority as renderPackageHistory, but the list is read from
     * state.data.packages.
     */
    fun renderPackageUser(
        state: AccountViewModel.PackageUserUiState
    ) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        } else {
            Utils.hide(binding.pbLoading.root)
        }

        when {
            state.isRequiredLogin -> {
                showRequiredLogin()
                return
            }

            state.errorMessage.isNotEmpty() -> {
                bindPaymentError(menuPreviewProvider)
                return
            }
        }

        val title = currentTitle.ifEmpty {
            "Gói đăng ký"
        }

        when {
            state.data.packages.isNotEmpty() -> {
                bindPackageUser(
                    menuPreviewProvider,
                    state.data.packages,
                    title,
                    isForeground = true
                )
            }

            else -> {
                bindPaymentEmpty(
                    menuPreviewProvider,
                    "Tài khoản chưa đăng ký gói dịch vụ nào",
                    title
                )
            }
        }
    }

    /**
     * Follows the same priority, except that isErrorPlayer, not a login flag, triggers
     * showRequiredLogin, and the data may be null.
     */
    fun renderPackageRenewal(
        state: AccountViewModel.PackageRenewalUiState
    ) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        } else {
            Utils.hide(binding.pbLoading.root)
        }

        when {
            state.isErrorPlayer -> {
                showRequiredLogin()
                return
            }

            state.errorMessage.isNotEmpty() -> {
                bindPaymentError(menuPreviewProvider)
                return
            }
        }

        val title = currentTitle.ifEmpty {
            "Quản lý gia hạn dịch vụ"
        }

        when {
            // Null data, a null listPackage and an empty listPackage all fall to the empty branch;
            // the elvis below only satisfies the non-null parameter.
            state.data?.listPackage.isNullOrEmpty().not() -> {
                bindPackageRenewal(
                    menuPreviewProvider,
                    state.data?.listPackage ?: emptyList(),
                    title,
                    isForeground = true
                )
            }

            else -> {
                bindPaymentEmpty(
                    menuPreviewProvider,
                    "Không có gói đăng ký gia hạn tự động",
                    title
                )
            }
        }
    }


    /**
     * Each extraData entry becomes one focusable row with an empty subtitle, in source order. A
     * null menu or null extraData gives an empty list.
     */
    fun mapExtraMenus(menu: V3SettingMenu.Data.Menu?): MutableList<Menu.Infor> =
        mutableListOf<Menu.Infor>().apply {
            menu?.extraData?.forEach {
                add(
                    Menu.Infor(
                        id = mappingId(it.id),
                        title = it.title,
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.Focusable
                    )
                )
            }
        }

    fun hasErrorOrEmptyMenu(): Boolean {
        // The comparison with true turns a null provider or a null menu list into false, so in
        // those cases a click navigates instead of re-syncing.
        return menuPreviewProvider?.currentMenus()?.any {
            it.typeInList in typeErrorOrEmpty
        } == true
    }

    // =========================
    // Lifecycle
    // =========================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here because observeUiState needs viewLifecycleOwner, which exists only once
        // the view has been created.
        setupAll()
    }
}
