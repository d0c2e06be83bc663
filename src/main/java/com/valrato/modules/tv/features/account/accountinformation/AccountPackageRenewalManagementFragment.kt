/*
 * Shows the user's auto-renewed packages in a grid and lets them turn renewal off for one package.
 * Data comes from the AccountViewModel shared across the account nav graph: while the view is
 * resumed, its uiState is collected, successful loads fill the adapter, and failures open warning
 * or login screens. Clicking a row shows its payment details and a turn-off button. That button
 * opens a warning dialog, a positive answer opens an OTP dialog, and an OTP result carrying a
 * token sends TurnOffSubscription; on success the list returns and is fetched again. viewState and
 * the adapter's selected row are the state these steps share.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.PackageRenewalData
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountFragmentPackageRenewalManagementBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent.GetPackageRenewal
import com.valrato.modules.tv.features.account.adapter.PackageRenewalAdapter
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The account menu's auto-renewal screen: the user's auto-renewed packages; a row shows its payment, whose button turns renewal off. */
@AndroidEntryPoint
class AccountPackageRenewalManagementFragment : Hilt_AccountPackageRenewalManagementFragment() {
    /**
     * Provides the clientId sent with the turn-off request.
     */
    @Inject
    lateinit var platform: Platform

    /**
     * Scoped to the account_nav graph, so this instance and its state are shared with the other
     * screens of that graph and outlive this fragment's view.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.account_nav)

    /**
     * Set only between onCreateView and onDestroyView; every binding!! below assumes a live view.
     */
    private var binding: AccountFragmentPackageRenewalManagementBinding? = null

    /**
     * Belongs to the fragment rather than the view, so rows and selection survive view recreation;
     * onDestroyView only detaches it from the grid.
     */
    private val adapterLazy = lazy { PackageRenewalAdapter() }
    // The selected package's payment views, shown in place of the grid.
    private val detailViews get() = binding!!.run { listOf(ivGateway, llGateway, tvGatewayInfo, tvGatewayName, vDetail, btTurnOffSubscription) }

    private var packageRenewalData: PackageRenewalData? = null
    /**
     * Also kept across view recreation; onViewCreated reapplies it through
     * updateContentVisibility.
     */
    private var viewState = ViewState.SHOW_PACKAGES

