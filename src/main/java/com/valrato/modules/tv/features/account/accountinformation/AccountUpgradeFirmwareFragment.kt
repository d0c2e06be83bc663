/*
 * Drives a TV firmware-upgrade screen: it asks the account view model for firmware details, lists
 * either a single up-to-date row or a title row plus a download-progress row, and starts the
 * firmware process through UpgradeAppHandler when the progress row is clicked. onViewCreated
 * starts collecting uiState, wires the grid and events, then sends GetFirmwareInformation.
 * handleUiState then shows the spinner, binds the data or opens a warning whose positive result
 * sends the request again. Download progress reaches the list through progressListener, and dialog
 * and toast requests go through uiActionListener. binding is set only between onCreateView and
 * onDestroyView, yet most methods read it with binding!!.
 */
package com.valrato.modules.tv.features.account.accountinformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.AccountFragmentUpgradeFwBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account.AccountViewModel.UiEvent.GetFirmwareInformation
import com.valrato.modules.tv.features.account.adapter.AccountUpgradeFirmwareAdapter
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.safeName
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountUpgradeFirmwareFragment : Hilt_AccountUpgradeFirmwareFragment() {

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    @Inject
    lateinit var platform: Platform

    /**
     * Scoped to the account_nav graph, so this state is shared with the other fragments of that
     * graph and outlives this view.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.account_nav)
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below throws outside
     * that window.
     */
    private var binding: AccountFragmentUpgradeFwBinding? = null

    /**
     * A fragment field, so it outlives each view; onDestroyView detaches it from the grid.
     */
    private val adapter: AccountUpgradeFirmwareAdapter by lazy {
        AccountUpgradeFirmwareAdapter()
    }

    /**
     * Set only by bindFirmwareInformation when productId is non-empty; until then a click on the
     * progress row does nothing.
     */
    private var firmwareInformation: FirmwareInformation? = null

    private fun bindComponent() = with(binding!!) {
        vgvMenu.apply {
            adapter = this@AccountUpgradeFirmwareFragment.adapter
            windowAlignment = 1
            itemAlignmentOffsetPercent = 10f
        }
        // Registered again on each new view, tying the handler to the view lifecycle rather than
        // the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(installAppHandler)
    }

    private fun bindEvent() {
        adapter.setEventsListener(object : IEventListener<AccountMenu> {
            override fun onClickedItem(position: Int, data: AccountMenu) {
                when (data.id) {
                    "SETTING_PROGRESS_FIRMWARE" -> {
                        // Only the progress row reacts to clicks, and only once firmware details
                        // have been bound.
                        firmwareInformation?.let {
                            installAppHandler.processFirmware(true,
                                it,
                                viewLifecycleOwner,
                                uiActionListener,
                                {
                                    // Callback handed to the handler hides the spinner that is
                                    // shown just after the call below.
                                    binding!!.pbLoading.root.hide()
                                })
                            binding!!.pbLoading.root.show()
                        }
                    }
                    else -> Unit
                }
            }
        })

        // Acts only on a positive result whose request key matches GetFirmwareInformation's safe
        // name, the key used by both warnings in this class, and then retries the request.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when {
                bundle.getBoolean("DialogResult", false) && bundle.getString("DialogRequestKey", "") == GetFirmwareInformation.safeName() -> {
                    viewModel.onUiEvent(GetFirmwareInformation)
                }
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and relaunched on each
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }

    }

    /**
     * Null state or null firmware sub-state is ignored; loading shows the spinner; otherwise the
     * spinner hides and the data is bound, or with no data a warning shows errorMessage.
     */
    private fun handleUiState(uiState: AccountViewModel.UiState?) {
        uiState?.getFirmwareInformationUiState?.apply {
            when {
                isLoading -> binding!!.pbLoading.root.show()
                else -> {
                    binding!!.pbLoading.root.hide()
                    when {
                        data != null -> {
                            bindFirmwareInformation(data)
                        }
                        else -> {
                            navigateToWarning(
                                requestKey = GetFirmwareInformation.safeName(),
                                message = errorMessage
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent after the grid and listeners are set up, so the result has an adapter to fill.
     */
    private fun bindData() {
        viewModel.onUiEvent(GetFirmwareInformation)
    }

    private fun bindFirmwareInformation(firmwareInformation: FirmwareInformation) {
        when {
            // An empty productId counts as no data and leads to the empty-data warning instead of
            // a list.
            firmwareInformation.productId.isNotEmpty() -> {
                this.firmwareInformation = firmwareInformation
                val list = mutableListOf<AccountMenu>()
                // Equal stored and server versions produce one title row only; any difference adds
                // the description, the progress row and the progress listener.
                when (sharedPreferences.firmware() == firmwareInformation.version) {
                    true -> {
                        list.add(
                            AccountMenu(
                                id = "SETTING_TITLE_FIRMWARE",
                                title = "${platform.name}.${firmwareInformation.name} đã được cập nhật"
                            )
                        )
                    }
                    else -> {
                        list.add(
                            AccountMenu(
                                id = "SETTING_TITLE_FIRMWARE",
                                title = "${platform.name}.${firmwareInformation.name}",
                                description = firmwareInformation.description
                            )
                        )
                        list.add(
                            AccountMenu(
                                id = "SETTING_PROGRESS_FIRMWARE",
                                title = "Đang tải về"
                            )
                        )
                        // Keyed by the app code "FIRMWARE" and bound to the view lifecycle, so
                        // progress only reaches this view while it exists.
                        installAppHandler.registerListenerDownloadProgressApp(
                            appCode = "FIRMWARE",
                            lifecycleOwner = viewLifecycleOwner,
                            listener = progressListener
                        )
                    }
                }

                // Replaces the whole list, so a later progress update must look the row up again
                // by id.
                adapter.refresh(list)
            }
            else -> {
                navigateToWarning(
                    requestKey = GetFirmwareInformation.safeName(),
                    message = requireContext().getString(R.string.text_error_empty_data)
                )
            }

        }
    }

    private val progressListener = object : UpgradeAppHandler.OnShowProgressDownload {
        override fun showProgress(progress: Int) {
            // Errors from the update, such as binding!! with no view, are logged rather than
            // thrown back into the handler.
            try {
                updateProgress(progress)
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }

        private fun updateProgress(progress: Int) {
            // Found by id on every call because the list can be replaced between updates; -1 means
            // the row is absent and nothing changes.
            val progressIndex =
                adapter.data().toMutableList().indexOfFirst { it.id == "SETTING_PROGRESS_FIRMWARE" }
            when (progressIndex != -1) {
                true -> {
                    // Values outside 0..100 become 0: 55 stays 55, while 120 or -5 both show 0.
                    adapter.refreshProgress(progress.takeIf { it in 0..100 } ?: 0, progressIndex, true)
                    // At completion focus moves to the progress row, so the user lands on it
                    // without navigating.
                    if (progress == 100) {
                        binding!!.vgvMenu.setSelectedPosition(progressIndex)
                    }
                }
                else -> Unit
            }
        }

        // Success is shown as a full bar by reusing the 100 path, which also moves focus.
        override fun downloadAppSuccess() {
            try {
                updateProgress(100)
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }

        override fun installAppSuccess() {
        }

        override fun showError(message: String) {
        }
    }

    private val uiActionListener = object : UpgradeAppHandler.OnActionShowUi {
        override fun onShowDialogUpdate(
            title: String,
            message1: String,
            message2: String,
            thumb: String,
            isForce: Boolean,
            appId: String,
            appName: String,
            appVersion: String,
            linkDownload: String
        ) {
            try {
                // Navigates with the parent fragment's controller; a null parent skips navigation,
                // and navigation errors are only logged.
                parentFragment?.findNavController()
                    ?.navigateSafe(
                        WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                            title,
                            message1,
                            message2,
                            appId,
                            linkDownload,
                            appName,
                            appVersion,
                            thumb,
                            isForce
                        )
                    )
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }

        override fun onShowToast(message: String) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the framework adds the returned root to the container.
        binding = AccountFragmentUpgradeFwBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts first, but it only runs once the view is RESUMED, after these bind
        // steps finish.
        observerData()
        bindComponent()
        bindEvent()
        bindData()
    }

    override fun onDestroyView() {
        // Detaching the long-lived adapter before teardown keeps it from holding the destroyed
        // grid.
        binding?.vgvMenu?.adapter = null
        super.onDestroyView()
        // Cleared after super so teardown code can still reach the views.
        binding = null
    }

}
