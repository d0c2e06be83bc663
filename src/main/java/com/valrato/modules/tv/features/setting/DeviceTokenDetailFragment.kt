/*
 * Shows the details of one device token as a settings menu and lets the user log that device out.
 * When the view is created, setupAll wires the state observer, the dialog-result listener, two
 * menu providers and the click listener. It then parses the token JSON from AccountViewModel into
 * menu rows. Clicking the logout row stores deviceId and opens a dialog. A positive answer sends
 * V3DeleteDevice, and the v3DeleteDeviceUiState collected from uiState then drives the spinner, a
 * login prompt, navigating up on success, or a failure dialog. deviceId is the state shared by the
 * click handler, the dialog listener and tracking.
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
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingDeviceTokenDetailFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.navigateToWarningFull
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceTokenDetailFragment :
    Hilt_DeviceTokenDetailFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment holds no views beyond the
     * view's lifetime. getBinding throws while it is null.
     */
    private var binding: SettingDeviceTokenDetailFragmentBinding? = null
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    /**
     * Empty until the logout row is clicked and the token parses. It is read later by the
     * dialog-result listener and by sendLogoutTracking.
     */
    private var deviceId: String = ""

    /**
     * Built lazily on the first tracking send. The callbacks read the fragment's properties each
     * time they are called instead of capturing values when the proxy is built.
     */
    private val settingTrackingProxy: SettingTrackingProxy by lazy {
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy = this@DeviceTokenDetailFragment.trackingProxy
                override fun sharedPreferences(): SharedPreferences = this@DeviceTokenDetailFragment.sharedPreferences
                override fun trackingInfor(): Infor = this@DeviceTokenDetailFragment.trackingInfor
            })
        }
    }

    /**
     * Order matters: the state observer and dialog listener are registered before
     * bindDeviceTokenMenu, which may show an error dialog and return early. Menus are set up
     * before the listener and binding, which both reach the provider through menuProvider.
     */
    private fun setupAll() {
        observeUiState()
        registerDialogResultListener()
        setupMenus()
        setupMenuListener()
        bindDeviceTokenMenu()
    }

    private fun setupMenuListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onClickedMenu(index: Int, data: Menu.Infor) {
                // Only the logout row carries a non-empty id. Every row built from the device
                // details uses "".
                if (data.id == "SETTING_ID_LOGOUT") {
                    val response = viewModel.cachedDeviceTokenInfor()
                    val jsonHolder = viewModel.deviceToken()
                    // The token is parsed again at click time. A parse exception or a null result
                    // returns without showing any dialog or changing deviceId.
                    val deviceToken = try {  Gson().fromJson(jsonHolder, V3DeviceToken.Device::class.java) } catch (e: Exception) { null } ?: return
                    deviceId = deviceToken.deviceId;
                    // For box-sub devices, logout is refused and tracked as a failure. This
                    // one-button dialog gets no requestKey, so it cannot trigger
                    // requestDeleteDevice.
                    if (deviceToken.isBoxSub()) {
                        sendLogoutTracking(isSuccess = false)
                        val msg = getString(R.string.text_account_message_fail_delete_device_token)
                        val btnPopupActionTitle = getString(R.string.text_account_message_comeback)
                        navigateToWarningFull(
                            title = "Đăng xuất không thành công",
                            message = msg,
                            titlePosition = btnPopupActionTitle,
                            oneButton = true,
                            layoutId = R.layout.v2_warning_dialog_full
                        )

                    } else {
                        // ifEmpty replaces only empty strings. A null response or a null field
                        // passes null through as the title or message.
                        navigateToWarningFull(
                            title = response?.data?.titleRemove?.ifEmpty { "Đăng xuất thiết bị" },
                            message = response?.data?.subTitleRemove?.ifEmpty { "Bằng việc nhấn tiếp tục, ViewHub sẽ đăng xuất tài khoản của bạn trên thiết bị đã chọn" },
                            titleNegation = getString(R.string.text_back),
                            titlePosition = getString(R.string.text_continue),
                            requestKey = Utils.safeName(AccountViewModel.UiEvent.V3DeleteDevice::class.java),
                            layoutId = R.layout.v2_warning_dialog_full,
                        )
                    }
                }
            }

            override fun onSelectedMenu(index: Int, data: Menu.Infor) {}
        })
    }

    private fun setupMenus() {
        // The first request drives the main menu list. The second drives the preview panel, which
        // also gets a foreground view.
        initMenuProviders(
            menuAdapterRequest = MenuProvider.Request(
                tvTitle = getBinding().tvTitleMenu,
                vgvMenu = getBinding().vgvMenu,
            ),
            menuAdapterPreviewRequest = MenuProvider.Request(
                tvTitle = getBinding().tvTitlePreview,
                vgvMenu = getBinding().vgvPreview,
                vForeground = getBinding().vForegroundPreview,
            )
        )
    }

    private fun registerDialogResultListener() {
        // Every dialog reports back under this one key. The bundle says which request the answer
        // belongs to and whether it was positive.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->

            // Lấy hành động đã lưu từ khi hiển thị dialog.
            val requestKeyBackToTag = bundle.getString("DialogRequestKeyForBack", "")
            val requestKey = bundle.getString("DialogRequestKey", "")
            val result = bundle.getBoolean("DialogResult", false)
            // Đọc `result` (true/false) mà Fragment con đã gửi về.
            if (result) {
                // A positive answer to the logout confirmation deletes the device whose id was
                // stored on click. A positive answer to the "ProcessMenuInfor" error dialog, or to
                // its back action, leaves the screen.
                if (requestKey == Utils.safeName(AccountViewModel.UiEvent.V3DeleteDevice::class.java)) {
                    requestDeleteDevice(deviceId)
                }else if(requestKey == "ProcessMenuInfor"){
                    findNavController().navigateUp()
                }else if (requestKey == "DialogActionBackRequestKey" && requestKeyBackToTag == "ProcessMenuInfor") {
                    findNavController().navigateUp()
                }
            } else {
                // A negative answer closes the screen only for the error dialog. Declining the
                // logout confirmation keeps the user here.
                if(requestKey == "ProcessMenuInfor"){
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }


    private fun handleUiState(state: AccountViewModel.UiState?) {
        // A null state, or a state without a delete sub-state, is ignored.
        state?.v3DeleteDeviceUiState?.let { handleDeleteState(it) }
    }

    private fun bindDeviceTokenMenu() {
        val jsonString = viewModel.deviceToken()
        val deviceToken = try {
             Gson().fromJson(jsonString, V3DeviceToken.Device::class.java)
        } catch (e: Exception) {
            null
        }

        val details = deviceToken?.deviceDetail
        // A missing token or empty details shows an error dialog keyed "ProcessMenuInfor" and
        // binds nothing. The dialog listener then navigates up on either answer.
        if (deviceToken == null || details.isNullOrEmpty()) {
            navigateToWarning(
                title = "Lỗi kết nối dịch vụ",
                message = "Đã xảy ra lỗi, vui lòng thử lại",
                titleNegation = this.context?.getString(R.string.text_exit),
                requestKey = "ProcessMenuInfor"
            )
            return
        }

        val inforMenu = mutableListOf<Menu.Infor>()

        for (item in details) {
            // Type "1" becomes a Preview row and type "2" a PreviewStyle2 row with an icon. Other
            // types, and rows with an empty message, are dropped. For example, details [type 1
            // message "A", type 2 message "", type 3] yield one Preview row.
            when (item.type) {
                "1" -> {
                    if (item.message.isNotEmpty()) {
                        inforMenu.add(
                            Menu.Infor(
                                id = "",
                                typeInList = Menu.Infor.TypeInList.Preview,
                                title = item.title ?: "",
                                subTitle = item.message ?: ""
                            )
                        )
                    }
                }
                "2" -> {
                    if (item.message.isNotEmpty()) {
                        inforMenu.add(
                            Menu.Infor(
                                id = "",
                                typeInList = Menu.Infor.TypeInList.PreviewStyle2,
                                title = item.title ?: "",
                                iconUrl = item.icon ?: "",
                                subTitle = item.message ?: ""
                            )
                        )
                    }
                }
            }
        }
        // The separator and the logout row are appended only when the device is neither box-sub
        // nor the currently selected one. Otherwise the screen is read-only.
        if (!deviceToken.isBoxSub() && !deviceToken.isCurrentSelected()) {
            inforMenu.add(
                Menu.Infor(
                    id = "",
                    title = "",
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.Line
                )
            )
            inforMenu.add(
                Menu.Infor(
                    id = "SETTING_ID_LOGOUT",
                    title = "Đăng xuất thiết bị",
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.Focusable
                )
            )

        }
        // The device name becomes the header, and the preview foreground stays hidden.
        menuProvider?.bindMenu(
            menus = inforMenu,
            headerTitle = deviceToken.deviceName,
            showForeground = false
        )
    }



    private fun getBinding(): SettingMenuViewGroupBinding {
        // The non-null assertion throws before onCreateView or after onDestroyView. Callers must
        // run only while the view exists.
        return binding?.root?.viewBinding()!!
    }

    /**
     * Only sends the event. The outcome arrives later through uiState and handleDeleteState.
     */
    fun requestDeleteDevice(v3DeviceId: String) {
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.V3DeleteDevice(
                v3DeviceId
            )
        )
    }

    // Hàm xử lý UI dựa trên kết quả API
    fun handleDeleteState(state: AccountViewModel.V3DeleteDeviceUiState) {
        // Xử lý loading
        if (state.isLoading) {
            // Returning early here means requireLogin and data are ignored while loading is in
            // progress.
            Utils.show(getBinding().pbLoading.root)
            return
        }
        // The login dialog is keyed with the V3DeleteDevice name, the same key the confirmation
        // uses.
        if (state.requireLogin) {
            Utils.hide(getBinding().pbLoading.root)
            showRequiredLoginDialog(Utils.safeName(AccountViewModel.UiEvent.V3DeleteDevice::class.java))
            return
        }
        // Xử lý thành công
        if (state.data != null && state.data?.status == "1") {
            // Success requires non-null data with status "1". Tracking is sent before leaving the
            // screen so it still reads the current deviceId.
            sendLogoutTracking(isSuccess = true)
            Utils.hide(getBinding().pbLoading.root)
            findNavController().navigateUp()

        } else {
            // Any other non-loading state, including null data, counts as a failure and shows the
            // state's message.
            Utils.hide(getBinding().pbLoading.root)
            navigateToWarningFull(
                title = "Đăng xuất không thành công",
                message = state.message,
                titlePosition = "Đo\u0301ng",
                oneButton = true,
                layoutId = R.layout.v2_warning_dialog_full
            )
        }
    }

    fun sendLogoutTracking(isSuccess: Boolean) {
        val action = "Đăng xuất thiết bị"
        // The proxy receives the deviceId stored by the last logout click, the fixed action text
        // and "Success" or "Fail".
        val result = if (isSuccess) "Success" else "Fail"
        settingTrackingProxy.sendSettingTracking(deviceId, action, result)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingDeviceTokenDetailFragmentBinding.inflate(inflater, container, false)
        // Returns the root reached through getBinding, so binding must be assigned on the line
        // above first.
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupAll runs here, not in onCreateView, because observeUiState needs viewLifecycleOwner
        // and the menus need the inflated views.
        setupAll()
    }
}
