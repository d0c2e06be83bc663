/*
 * Builds the TV settings screen as a two-pane view: a main menu list and a preview pane that shows
 * details for the focused entry. The menu list comes from the shared AccountViewModel. Focus and
 * click events from the menu provider either fill the preview pane straight away or send a request
 * to the view model, and the results come back through the state collectors, which render them
 * into the preview. Clicking an entry first checks the preview pane for error or login-required
 * status. If neither applies, the menu's source object is stored as JSON in the view model and the
 * app navigates to the matching detail screen. The shared UI state is cleared when the view is
 * destroyed and when the screen turns off.
 */
package com.valrato.modules.tv.features.setting

import android.content.ComponentName
import android.content.Intent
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
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.BuildConfig
import com.valrato.modules.tv.R
import com.valrato.modules.tv.getAppVersion
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.databinding.SettingFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.mappingId
import com.valrato.modules.tv.handler.OnOffScreenHandler
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class SettingFragment : Hilt_SettingFragment() {

    @Inject
    lateinit var platform: Platform
    private var binding: SettingFragmentBinding? = null
    /**
     * Non-null view of the inner menu layout, reached through the fragment binding's root. Because
     * of the !! it throws if read before onCreateView or after onDestroyView, so it may only be
     * used while the view exists.
     */
    private val getBinding: SettingMenuViewGroupBinding get() = binding?.root?.viewBinding()!!
    /**
     * Cached from the last successful menu state in handleSettingMenu. The account-information
     * entry previews it, or asks the user to log in when it is still null.
     */
    private var userInfor: UserInfor? = null
    /**
     * Holds the device payload from the last device-token event; it stays null when the response
     * has no data.
     */
    private var deviceData: V3DeviceToken.DeviceData? = null
    /**
     * Server menu object behind the most recently focused entry. Async results such as the
     * user-profile list read its title for their header, so it must be set before those results
     * arrive.
     */
    private var selectedMenu: V3SettingMenu.Data.Menu? = null

    /**
     * idRequireSelected carries a menu id to focus automatically once the menu is ready; an empty
     * value means nothing is preselected.
     */
    val navArgs: SettingFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so getBinding and the handlers can reach views until onDestroyView
        // releases it.
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is scoped to the setting_nav graph and outlives this view. Its UI state
        // is cleared here, before the binding is dropped, so a recreated view starts from a fresh
        // state.
        viewModel.resetUIState()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Scoped to the setting_nav navigation graph, so the detail screens opened from here share
     * this instance and its stored menu object.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    /**
     * The steps run in this order. Collectors start first so no emission is missed. Menu providers
     * are created before the listener is attached through menuProvider. The menu request comes
     * last, so its result finds the providers and listener in place.
     */
    private fun initialize() {
        launchStateCollectors()
        registerDialogResultListener()
        setupMenuProviders()
        setupMenuListener()
        requestSettingMenu()
        setupOnOffScreenHandler()
    }

    /**
     * Created once per fragment instance rather than per view. It needs an attached context, which
     * holds because it is first read in onViewCreated.
     */
    private val onOffScreenHandlerLazy: Lazy<OnOffScreenHandler> =
        lazy {
            createOnOffScreenHandler(this)
        }

    private fun setupOnOffScreenHandler() {
        val onOffScreenHandler = getOnOffScreenHandler()
        // onViewCreated runs again for each new view, so the same handler is registered with each
        // new view lifecycle and its callback is replaced each time.
        viewLifecycleOwner.lifecycle.addObserver(onOffScreenHandler)
        onOffScreenHandler.callback = (object : OnOffScreenHandler.Callback {
            override fun onScreenOn() {
            }

            override fun onScreenOff() {
                // When the screen turns off, the shared UI state is cleared so stale loading or
                // result state is not shown when the screen comes back.
                viewModel.resetUIState()
            }

        })
        onOffScreenHandler.start()
    }

    private fun getOnOffScreenHandler(): OnOffScreenHandler {
        return onOffScreenHandlerLazy.value
    }

    private fun createOnOffScreenHandler(fragment: SettingFragment): OnOffScreenHandler {
        return OnOffScreenHandler(fragment.requireContext())
    }

    private fun setupMenuListener() {
        // The null-safe call means no listener is attached if the providers were not set up
        // beforehand.
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onReadyMenu() {
                // The preselection runs at most once while the view model lives: the processed
                // flag survives view recreation and stops focus jumping back after the user
                // returns from a detail screen.
                if (navArgs.idRequireSelected.isNotEmpty() && !viewModel.processedSelectedMenu()) {
                    // If the id is not in the list, indexOfFirst gives -1 and takeIf drops it. The
                    // flag is then not saved, so a later onReadyMenu can try again. For example,
                    // if the id sits at index 2, position 2 gets focus and the flag becomes true.
                    menuProvider
                        ?.currentMenus()
                        ?.indexOfFirst { menu -> menu.id == navArgs.idRequireSelected }
                        ?.takeIf { indexFound -> indexFound >= 0 }
                        ?.also { indexNeedSelected ->
                            viewModel.saveProcessedSelectedMenu(true)
                            menuProvider?.currentRequest()?.vgvMenu?.setSelectedPosition(
                                indexNeedSelected
                            )
                        }
                }
            }

            override fun onPreSelectedMenu(position: Int, menu: Menu.Infor?) {
                // Clears the preview pane while focus is moving, so the previous entry's details
                // do not stay visible until the new entry is handled.
                menuPreviewProvider?.bindMenu(emptyList(), "", true)
            }

            override fun onSelectedMenu(position: Int, menu: Menu.Infor) {
                // Stored before the branch so the async handlers triggered below can take their
                // header title from it.
                selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                // Each branch either fills the preview right away from data already held (cached
                // user, menu extra data, preferences) or starts a request whose result is rendered
                // later by a state collector.
                when (menu.id) {
                    "SETTING_ID_ACCOUNT_INFORMATION" -> {
                        // userInfor is only set after a successful menu load, so before that the
                        // user is asked to log in.
                        userInfor?.also {
                            bindUserInfor(
                                provider = menuPreviewProvider,
                                userInfor = it,
                                headerTitle = selectedMenu?.title.orEmpty().ifEmpty { "Thông tin tài khoản" },
                                showForeground = true
                            )
                        } ?: showRequiredLogin()
                    }

                    "SETTING_ID_USER_PROFILE" -> {
                        // Only starts the request; handleUserProfilesState renders the result into
                        // the preview.
                        requestUserProfile()
                    }

                    "SETTING_ID_DEVICES" -> {
                        // The result arrives through handleDeviceTokenEvent, which binds the
                        // devices or shows the error or login state.
                        requestDeviceToken()
                    }

                    "SETTING_ID_DEVICES_PAIRING" -> {
                        if (sharedPreferences.userLogin()) {
                            val selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                            // One preference value drives the whole preview. Only the sub-entry
                            // with id allow_device_linking gets a switch showing that value, and
                            // it is always checked. Every other row's checked state copies the
                            // value. With pairing off, for example, the linking row shows a switch
                            // that is off but checked, and the other rows are unchecked.
                            val isOpenPairingDevice = sharedPreferences.enableCastPairing()
                            val listExtraMenu = buildList {
                                selectedMenu?.extraData?.forEach { sub ->
                                    this@buildList.add(
                                        Menu.Infor(
                                            id = "",
                                            title = sub.title,
                                            subTitle = "",
                                            typeInList = Menu.Infor.TypeInList.FocusableInPreview,
                                            switchComponent = if (sub.id == "allow_device_linking") {
                                                Menu.Infor.SwitchComponent(isOpenPairingDevice)
                                            } else {
                                                null
                                            },
                                            checked = if (sub.id == "allow_device_linking") {
                                                true
                                            } else {
                                                isOpenPairingDevice
                                            },
                                        )
                                    )
                                }
                            }
                            menuPreviewProvider?.bindMenu(
                                menus = listExtraMenu,
                                headerTitle = selectedMenu?.title.orEmpty().ifEmpty { "Liên kết thiết bị" },
                                showForeground = true
                            )
                        } else {
                            showRequiredLogin()
                        }
                    }

                    "SETTING_ID_MANAGEMENT_PAYMENT_AND_PACKAGE" -> {
                        if (sharedPreferences.userLogin()) {
                            val selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                            // Each server sub-entry becomes a focusable row that keeps its server
                            // id.
                            val listExtraMenu = buildList {
                                selectedMenu?.extraData?.forEach { sub ->
                                    this@buildList.add(
                                        Menu.Infor(
                                            id = sub.id,
                                            title = sub.title,
                                            subTitle = "",
                                            typeInList = Menu.Infor.TypeInList.Focusable,
                                        )
                                    )
                                }
                            }
                            menuPreviewProvider?.bindMenu(
                                menus = listExtraMenu,
                                headerTitle = selectedMenu?.title.orEmpty().ifEmpty { "Quản lý thanh toán và gói" },
                                showForeground = true
                            )
                        } else {
                            showRequiredLogin()
                        }
                    }

                    "SETTING_ID_VOUCHER" -> {
                        if (sharedPreferences.userLogin()) {
                            menuPreviewProvider?.bindMenu(
                                menus = listOf(
                                    Menu.Infor(
                                        id = "",
                                        title = "Nhấn phím OK trên điều khiển để nhập mã",
                                        subTitle = "",
                                        typeInList = Menu.Infor.TypeInList.PreviewTitle
                                    )
                                ),
                                headerTitle = "",
                                showForeground = true
                            )
                            // The row is bound with the foreground shown and then hidden straight
                            // away, so the prompt row is left uncovered.
                            menuPreviewProvider?.hideForeground()
                        } else {
                            showRequiredLogin()
                        }
                    }

                    "SETTING_ID_HELP" -> {
                        val selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                        // Flattens a two-level tree. Each group adds a Title row, then one
                        // Focusable row per child, then a LineMedium separator. For example,
                        // groups with 3 and 1 children produce 2 + 4 + 2 = 8 rows.
                        val listExtraMenu = buildList {
                            selectedMenu?.extraData?.forEach { subListMenu ->
                                add(
                                    Menu.Infor(
                                        id = subListMenu.id,
                                        title = subListMenu.title,
                                        subTitle = "",
                                        typeInList = Menu.Infor.TypeInList.Title,
                                    )
                                )
                                subListMenu.extraData.forEach { subSubListMenu ->
                                    add(
                                        Menu.Infor(
                                            id = subSubListMenu.id,
                                            title = subSubListMenu.title,
                                            subTitle = "",
                                            typeInList = Menu.Infor.TypeInList.Focusable
                                        )
                                    )
                                }
                                add(
                                    Menu.Infor(
                                        id = "",
                                        title = "",
                                        subTitle = "",
                                        typeInList = Menu.Infor.TypeInList.LineMedium
                                    )
                                )
                            }
                        }
                        menuPreviewProvider?.bindMenu(
                            menus = listExtraMenu,
                            headerTitle = selectedMenu?.title.orEmpty().ifEmpty { "Thông tin và trợ giúp" },
                            showForeground = true
                        )
                    }

                    "SETTING_ID_OPTIONAL_APP_AND_SERVICE" -> {
                        if (sharedPreferences.userLogin()) {
                            val selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                            // The three switch states are read once before the rows are built.
                            // Whether IPTV mode is on defaults to whether the platform supports
                            // it.
                            val openLiveTV = sharedPreferences.openLiveTVWhenLaunchBox()
                            val iptvMode =
                                sharedPreferences.isIptvMode(with(Utils) { platform.isSupportIPTVMode() })
                            val fastChannelChange = sharedPreferences.settingEnableFastChangeChange()
                            val listExtraMenu = buildList {
                                selectedMenu?.extraData?.forEach { sub ->
                                    val subId = mappingId(sub.id)
                                    this@buildList.add(
                                        Menu.Infor(
                                            id = subId,
                                            title = sub.title,
                                            subTitle = "",
                                            typeInList = Menu.Infor.TypeInList.Focusable,
                                            switchComponent = when (subId) {
                                                "SETTING_ID_IPTV_MODE" -> {
                                                    Menu.Infor.SwitchComponent(enable = iptvMode)
                                                }

                                                "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX" -> {
                                                    Menu.Infor.SwitchComponent(enable = openLiveTV)
                                                }

                                                "SETTING_ID_FAST_CHANNEL_CHANGE" -> {
                                                    Menu.Infor.SwitchComponent(enable = fastChannelChange)
                                                }

                                                else -> null
                                            }
                                        )
                                    )
                                }
                            }
                            menuPreviewProvider?.bindMenu(
                                menus = listExtraMenu,
                                headerTitle = selectedMenu?.title.orEmpty().ifEmpty { getString(R.string.setting_optional_application_and_service_text_title) },
                                showForeground = true
                            )
                        } else {
                            showRequiredLogin()
                        }
                    }

                    "SETTING_ID_APP_INFORMATION" -> {
                        val selectedMenu = menu.objectToConvert as? V3SettingMenu.Data.Menu
                        // The first bind leaves out the update-status row. handleAppVersion or
                        // handleAppsInformation may later rebind this pane with a "newest version"
                        // row.
                        menuPreviewProvider?.bindMenu(
                            menus = createAppInforPreviewMenus(
                                platform = platform,
                                descriptionAppUpdate = null,
                                gotoStore = Menu.Infor(
                                    id = "SETTING_ID_FIRMWARE_UPDATE",
                                    title = getString(R.string.setting_software_information_text_update),
                                    subTitle = "",
                                    typeInList = Menu.Infor.TypeInList.FocusableInPreview,
                                )
                            ),
                            headerTitle = selectedMenu?.title.orEmpty()
                                .ifEmpty { getString(R.string.setting_software_information_text_software_information) },
                            showForeground = true
                        )
                        // On a Tv platform the foreground is hidden so the preview stays
                        // uncovered; on other platforms it stays shown.
                        if (platform is Tv) menuPreviewProvider?.hideForeground()
                    }

                    else -> {
                        // Entries with no known id get an empty preview.
                        menuPreviewProvider?.bindMenu(emptyList(), "", true)
                    }
                }
            }

            override fun onClickedMenu(position: Int, menu: Menu.Infor) {
                // The order of the checks matters. A preview in error state takes priority and
                // re-runs onSelectedMenu to retry the load, except for the system-settings entry,
                // which needs no loaded data. Login is checked next. Only after both checks pass
                // is the menu object stored.
                when {
                    hasSomeErrors(menuPreviewProvider) && menu.id != "SETTING_ID_SETTING" -> {
                        onSelectedMenu(position, menu)
                        return
                    }

                    hasRequiredLogin(menuPreviewProvider) -> {
                        navigateToLogin()
                        return
                    }

                    else -> {
                        // The source object is serialized with Gson and kept in the
                        // nav-graph-scoped view model, so the destination opened below can read
                        // it.
                        val objectToConvert = Gson().toJson(menu.objectToConvert)
                        viewModel.saveConvertObjectInMenuInfor(objectToConvert)
                    }
                }
                // Runs only on the path that reaches navigation; the two early returns above skip
                // it.
                trackingProxy.updateSubMenuId(menu.title)
                when (menu.id) {
                    "SETTING_ID_ACCOUNT_INFORMATION" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToAccountInforFragment())
                    }

                    "SETTING_ID_DEVICES" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToDeviceTokenFragment())
                    }

                    "SETTING_ID_DEVICES_PAIRING" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToPairingDeviceFragment())
                    }

                    "SETTING_ID_SETTING" -> {
                        // This entry opens the system settings app instead of navigating inside
                        // this graph.
                        openSystemSettings()
                    }

                    "SETTING_ID_HELP" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToInforAndHelpFragment())
                    }

                    "SETTING_ID_OPTIONAL_APP_AND_SERVICE" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToOptionalApplicationAndServiceFragment())
                    }

                    "SETTING_ID_USER_PROFILE" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToAccountProfileNav())
                    }

                    "SETTING_ID_MANAGEMENT_PAYMENT_AND_PACKAGE" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToPaymentsAndPackagesFragment())
                    }

                    "SETTING_ID_VOUCHER" -> {
                        findNavController()
                            .navigateSafe(SettingFragmentDirections.actionSettingFragmentToVoucherFragment())
                    }

                    "SETTING_ID_APP_INFORMATION" -> {
                        // Only Box platforms open the software-information screen; on other
                        // platforms the click does nothing beyond the tracking update above.
                        if (platform is Box) findNavController().navigateSafe(
                            SettingFragmentDirections.actionSettingFragmentToSoftwareInformationFragment()
                        )
                    }
                }
            }
        })
    }

    private fun setupMenuProviders() {
        // The first request drives the main menu list; the second adds a foreground view that the
        // preview pane shows or hides.
        initMenuProviders(
            MenuProvider.Request(
                getBinding.tvTitleMenu,
                getBinding.vgvMenu,
                platform = platform
            ),
            MenuProvider.Request(
                getBinding.tvTitlePreview,
                getBinding.vgvPreview,
                getBinding.vForegroundPreview,
                platform
            )
        )
    }

    private fun openSystemSettings() {
        try {
            val pm = requireActivity().packageManager
            // Prefers the package's own launch intent. If the package declares none, it falls back
            // to an explicit main-settings component.
            var launchIntent = pm?.getLaunchIntentForPackage("com.android.tv.settings")
            if (launchIntent == null) {
                launchIntent = Intent.makeMainActivity(
                    ComponentName(
                        "com.android.tv.settings",
                        "com.android.tv.settings.MainSettings"
                    )
                )
            }
            // The two flags are separate single bits, so adding them gives the same value as
            // combining them with or.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            requireActivity().startActivity(launchIntent)
        } catch (e: Exception) {
            Toast.makeText(
                requireActivity(),
                requireActivity().getString(R.string.text_application_not_found),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun registerDialogResultListener() {
        // Listens for results posted under the DialogRequestKey request key. It reads the key of
        // the dialog that produced the result and acts only when DialogResult is true.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            bundle.getString("DialogRequestKeyForBack", "")
            val requestKeyCurrent = bundle.getString("DialogRequestKey", "")
            if (bundle.getBoolean("DialogResult", false)) {
                when (requestKeyCurrent) {
                    "DialogActionBackRequestKey" -> {
                    }
                }
            }
        }
    }

    private fun launchStateCollectors() {
        // Two separate coroutines are needed because the menu state and the account-profile state
        // come from different flows. repeatOnLifecycle stops collection below STARTED and restarts
        // it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One emission can carry several sub-states. Each non-null one is handled in turn:
                // menu, device token, app information, then app version.
                viewModel.uiState.collect { state ->
                    state?.getSettingMenuUiState?.let { uiState ->
                        handleSettingMenu(uiState)
                    }
                    state?.v3DeviceTokenUiEvent?.let { uiEvent ->
                        handleDeviceTokenEvent(uiEvent)
                    }
                    state?.getAppsInformationUiState?.let { uiState ->
                        handleAppsInformation(uiState)
                    }
                    state?.getAppVersionUiState?.let { uiState ->
                        handleAppVersion(uiState)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The profile state is never null here, unlike the main state above, so only its
                // nested field is null-checked.
                viewModel.uiStateAccountProfile.uiState.collect { state ->
                    state.getUserProfilesUiState?.let { uiState ->
                        handleUserProfilesState(uiState)
                    }
                }
            }
        }
    }

    /**
     * Loading shows the spinner. A null or empty menu hands the main provider to the refresh path,
     * telling it whether the platform is a Box. Otherwise the menu is bound under a fixed title.
     */
    fun handleSettingMenu(state: AccountViewModel.GetSettingMenuUiState) {
        when {
            state.isLoading -> {
                Utils.show(getBinding.pbLoading.root)
            }

            (state.data?.data?.menu.isNullOrEmpty()) -> {
                Utils.hide(getBinding.pbLoading.root)
                menuProvider?.let { refreshDataWhenNullOrEmptyData(it, platform is Box) }
            }

            else -> {
                Utils.hide(getBinding.pbLoading.root)
                // Cached for the account-information preview in onSelectedMenu.
                userInfor = state.userInfo
                val title = "Cài đặt"
                bindSettingMenu(
                    provider = menuProvider,
                    settingMenus = state.data?.data?.menu ?: emptyList(),
                    headerTitle = title,
                    showForeground = false
                )
                trackingProxy.updateSubMenuId(title)
            }
        }
    }

    /**
     * The device preview is bound only when the response has at least one device. A null payload
     * or an empty device list both take the error-refresh path on the preview.
     */
    private fun handleDeviceTokenEvent(uiEvent: AccountViewModel.V3DeviceTokenUiEvent) {
        when {
            uiEvent.isLoading -> {
                Utils.show(getBinding.pbLoading.root)
            }

            else -> {
                Utils.hide(getBinding.pbLoading.root)
                when {
                    uiEvent.isRequiredLogin -> {
                        showRequiredLogin()
                    }

                    else -> {
                        deviceData = uiEvent.data?.data
                        deviceData?.takeIf { it.devices.isNotEmpty() }?.also { device ->
                            bindDeviceToken(
                                provider = menuPreviewProvider,
                                deviceToken = uiEvent.data!!,
                                headerTitle = device.title.ifEmpty { "Quản lý thiết bị" },
                                showForeground = true
                            )
                        } ?: run {
                            menuPreviewProvider?.let { refreshDataWhenHasSomeErrors(it) }
                        }
                    }
                }
            }
        }
    }

    /**
     * The login check comes before the empty check, so a logged-out response shows the login
     * prompt rather than the error view.
     */
    private fun handleUserProfilesState(state: AccountProfileUseCasesProxy.GetUserProfilesUiState) {
        when {
            state.isLoading -> {
                Utils.show(getBinding.pbLoading.root)
            }

            else -> {
                Utils.hide(getBinding.pbLoading.root)
                when {
                    state.isRequiredLogin -> {
                        showRequiredLogin()
                    }

                    state.userProfiles.isEmpty() -> {
                        menuPreviewProvider?.let { refreshDataWhenHasSomeErrors(it) }
                    }

                    else -> {
                        bindUserProfile(
                            provider = menuPreviewProvider,
                            userProfiles = checkAndAddUserProfileMenu(state.userProfiles.toMutableList()),
                            headerTitle = selectedMenu?.title.orEmpty().ifEmpty { "Quản lý hồ sơ" },
                            showForeground = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Loading is ignored. Otherwise it looks for the entry whose id equals the requested package
     * name. If that entry's upgrade version equals the installed version, it rebinds the
     * app-information preview with the "newest version" row. A missing entry or a different
     * version leaves the preview unchanged.
     */
    fun handleAppsInformation(state: AccountViewModel.GetAppsInformationUiState) {
        when {
            state.isLoading -> {

            }

            else -> {
                state.data.orEmpty().find { appInfor ->
                    appInfor.id == state.packageName
                }?.also { item ->
                    if (item.appUpgradeVersion == getAppVersion(context, state.packageName)) {
                        menuPreviewProvider?.bindMenu(
                            menus = createAppInforPreviewMenus(
                                platform = platform,
                                descriptionAppUpdate = Menu.Infor(
                                    id = "",
                                    title = getString(R.string.setting_software_information_text_fw_in_newest_version),
                                    subTitle = "",
                                    typeInList = Menu.Infor.TypeInList.PreviewTitle
                                ),
                                gotoStore = Menu.Infor(
                                    id = "SETTING_ID_FIRMWARE_UPDATE",
                                    title = getString(R.string.setting_software_information_text_update),
                                    subTitle = "",
                                    typeInList = Menu.Infor.TypeInList.FocusableInPreview
                                )
                            ),
                            headerTitle = getString(R.string.setting_software_information_text_software_information),
                            showForeground = true
                        )
                    }
                }
            }
        }
    }

    /**
     * Loading, error and missing data all leave the preview as it is.
     */
    fun handleAppVersion(uiState: AccountViewModel.AppVersionUiState) {
        if (uiState.isLoading || uiState.isError) return
        val appVersion = uiState.data ?: return
        // A newer version is available, so the "newest version" preview is not shown
        if ((appVersion.versionCode.toIntOrNull() ?: -1) > BuildConfig.APP_VERSION_CODE) return
        menuPreviewProvider?.bindMenu(
            menus = createAppInforPreviewMenus(
                platform = platform,
                descriptionAppUpdate = Menu.Infor(
                    id = "",
                    title = getString(R.string.setting_software_information_text_fw_in_newest_version),
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.PreviewTitle
                ),
                gotoStore = Menu.Infor(
                    id = "SETTING_ID_FIRMWARE_UPDATE",
                    title = getString(R.string.setting_software_information_text_update),
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.FocusableInPreview
                )
            ),
            headerTitle = getString(R.string.setting_software_information_text_software_information),
            showForeground = true
        )
        // The foreground is hidden after the bind, so the version preview stays uncovered on every
        // platform, not only on Tv as in the first app-information bind.
        menuPreviewProvider?.hideForeground()
    }

    /**
     * The view model answers through v3DeviceTokenUiEvent, which handleDeviceTokenEvent picks up.
     */
    private fun requestDeviceToken() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.V3GetDeviceToken)
    }

    /**
     * Sent through the account view model; the answer comes back on uiStateAccountProfile, not on
     * the main uiState.
     */
    private fun requestUserProfile() {
        viewModel.onUiEvent(AccountProfileUseCasesProxy.UiEvent.GetUserProfile)
    }

    fun requestAppInformation() {
        // Without an attached activity the package name becomes empty, and handleAppsInformation
        // then matches on the empty id.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppInformation(activity?.packageName.orEmpty(), false, false))
    }

    fun requestAppVersion() {
        // The answer arrives as getAppVersionUiState and is compared with the build's version code
        // in handleAppVersion.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppVersion)
    }

    /**
     * Starts the menu load. handleSettingMenu binds the result, and the provider then signals
     * onReadyMenu, where any requested preselection is applied.
     */
    fun requestSettingMenu() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetSettingMenu)
    }

}
