/*
 * Shows a settings screen that lists the account's devices, which it loads through the
 * AccountViewModel shared across the setting_nav graph. Once the view exists, initAll sets up
 * several pieces in order: the state collector, the dialog result listener, the two menu providers
 * and their event listener. It then sends the V3GetDeviceToken event. Each emitted state does one
 * of four things: shows the progress bar, asks for login, fills the device menu, or opens a
 * warning dialog. Selecting a device fills the preview panel with its details. Clicking a device
 * stores it as JSON in the view model and opens the detail screen.
 */
package com.valrato.modules.tv.features.setting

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
import com.google.gson.Gson
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingDeviceTokenFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceTokenFragment : Hilt_DeviceTokenFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Scoped to the setting_nav graph, so every destination in that graph that uses the same scope
     * receives this same instance, including the JSON saved on click.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)
    private var binding: SettingDeviceTokenFragmentBinding? = null
    private var deviceData: V3DeviceToken.DeviceData? = null

    private fun menuBinding(): SettingMenuViewGroupBinding {
        // Valid only while binding is set, between onCreateView and onDestroyView; the !! throws
        // outside that window.
        return binding?.root?.viewBinding()!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingDeviceTokenFragmentBinding.inflate(inflater, container, false)
        // The fragment's view is the root of the menu binding taken from the inflated layout, not
        // binding.root itself.
        return menuBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAll()
    }

    /**
     * Providers must exist before setupMenuListener, which attaches through the nullable
     * menuProvider. The observer and dialog listener are registered before the first request
     * is sent.
     */
    private fun initAll() {
        observeUiState()
        setupDialogResultListener()
        setupMenuProviders()
        setupMenuListener()
        sendGetDeviceToken()
    }

    private fun setupMenuListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(position: Int, data: Menu.Infor) {
                // If the row holds anything other than a Device, or the device has no detail
                // entries, the else branch below runs instead.
                val device = data.objectToConvert as? V3DeviceToken.Device
                val deviceDetail = device?.deviceDetail
                if (device != null && !deviceDetail.isNullOrEmpty()) {
                    mutableListOf<Menu.Infor>().apply {
                        // Type "1" becomes a plain preview row and "2" a styled row with an icon;
                        // any other type adds nothing.
                        deviceDetail.forEach { detail ->
                            when (detail.type) {
                                "1" -> {
                                    add(
                                        Menu.Infor(
                                            "",
                                            title = detail.title,
                                            subTitle = detail.message,
                                            typeInList = Menu.Infor.TypeInList.Preview
                                        )
                                    )
                                }
                                "2" -> {
                                    add(
                                        Menu.Infor(
                                            "",
                                            title = detail.title,
                                            subTitle = detail.message,
                                            iconUrl = detail.icon,
                                            typeInList = Menu.Infor.TypeInList.PreviewStyle2
                                        )
                                    )
                                }
                            }
                        }
                        // Only other, non-box devices can be logged out from here
                        if (!device.isBoxSub() && !device.isCurrentSelected()) {
                            // The Line row separates the details from the focusable logout entry
                            // that follows.
                            add(Menu.Infor("", title = "", subTitle = "", typeInList = Menu.Infor.TypeInList.Line))
                            add(
                                Menu.Infor(
                                    "",
                                    title = "Đăng xuất thiết bị",
                                    subTitle = "",
                                    typeInList = Menu.Infor.TypeInList.Focusable
                                )
                            )
                        }
                        // Inside apply, this is the list just built, so the preview shows exactly
                        // the rows added above under the selected row's title.
                        menuPreviewProvider?.bindMenu(
                            menus = this,
                            headerTitle = data.title,
                            showForeground = true
                        )
                    }
                } else refreshDataWhenHasSomeErrors(menuPreviewProvider)
            }

            override fun onClickedMenu(position: Int, data: Menu.Infor) {
                // While the preview panel is in its error state, a click retries the fetch instead
                // of opening details.
                if (hasSomeErrors(menuPreviewProvider)) {
                    sendGetDeviceToken()
                    return
                }
                // Whatever objectToConvert holds is serialized; a null value produces the JSON
                // text null.
                val deviceString = Gson().toJson(data.objectToConvert)
                viewModel.saveDeviceToken(deviceString)
                val directions = DeviceTokenFragmentDirections.actionDeviceTokenFragmentToDeviceTokenDetailFragment()
                findNavController().navigateSafe(directions)
            }
        })
    }

    private fun setupMenuProviders() {
        initMenuProviders(
            menuAdapterRequest = MenuProvider.Request(menuBinding().tvTitleMenu, menuBinding().vgvMenu),
            menuAdapterPreviewRequest = MenuProvider.Request(menuBinding().tvTitlePreview, menuBinding().vgvPreview, menuBinding().vForegroundPreview)
        )
    }

    private fun setupDialogResultListener() {
        // A positive result for the fetch key retries the fetch. A positive back action whose
        // target is the fetch key leaves the screen, and a negative result for the fetch key
        // leaves as well. Every other combination is ignored.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val requestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
            val requestKey = bundle.getString("DialogRequestKey", "")
            if (bundle.getBoolean("DialogResult", false)) {
                when {
                    requestKey == Utils.safeName(AccountViewModel.UiEvent.V3GetDeviceToken) -> {
                        sendGetDeviceToken()
                    }
                    requestKey == "DialogActionBackRequestKey" && requestKeyForBack == Utils.safeName(AccountViewModel.UiEvent.V3GetDeviceToken) -> {
                        findNavController().navigateUp()
                    }
                }
            } else if (requestKey == Utils.safeName(AccountViewModel.UiEvent.V3GetDeviceToken)) {
                findNavController().navigateUp()
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when it
            // stops. Null states, and states without a device-token event, are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    uiState?.v3DeviceTokenUiEvent?.let { event ->
                        renderDeviceToken(event)
                    }
                }
            }
        }
    }

    fun renderDeviceToken(event: AccountViewModel.V3DeviceTokenUiEvent) {
        // While loading, only the spinner changes and the current list stays as it is.
        if (event.isLoading) {
            Utils.show(menuBinding().pbLoading.root)
        } else {
            Utils.hide(menuBinding().pbLoading.root)
            if (event.isRequiredLogin) {
                showRequiredLoginDialog(Utils.safeName(AccountViewModel.UiEvent.V3GetDeviceToken))
            } else {
                val data = event.data
                val currentDeviceData = data?.data
                // This is set before the check, so it can be null or hold an empty device list
                // when the warning dialog path is taken.
                deviceData = currentDeviceData
                // An empty device list is handled the same way as missing data, through a warning
                // dialog showing event.errorMessage.
                if (currentDeviceData != null && currentDeviceData.devices.isNotEmpty()) {
                    // The cache is updated only with a response that has at least one device.
                    viewModel.updateCachedDeviceTokenInfor(data)
                    bindDeviceToken(
                        provider = menuProvider,
                        deviceToken = data,
                        headerTitle = currentDeviceData.title.ifEmpty { "Quản lý thiết bị" },
                        showForeground = false
                    )
                } else navigateToWarningDialogWhenHasSomeErrors(
                    requestKey = Utils.safeName(AccountViewModel.UiEvent.V3GetDeviceToken),
                    errorMessage = event.errorMessage
                )
            }
        }
    }

    /**
     * This one event drives the first load, the dialog retry and the retry from the error-state
     * click.
     */
    fun sendGetDeviceToken() {
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.V3GetDeviceToken
        )
    }

}
