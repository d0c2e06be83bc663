/*
 * Shows a settings menu of optional applications and services. The menu is built from JSON menu
 * data held by a nav-graph-scoped AccountViewModel, and a preview pane describes whichever row has
 * focus. A click either flips a locally stored switch, asks the view model to change between IPTV
 * and OTT, or starts a user/password check for the supervise-children screen. The view model's
 * answers arrive through uiState and are applied by the two handle*State methods, while dialog
 * outcomes return as fragment results. Each toggle or mode change is then reported through
 * sendSettingTracking2.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.databinding.SettingOptionalApplicationAndServiceFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.mappingId
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isSupportIPTVMode
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OptionalApplicationAndServiceFragment : Hilt_OptionalApplicationAndServiceFragment() {
    @Inject
    lateinit var platform: Platform
    private var binding: SettingOptionalApplicationAndServiceFragmentBinding? = null

    /**
     * Scoped to the setting_nav graph, so every destination in that graph shares this
     * AccountViewModel instance and its uiState.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    /**
     * Built on first access, and that access happens only from click, dialog and uiState
     * callbacks, so sharedPreferences is read then and not while the fragment is being
     * constructed.
     */
    private val userPassManagementProvider = lazy {
        UserPassManagementProviderImp(
            screen = UserPassManagementProvider.Screen.OPTIONAL_APPLICATION_AND_SERVICE,
            sharedPreferences = sharedPreferences,
        )
    }
    private val settingTrackingProxy = lazy {
        // The refresh callbacks hand back the fragment's current sharedPreferences, trackingInfor
        // and trackingProxy each time the proxy asks, rather than values captured once.
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@OptionalApplicationAndServiceFragment.sharedPreferences
                override fun trackingInfor() = this@OptionalApplicationAndServiceFragment.trackingInfor
                override fun trackingProxy() = this@OptionalApplicationAndServiceFragment.trackingProxy
            })
        }
    }

    private val _userPassManagementProvider: UserPassManagementProvider
        get() = userPassManagementProvider.value
    private val _settingTrackingProxy: SettingTrackingProxy
        get() = settingTrackingProxy.value

    /**
     * observeUiState and the dialog listener are set up first. setupMenuProviders then runs before
     * setupMenuListener and bindData, which reach the menu only through menuProvider?. and do
     * nothing while it is null.
     */
    private fun setupViews() {
        observeUiState()
        registerDialogResultListener()
        setupMenuProviders()
        setupMenuListener()
        bindData()
    }

    private fun setupMenuProviders() {
        // Two menus share one layout: the left list of rows and a preview list with its own title
        // and a foreground view that the preview branches below can hide.
        initMenuProviders(
            menuAdapterRequest = MenuProvider.Request(
                getBinding().tvTitleMenu,
                getBinding().vgvMenu
            ),
            menuAdapterPreviewRequest = MenuProvider.Request(
                getBinding().tvTitlePreview,
                getBinding().vgvPreview,
                getBinding().vForegroundPreview
            )
        )
    }

    private fun setupMenuListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onClickedMenu(
                position: Int,
                data: Menu.Infor,
            ) {
                // Only the four mapped ids react to a click; any other id, such as an unmapped
                // row, is ignored.
                when (data.id) {
                    "SETTING_ID_FAST_CHANNEL_CHANGE" -> {
                        val settingType = getString(R.string.setting_fast_channel_change)
                        try {
                            // The stored value is flipped, the menu is rebuilt so the switch shows
                            // it, and the new value is reported as a success. If any step throws,
                            // the value read back from storage is reported as a failure instead.
                            sharedPreferences.saveSettingEnableFastChangeChange(!sharedPreferences.settingEnableFastChangeChange())
                            bindData()
                            sendSettingTracking2(sharedPreferences.settingEnableFastChangeChange(), settingType, true)
                        } catch (e: Exception) {
                            sendSettingTracking2(sharedPreferences.settingEnableFastChangeChange(), settingType, false)
                        }
                    }

                    "SETTING_ID_SUPERVISE_CHILDREN" -> {
                        // No state changes here; the answer arrives later as
                        // userPassManagementCheckUiState.
                        checkUserPassManagement()
                    }

                    "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX" -> {
                        // The new value is the inverse of the switch shown on the clicked row, not
                        // of the stored value. A row without a switch counts as off, so it saves
                        // true.
                        sharedPreferences.saveOpenLiveTVWhenLaunchBox(!(data.switchComponent?.enable ?: false))
                        bindData()
                        sendSettingTracking2(
                            flags = sharedPreferences.openLiveTVWhenLaunchBox(),
                            settingName = data.title,
                            isSuccess = true
                        )
                    }

                    "SETTING_ID_IPTV_MODE" -> {
                        // Requests the opposite of the current mode: while in IPTV mode it asks
                        // for "OTT", otherwise for "IPTV". Storage is updated only later, in
                        // handleQualityChannelState, when the reply has code 1.
                        viewModel.onUiEvent(
                            uiEvent = AccountViewModel.UiEvent.UpdateConfigQualityChannel(
                                qualityChannelType = (if (sharedPreferences.isIptvMode(platform.isSupportIPTVMode())) "OTT" else "IPTV")
                            )
                        )
                    }
                }
            }

            override fun onSelectedMenu(
                position: Int,
                data: Menu.Infor,
            ) {
                // Focus only updates the preview list. Switch rows show an on/off line plus a
                // description, supervise children shows a description alone, and any other id
                // clears the preview but leaves its foreground as it was.
                when (data.id) {
                    "SETTING_ID_FAST_CHANNEL_CHANGE" -> {
                        // Example: focusing the IPTV row whose switch is enabled shows one row
                        // titled with setting_mode_on and subtitled with the IPTV description.
                        menuPreviewProvider?.bindMenu(
                            buildPreviewMenu(
                                isEnable = data.switchComponent?.enable == true,
                                description = getString(R.string.setting_fast_channel_change_description)
                            ),
                            "",
                            true,
                        )
                        menuPreviewProvider?.hideForeground()
                    }

                    "SETTING_ID_SUPERVISE_CHILDREN" -> {
                        menuPreviewProvider?.bindMenu(
                            listOf(
                                Menu.Infor(
                                    id = "",
                                    title = getString(R.string.setting_lock_children_description),
                                    subTitle = "",
                                    typeInList = Menu.Infor.TypeInList.PreviewTitle,
                                )
                            ),
                            "",
                            true,
                        )
                        menuPreviewProvider?.hideForeground()
                    }

                    "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX" -> {
                        menuPreviewProvider?.bindMenu(
                            buildPreviewMenu(
                                isEnable = data.switchComponent?.enable == true,
                                description = getString(R.string.setting_open_live_when_boot_box_description)
                            ),
                            "",
                            true,
                        )
                        menuPreviewProvider?.hideForeground()
                    }

                    "SETTING_ID_IPTV_MODE" -> {
                        menuPreviewProvider?.bindMenu(
                            buildPreviewMenu(
                                isEnable = data.switchComponent?.enable == true,
                                description = getString(R.string.setting_iptv_mode_description)
                            ),
                            "",
                            true,
                        )

                        menuPreviewProvider?.hideForeground()
                    }

                    else -> {
                        menuPreviewProvider?.bindMenu(
                            listOf(),
                            "",
                            true,
                        )
                    }
                }
            }
        })
    }

    /**
     * Always yields a one-item list, so the preview for a switch row is that single on/off row.
     */
    private fun buildPreviewMenu(
        isEnable: Boolean,
        description: String,
    ) = buildList {
        add(
            Menu.Infor(
                id = "",
                subTitle = description,
                title = getString(if (isEnable) R.string.setting_mode_on else R.string.setting_mode_off),
                typeInList = Menu.Infor.TypeInList.PreviewEnableFeature,
            )
        )
    }

    fun registerDialogResultListener() {
        // Handles results posted under "DialogRequestKey". On confirm, a back action from the
        // required-login dialog goes home and the warning dialog's key reruns the password check.
        // The key is then also handed to the user/password provider. On a non-confirm, only the
        // required-login key leads home.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val dialogRequestKey = bundle.getString("DialogRequestKey", "")
            val dialogRequestKeyForBack = bundle.getString("DialogRequestKeyForBack", "")
            val isConfirmed = bundle.getBoolean("DialogResult", false)

            when {
                isConfirmed -> {
                    when (dialogRequestKey) {
                        "DialogActionBackRequestKey" -> {
                            if (dialogRequestKeyForBack == "REQUEST_KEY_REQUIRED_LOGIN") navigateToHome()
                        }
                        "REQUEST_KEY_CHECK_PASSWORD_MANAGER" -> checkUserPassManagement()
                        else -> {
                        }
                    }

                    _userPassManagementProvider.checkResultsFragmentOrDialog(
                        parentFragment?.findNavController(),
                        findNavController(),
                        dialogRequestKey,
                        ::registerConfirmPasswordListener,
                    )
                }

                else -> {
                    when (dialogRequestKey) {
                        "REQUEST_KEY_REQUIRED_LOGIN" -> navigateToHome()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun registerConfirmPasswordListener() {
        // Clearing first leaves a single listener for the key however often the provider asks for
        // it. Only a confirmed result opens the supervise-children screen; a missing or false
        // "Result" does nothing.
        clearFragmentResultListener("ConfirmPasswordDialog")
        setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
            val isConfirmed = bundle.getBoolean("Result", false)
            if (isConfirmed) {
                findNavController().navigateSafe(
                    OptionalApplicationAndServiceFragmentDirections.actionOptionalApplicationAndServiceFragmentToSuperviseChildrenFragment()
                )
            }
        }
    }

    private fun bindData() {
        // The menu JSON is parsed into at most one V3SettingMenu.Data.Menu. A null result or a
        // parse exception leaves settingMenu null, so no rows are bound and only the fallback
        // title appears.
        val menuInforJson = viewModel.convertObjectInMenuInfor()
        val currentMenu = ArrayList<Menu.Infor>()
        val settingMenu = mutableListOf<V3SettingMenu.Data.Menu>().apply {
            try {
                Gson().fromJson<V3SettingMenu.Data.Menu>(
                    menuInforJson, V3SettingMenu.Data.Menu::class.java
                )?.let {
                    add(it)
                }
            } catch (e: Exception) {
                // Unreadable menu data leaves the menu empty
            }
        }.firstOrNull()

        // These stored values are read once per bind, so bindData must be called again after any
        // of them changes, as the click and result handlers do.
        val isOpenLiveTVWhenLaunchBox = sharedPreferences.openLiveTVWhenLaunchBox()
        val isIptvMode = sharedPreferences.isIptvMode(platform.isSupportIPTVMode())
        val isEnableFastChangeChange = sharedPreferences.settingEnableFastChangeChange()

        // Each extraData entry becomes a focusable row whose id comes from mappingId. Only the
        // three toggle ids get a switch; supervise children and unknown ids get none.
        settingMenu?.extraData?.map {
            val id = mappingId(it.id)
            currentMenu.add(
                Menu.Infor(
                    id = id,
                    title = it.title,
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.Focusable,
                    switchComponent = when (id) {
                        "SETTING_ID_FAST_CHANNEL_CHANGE" -> Menu.Infor.SwitchComponent(isEnableFastChangeChange)
                        "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX" -> Menu.Infor.SwitchComponent(isOpenLiveTVWhenLaunchBox)
                        "SETTING_ID_IPTV_MODE" -> Menu.Infor.SwitchComponent(isIptvMode)
                        else -> null
                    }
                )
            )
        }

        // A null or empty server title falls back to the string resource. The same title is then
        // sent to trackingProxy as the sub-menu id, so both always match.
        menuProvider?.bindMenu(
            currentMenu,
            settingMenu?.title?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.setting_optional_application_and_service_text_title),
            false,
        )

        trackingProxy.updateSubMenuId(
            settingMenu?.title?.takeIf { it.isNotEmpty() }
                ?: getString(R.string.setting_optional_application_and_service_text_title),
        )
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts on each return
            // to STARTED. Both sub-states of one emission are checked in turn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    it?.updateConfigQualityChannelUiState?.let(::handleQualityChannelState)
                    it?.userPassManagementCheckUiState?.let(::handleUserPassManagementCheckState)
                }
            }
        }
    }

    fun checkUserPassManagement() {
        viewModel.onUiEvent(
            uiEvent = AccountViewModel.UiEvent.UserPassManagementCheck
        )
    }

    /**
     * While loading it only shows the progress bar. Once finished it resets the view model state
     * and hides the bar, then acts on data if present.
     */
    fun handleQualityChannelState(state: AccountViewModel.UpdateConfigQualityChannelUiState): Unit? {
        if (state.isLoading) {
            return getBinding().pbLoading.root.show()
        }
        viewModel.resetUIState()
        getBinding().pbLoading.root.hide()

        return state.data?.let {
            // Example: from OTT, the click asks for "IPTV"; a reply with code 1 and
            // currentQualityChannelType "IPTV" stores IPTV mode true, rebinds, and tracks itemId
            // "1" with "Success". Any other code leaves storage unchanged and tracks the unchanged
            // mode as "Fail".
            if (it.code == 1) {
                sharedPreferences.setIptvMode(state.currentQualityChannelType == "IPTV")
                bindData()
            }

            val isIptvMode = sharedPreferences.isIptvMode(platform.isSupportIPTVMode())
            val settingType = getString(R.string.setting_iptv_mode)

            sendSettingTracking2(isIptvMode, settingType, it.code == 1)
        }
    }

    /**
     * Loading and resetting work as in handleQualityChannelState. A required login shows a dialog
     * whose outcome returns to registerDialogResultListener.
     */
    fun handleUserPassManagementCheckState(state: AccountViewModel.UserPassManagementCheckUiState) {
        if (state.isLoading) {
            getBinding().pbLoading.root.show()
            return
        }
        viewModel.resetUIState()
        getBinding().pbLoading.root.hide()

        if (state.requireLogin) {
            showRequiredLoginDialog(requestKey = "REQUEST_KEY_REQUIRED_LOGIN")
        } else {
            // With data present, the provider chooses the next step from userPassManagementType.
            // It receives the listener registration and a fallback that opens the full
            // confirm-password screen with popUpId set to this fragment.
            state.data?.data?.let {
                _userPassManagementProvider.checkUserPassManagementType(
                    parentFragment?.findNavController(),
                    findNavController(),
                    it.userPassManagementType,
                    ::registerConfirmPasswordListener,
                    {
                        findNavController().navigateSafe(
                            WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                                checkPassType = "login_check_pass",
                                popUpId = R.id.optionalApplicationAndServiceFragment
                            )
                        )
                    },
                )
            } ?: run {
                // Without data a warning dialog is shown. Confirming it posts
                // REQUEST_KEY_CHECK_PASSWORD_MANAGER, which makes registerDialogResultListener run
                // the check again, so the user can retry as often as they confirm.
                navigateToWarningDialogWhenHasSomeErrors(
                    requestKey = "REQUEST_KEY_CHECK_PASSWORD_MANAGER",
                    errorMessage = state.message.orEmpty(),
                )
            }
        }
    }

    fun sendSettingTracking2(
        flags: Boolean,
        settingName: String,
        isSuccess: Boolean,
    ) {
        // Booleans become tracking strings: flags true gives itemId "1", false gives "0", and
        // isSuccess chooses between "Success" and "Fail".
        _settingTrackingProxy.sendSettingTracking(
            itemId = if (flags) "1" else "0",
            itemName = settingName,
            status = if (isSuccess) "Success" else "Fail",
        )
    }

    private fun getBinding(): SettingMenuViewGroupBinding {
        // Derived from binding.root via viewBinding(). The !! throws if called while binding is
        // null, meaning before onCreateView or after onDestroyView.
        return binding?.root?.viewBinding()!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingOptionalApplicationAndServiceFragmentBinding.inflate(inflater, container, false)
        // The view handed to the fragment is the root of the menu view-group binding obtained
        // through getBinding(), not binding.root itself.
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means no view is held between onDestroyView and the next
        // onCreateView. Any getBinding() call in that gap throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