    private val adapter: PackageRenewalAdapter get() = adapterLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AccountFragmentPackageRenewalManagementBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Detach first, because the adapter outlives the grid it was attached to.
        binding?.vgvContent?.setAdapter(null)

        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.resetUIState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and started again on each
            // return to it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.packageRenewalUiState?.let {
                        if (it.isLoading) Utils.show(binding!!.pbLoading.root) else Utils.hide(binding!!.pbLoading.root)
                        when {
                            it.isLoading -> {}
                            it.isErrorPlayer -> navigateToLogin()
                            // The warning's request key is the name of GetPackageRenewal, so a
                            // positive answer is handled by the dialog listener below as a retry
                            // of the load.
                            it.errorMessage.isNotEmpty() -> navigateToWarning(message = it.errorMessage, requestKey = Utils.safeName(GetPackageRenewal))
                            else -> {
                                packageRenewalData = it.data
                                // A null data object or a null list shows an empty grid.
                                adapter.refresh(it.data?.listPackage.orEmpty())
                                trackAccessEvent("SubscriptionList", it.data?.packageIdTracking, null)
                            }
                        }
                    }
                    uiState?.turnOffAutoPayUiState?.let {
                        if (it.isLoading) Utils.show(binding!!.pbLoading.root) else Utils.hide(binding!!.pbLoading.root)
                        when {
                            it.isLoading -> {}
                            it.isRequiredLogin -> navigateToLogin()
                            // The detail views stay up, so the user can try again.
                            it.errorMessage.isNotEmpty() -> showNotification(this@AccountPackageRenewalManagementFragment, it.errorMessage)
                            else -> {
                                // Renewal is off: back to the list, read again from the server.
                                viewState = ViewState.SHOW_PACKAGES
                                updateContentVisibility()
                                viewModel.onUiEvent(GetPackageRenewal)
                            }
                        }
                    }
                }
            }
        }
        // Captured locally so the listeners below keep this binding; the adapter listener is
        // replaced on each onViewCreated, so it always points at the current binding.
        val binding = this.binding!!

        binding.vgvContent.apply {
            setItemAlignmentOffsetPercent(35f)
            setAdapter(this@AccountPackageRenewalManagementFragment.adapter)
        }

        // Applies the viewState kept from before, so a recreated view opens on the same part of
        // the screen.
        updateContentVisibility()
        // Tied to viewLifecycleOwner, so the callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Back from a package's payment returns to the list; from the list it leaves the screen.
            if (viewState == ViewState.LOADING) {
                viewState = ViewState.SHOW_PACKAGES
                updateContentVisibility()
            } else {
                findNavController().navigateUp()
            }
        }

        // Dialogs answer under one request key; the bundle's own "DialogRequestKey" entry names
        // which dialog answered, and a false or missing DialogResult is ignored.
        setFragmentResultListener(
            "DialogRequestKey",
        ) { _, bundle ->
            if (!bundle.getBoolean("DialogResult", false)) return@setFragmentResultListener
            when (bundle.getString("DialogRequestKey", "")) {
                "ConfirmTurnOffSubscriptionRequestKey" -> {
                    trackClickEvent("UnsubscriptionConfirm")
                    // A positive answer to the turn-off warning leads to the OTP dialog with type
                    // "remove_auto_pay".
                    navigateSafe(this, AccountPackageRenewalManagementFragmentDirections.actionNavigateToConfirmDialog(otpType = "remove_auto_pay"))
                }
                Utils.safeName(GetPackageRenewal) -> viewModel.onUiEvent(GetPackageRenewal)
            }
        }

        setFragmentResultListener(
            "ConfirmOtpRequestKey",
        ) { _, bundle ->
            // Only the OTP dialog's result carries the token that turning renewal off needs.
            val token = bundle.getString("TokenResult", "")
            val item = adapter.selectedItem()
            // All four conditions must hold: the success flag, the source "ConfirmOtpDialog", a
            // non-empty token and a selected row. Otherwise nothing is sent.
            if (bundle.getBoolean("ConfirmOtpResultKey", false) && bundle.getString("ConfirmOtpRequestKey", "") == "ConfirmOtpDialog" &&
                token.isNotEmpty() && item != null) {
                viewModel.onUiEvent(AccountViewModel.UiEvent.TurnOffSubscription("remove_auto_pay", token, platform.clientId,
                    item.subscriptionId, item.gatewayInfo, item.slug))
            }
        }

        // A row click fills the payment texts and switches to the LOADING state, which hides the
        // grid and focuses the turn-off button.
        adapter.eventsListener = object : IEventListener<PackageRenewal> {
            override fun onClickedItem(position: Int, data: PackageRenewal) {
                binding.tvGatewayName.text = data.gatewayName
                binding.tvGatewayInfo.text = data.gatewayInfo
                viewState = ViewState.LOADING
                updateContentVisibility()
                trackSubscriptionDetail(this@AccountPackageRenewalManagementFragment)
            }
        }
        binding.btTurnOffSubscription.setOnClickListener {
            // Without a selected row the button does nothing.
            val item = adapter.selectedItem() ?: return@setOnClickListener
            // Its request key is the one the dialog-result listener above matches to open the OTP
            // step.
            navigateToWarningFull(
                requestKey = "ConfirmTurnOffSubscriptionRequestKey",
                title = "Tắt tự động gia hạn",
                message = "${item.name} sẽ ngưng tự động gia hạn sau khi thao tác thành công",
                titlePosition = "Đồng ý",
                titleNegation = "Thoát",
                layoutId = R.layout.v2_warning_dialog_full,
            )
            trackClickEvent("UnsubscriptionClick")
        }

        // Loads only when the adapter is empty, so a recreated view reuses the rows already held;
        // an empty server list means every view creation loads again.
        if (adapter.data().isEmpty()) {
            viewModel.onUiEvent(GetPackageRenewal)
        }
    }

    /**
     * Needs a live binding. Switching to LOADING moves focus to the turn-off button, while
     * SHOW_PACKAGES moves no focus.
     */
    private fun updateContentVisibility() {
        val binding = this.binding!!

        when (viewState) {
            ViewState.LOADING -> {
                binding.tvHeader.text = getString(R.string.frags_account_account_information_account_package_renewal_management_loading)
                Utils.hide(binding.vgvContent)
                detailViews.forEach { Utils.show(it) }

                binding.btTurnOffSubscription.requestFocus()
            }
            ViewState.SHOW_PACKAGES -> {
                binding.tvHeader.text = getString(R.string.frags_account_account_information_account_package_renewal_management_packages)
                detailViews.forEach { Utils.hide(it) }
                Utils.show(binding.vgvContent)
            }
        }
    }

    /**
     * The screen name fills the positional field, and itemCode and itemType fill itemId and
     * itemName, with null becoming an empty string.
     */
    private fun trackAccessEvent(itemName: String, itemCode: String?, itemType: String?) {
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "186",
                "SUBSCRIPTION",
                "SUBSCRIPTION",
                itemName,
                "AccessPage",
                itemId = itemCode.orEmpty(),
                itemName = itemType.orEmpty(),
            )
        )
    }

    private fun trackClickEvent(itemName: String) {
        // No event is sent without a selected row.
        val userDetail = adapter.selectedItem() ?: return
        trackingProxy.sendEvent(
            AccountInfor(
                trackingInfor,
                "187",
                "SUBSCRIPTION",
                "SUBSCRIPTION",
                itemName,
                "OnClick",
                itemId = userDetail.id,
                itemName = userDetail.name,
            )
        )
    }

    // Which part of the screen is visible: the package grid, or the other views with the action button.
    private enum class ViewState {
        SHOW_PACKAGES,
        LOADING,
    }

    companion object {
        /**
         * Sends the SubscriptionDetail access event with the selected row's id and name, and
         * nothing when no row is selected.
         */
        private fun trackSubscriptionDetail(
            fragment: AccountPackageRenewalManagementFragment,
        ) {
            fragment.adapter.selectedItem()?.let { item ->
                fragment.trackAccessEvent("SubscriptionDetail", item.id, item.name)
            }
        }

        /**
         * Opens a one-button warning under the general warning title; content may be null.
         */
        fun showNotification(fragment: AccountPackageRenewalManagementFragment, content: String?) {
            val title = fragment.getString(R.string.title_text_warning_general)
            fragment.navigateToWarning(title = title, message = content, oneButton = true)
        }
    }
}
