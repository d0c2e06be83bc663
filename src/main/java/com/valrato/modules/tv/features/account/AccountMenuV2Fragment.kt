/*
 * Shows the account menu and turns a click on a row into navigation, a local switch flip or a
 * request to the view model. onViewCreated wires the adapter's clicks to onClickedMenu, asks the
 * graph-scoped view model for the menu and collects its UI state while the view is resumed. Each
 * sub-state (menu, management-code check, IPTV mode update) has its own handler, and all of them
 * share one progress bar. Switch rows are redrawn through refreshSwitch, which copies one row with
 * a new featureEnable and resubmits the list. The dialog result listener and the check handler
 * both pass the outcome to the management-code provider, with this fragment's and the parent's nav
 * controllers.
 */
package com.valrato.modules.tv.features.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentMenuBinding
import com.valrato.modules.tv.features.account.adapter.AccountMenuAdapter
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The start of the account_nav graph: the account menu from the server, grouped under title rows.
 * A click stores the row in the graph's view model (the screens it opens read it back) and opens the
 * screen of its id; the switch rows flip their stored setting; parental control goes through the
 * management code first.
 */
@AndroidEntryPoint
class AccountMenuV2Fragment : Hilt_AccountMenuV2Fragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that span, so
     * code that can run after the view is gone, like the refresh callback below, goes through
     * _binding instead.
     */
    private var _binding: AccountFragmentMenuBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the account_nav graph, not to this fragment, so its state and the row saved by
     * saveAccountMenu stay while other screens of the graph are open.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)
    /**
     * Created once per fragment and reused when the view is recreated, which is why onDestroyView
     * detaches it from the old RecyclerView.
     */
    private val menuAdapter by lazy { AccountMenuAdapter() }
    /**
     * Built on first use, from a dialog result or a finished check, with the account menu screen
     * and sharedPreferences.
     */
    private val userPassManagementProvider: UserPassManagementProvider by lazy {
        UserPassManagementProviderImp(UserPassManagementProvider.Screen.ACCOUNT_MENU, sharedPreferences)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountFragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching first lets the RecyclerView unregister from the fragment-lived adapter and
        // release its holders before the view goes.
        _binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        // Dropped after super, so the fragment holds no view reference once the view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vgvMenu.adapter = menuAdapter
        menuAdapter.setEventsListener(object : IEventListener<AccountMenu> {
            override fun onClickedItem(position: Int, item: AccountMenu) {
                onClickedMenu(item)
            }
        })
        // Only a positive answer is acted on; the bundle's string under the same key names the
        // dialog that answered ("" when missing) and goes to the provider with both nav
        // controllers and an empty callback.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                userPassManagementProvider.checkResultsFragmentOrDialog(
                    parentFragment?.findNavController(), findNavController(),
                    bundle.getString("DialogRequestKey", ""), {}
                )
            }
        }
        observeData()
        // The menu is requested on every view creation, so coming back to this screen from one it
        // opened loads it again.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAccountMenu)
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and restarted on
            // return, so no handler runs while a screen opened from here is in front.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // One emission can carry several sub-states, each handled in turn and all driving
                // the same progress bar: with the menu loaded but an IPTV update loading, the menu
                // handler hides the bar and the quality handler shows it again, so the last one
                // wins.
                viewModel.uiState.collect { state ->
                    state.getAccountMenuUiState?.let(::handleAccountMenu)
                    state.userPassManagementCheckUiState?.let(::handleUserPassManagementCheck)
                    state.updateConfigQualityChannelUiState?.let(::handleQualityChannelState)
                }
            }
        }
    }

    private fun handleAccountMenu(state: AccountViewModel.GetAccountMenuUiState) {
        // While loading only the bar changes; the rest of the state is read once loading ends.
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // Login comes before data; with neither, the user goes to the warning screen with
        // errorMessage.
        when {
            state.isRequiredLogin -> navigateToLogin()
            state.data != null -> {
                // The header shows the user's name, or phoneMask when the name is empty; without
                // userInfo it keeps what it had.
                state.userInfo?.let { binding.tvHeader.text = it.name.ifEmpty { it.phoneMask } }
                // The list is diffed off the main thread: a row clicked meanwhile may have taken this view away.
                menuAdapter.refresh(state.data) { _binding?.vgvMenu?.requestFocus() }
            }
            else -> navigateToWarning(message = state.errorMessage)
        }
    }

    private fun handleUserPassManagementCheck(state: AccountViewModel.UserPassManagementCheckUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        viewModel.resetUIState()
        Utils.hide(binding.pbLoading.root)
        val data = state.data?.data
        when {
            // requireLogin comes before data; with neither, the warning gets state.message.
            state.requireLogin -> navigateToLogin()
            // The provider works from userPassManagementType; the trailing block, which opens the
            // confirm-password screen, runs only if the provider calls it.
            data != null -> userPassManagementProvider.checkUserPassManagementType(
                parentFragment?.findNavController(), findNavController(), data.userPassManagementType, {}
            ) {
                findNavController().navigateSafe(
                    AccountMenuV2FragmentDirections.actionAccountMenuFragmentToSettingConfirmPasswordFragment()
                )
            }
            else -> navigateToWarning(message = state.message)
        }
    }

    private fun handleQualityChannelState(state: AccountViewModel.UpdateConfigQualityChannelUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // The stored mode changes only when the server accepts the new type.
        if (state.data?.code == 1) {
            // Any type other than "IPTV" stores IPTV mode off. E.g. a click on the row while it is
            // on sends "OTT"; code 1 then stores false and turns the switch off.
            sharedPreferences.setIptvMode(state.currentQualityChannelType == "IPTV")
            // The row is looked up by id in the list shown now; with no IPTV row the mode is still
            // stored but no switch is redrawn.
            menuAdapter.data().firstOrNull { it.id == AccountConstant.SETTING_IPTV_MODE }
                ?.let { refreshSwitch(it, state.currentQualityChannelType == "IPTV") }
        }
    }

    private fun onClickedMenu(menu: AccountMenu) {
        // Saved on every click, before the id is matched, so rows that open no screen and unknown
        // ids are stored too.
        viewModel.saveAccountMenu(menu)
        val directions: NavDirections? = when (menu.id) {
            // These three ids share one screen, which gets the id as its argument.
            AccountConstant.BUTTON_POLICY, AccountConstant.BUTTON_DEALING, AccountConstant.BUTTON_POLICY_DELETE ->
                AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountAgreementAndPolicyFragment(menu.id)
            AccountConstant.BUTTON_INTRODUCTION -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountAboutFragment()
            AccountConstant.BUTTON_CONTACT -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountContactFragment()
            AccountConstant.BUTTON_INFORMATION -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountUserInforFragment()
            AccountConstant.BUTTON_PAID_SERVICES -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPackageUserFragment()
            AccountConstant.BUTTON_COUPON_CODE -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPromotionFragment()
            AccountConstant.BUTTON_HISTORY_TRANSACTION -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPackageHistoryFragment()
            AccountConstant.BUTTON_MANAGE_AUTOPAY -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPackageRenewalManagement()
            AccountConstant.SETTING_STREAM_QUALITY -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountSettingStreamQualityFragment()
            AccountConstant.SETTING_UPDATE_FIRMWARE -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountUpgradeFirmwareFragment()
            AccountConstant.PAIRING_CONNECTED_DEVICE -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPairingConnectedDeviceFragment()
            AccountConstant.PAIRING_DEVICE_BY_CODE -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountPairingDeviceByCodeFragment()
            AccountConstant.BUTTON_MANAGE_DEVICE -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountDeviceManagementFragment()
            AccountConstant.LIST_CONTRACT -> AccountMenuV2FragmentDirections.actionAccountMenuFragmentToAccountListContractFragment()
            else -> null
        }
        // A row with a screen stops here; only rows without one reach the second when, and ids in
        // neither when are only saved.
        if (directions != null) {
            findNavController().navigateSafe(directions)
            return
        }
        when (menu.id) {
            // Goes through the view model; the outcome arrives in handleUserPassManagementCheck.
            AccountConstant.SETTING_SUPERVISION_OF_CHILDREN -> viewModel.onUiEvent(AccountViewModel.UiEvent.UserPassManagementCheck)
            AccountConstant.SETTING_BUTTON_ALLOW_PAIRING -> {
                // The new value is the inverse of what the row shows, not read back from
                // sharedPreferences: a row with featureEnable false stores true and its switch is
                // redrawn on.
                sharedPreferences.setEnableCastPairing(!menu.featureEnable)
                refreshSwitch(menu, !menu.featureEnable)
            }
            AccountConstant.SETTING_OPEN_LIVE_WHEN_LAUNCH_BOX -> {
                sharedPreferences.saveOpenLiveTVWhenLaunchBox(!menu.featureEnable)
                refreshSwitch(menu, !menu.featureEnable)
            }
            // Unlike the other switches nothing changes here: the opposite type ("OTT" when the
            // row is on, "IPTV" when off) is sent, and the switch moves in
            // handleQualityChannelState once the server accepts it.
            AccountConstant.SETTING_IPTV_MODE -> viewModel.onUiEvent(
                AccountViewModel.UiEvent.UpdateConfigQualityChannel(if (menu.featureEnable) "OTT" else "IPTV")
            )
        }
    }

    private fun refreshSwitch(menu: AccountMenu, enabled: Boolean) {
        // Rebuilds the list with a copy of every row whose id matches, so the differ sees the same
        // item with new contents and rebinds just that row; the adapter's list is never changed in
        // place.
        menuAdapter.refresh(menuAdapter.data().map { if (it.id == menu.id) it.copy(featureEnable = enabled) else it })
    }
}
