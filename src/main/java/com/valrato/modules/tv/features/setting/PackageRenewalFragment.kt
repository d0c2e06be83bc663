/*
 * Shows the list of auto-renewing subscription packages and a preview of the focused one, driven
 * by the account view model's state. When the view is created, initialize registers the menu
 * listener, starts collecting UI state, registers a fragment result observer and calls
 * syncsRenewalManagement, in that order. Each collected state goes through
 * renderPackageRenewalState, which chooses between loading, login-required, error, empty and list
 * rendering, and sends a tracking event for a non-empty list. Clicking an item navigates to the
 * detail screen with that item's id.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackageRenewalFragment : Hilt_PackageRenewalFragment() {

    /**
     * Read lazily from the fragment arguments; title is empty when the caller passed none.
     */
    private val navArgs: PackageRenewalFragmentArgs by navArgs()

    private fun initialize() {
        setupMenuListener()
        observeUiState()
        // Uses the same key that renderPackageRenewalState passes to showRequiredLoginDialog.
        observerFragmentResult(Utils.safeName(AccountViewModel.UiEvent.GetPackageRenewal))
        syncsRenewalManagement()
    }

    private fun setupMenuListener() {
        // With a null menuProvider the listener is never registered.
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onClickedMenu(position: Int, item: Menu.Infor) {
                // item.id becomes the required subscriptionId of the detail screen.
                navigateSafe(
                    findNavController(),
                    PackageRenewalFragmentDirections.actionPackageRenewalFragmentToPackageRenewalDetailFragment(
                        item.id
                    )
                )
            }

            override fun onSelectedMenu(position: Int, item: Menu.Infor) {
                // The smart cast limits the preview to items whose object is a PackageRenewal;
                // other items trigger no preview call.
                if (item.objectToConvert is PackageRenewal)
                    bindPackageRenewalDetail(
                        provider = menuPreviewProvider,
                        packageRenewal = item.objectToConvert,
                        title = "Thông tin thanh toán",
                        isForeground = true
                    )
            }

        })
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is resumed; it is cancelled when the view drops
            // below that state and starts afresh on each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state?.packageRenewalUiState?.let {
                        renderPackageRenewalState(it)
                    }
                }
            }
        }
    }

    private fun renderPackageRenewalState(state: AccountViewModel.PackageRenewalUiState) {
        // While loading, only the progress view is shown and the previous content is left in
        // place.
        when (state.isLoading) {
            true -> {
                Utils.show(binding.pbLoading.root)
            }

            else -> {
                Utils.hide(binding.pbLoading.root)
                // Order matters: the login-required flag wins over an error message, and data is
                // used only when both are clear.
                when {
                    state.isErrorPlayer -> showRequiredLoginDialog(Utils.safeName(AccountViewModel.UiEvent.GetPackageRenewal))
                    state.errorMessage.isNotEmpty() -> {
                        bindPaymentError(menuProvider)
                    }

                    else -> {
                        var title = navArgs.title
                        // Falls back to a fixed title when the screen was opened without one.
                        if (title.isEmpty()) title = "Quản lý gia hạn dịch vụ"
                        // Treats a null data object, a null list and an empty list alike.
                        if (state.data?.listPackage.isNullOrEmpty()) {
                            bindPaymentEmpty(
                                menuProvider,
                                message = "Không có gói đăng ký gia hạn tự động",
                                title = title
                            )
                        } else {
                            bindPackageRenewal(
                                menuProvider,
                                packageRenewal = state.data?.listPackage.orEmpty(),
                                title = title,
                                isForeground = false
                            )

                            // Sent on every render of a non-empty list, so each new qualifying
                            // state, and each resume that renders one, sends another event.
                            sendTrackingEvent(
                                trackingEvent = "SubscriptionList",
                                packageId = state.data?.packageIdTracking.orEmpty(),
                            )
                        }
                    }
                }
            }
        }
    }

    private fun sendTrackingEvent(
        trackingEvent: String,
        trackingSourceVideo: String = "",
        packageId: String,
    ) {
        // The only caller leaves trackingSourceVideo at its default, so itemName is sent empty;
        // the log id and app fields are fixed.
        trackingProxy.sendEvent(
            AccountInfor(
                infor = trackingInfor,
                logId = "186",
                appId = "SUBSCRIPTION",
                appName = "SUBSCRIPTION",
                screen = trackingEvent,
                event = "AccessPage",
                itemName = trackingSourceVideo,
                itemId = packageId,
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize runs after super, so the binding and viewLifecycleOwner are ready for the
        // listener and the collector.
        initialize()
    }
}
