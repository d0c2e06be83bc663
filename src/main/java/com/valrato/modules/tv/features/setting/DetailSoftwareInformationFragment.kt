/*
 * Shows the software-information settings screen: it asks the shared account view model for
 * firmware information, shows the result as preview menu rows, and starts a firmware download and
 * install through the upgrade handler. When the view is created, the fragment starts collecting UI
 * state, listens for dialog results, wires the two menu providers and their events, binds empty
 * menus and requests firmware info. Each firmware UI state is mapped to a FirmwareState, and
 * buildMenuItems turns that into Menu.Infor rows. Download-progress callbacks rebuild the rows the
 * same way. The last firmware with an available update is kept in firmwareInformation, so the
 * progress, success and click handlers can reuse it.
 */
package com.valrato.modules.tv.features.setting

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
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.databinding.SettingSoftwareInformationFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailSoftwareInformationFragment : Hilt_DetailSoftwareInformationFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: SettingSoftwareInformationFragmentBinding? = null
    /**
     * Scoped to the setting_nav graph, so other destinations in that graph share this view model
     * instance and its cached UI state.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    @Inject
    lateinit var platform: Platform

    /**
     * Assigned only when handleFirmwareState finds an update. It gates the "update now" click and
     * the download-success rebuild, and getCurrentVersion reads its version from here.
     */
    private var firmwareInformation: FirmwareInformation? = null

    /**
     * Each state selects one layout of preview rows in buildMenuItems. Downloading carries the
     * percentage shown next to the downloading label.
     */
    sealed interface FirmwareState {
        object Checking : FirmwareState
        data class Success(val version: String) : FirmwareState
        object NewestVersion : FirmwareState
        data class Downloading(val percentDownload: Int, val version: String) : FirmwareState
    }

    /**
     * Acts only on a positive result from the warning dialog opened with request key
     * "GetFirmwareInformation". Pressing that dialog's confirm button therefore retries the
     * firmware request, and every other key or a false result is ignored.
     */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("DialogResult", false)) {
            when (bundle.getString("DialogRequestKey", "")) {
                "GetFirmwareInformation" -> requestFirmwareInfo()
            }
        }
    }

    private fun setupViews() {
        // Collection starts before bindData sends the first request, so the loading state from
        // that request is observed.
        observeUiState()
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }

        // The menu providers must exist before the events listener and bindMenu calls below,
        // because those go through the nullable providers and are skipped when the providers are
        // null.
        initMenus()

        //events
        menuProvider?.apply {
            setEventsListener(object : MenuProvider.EventsListener {
                override fun onClickedMenu(type: Int, data: Menu.Infor) {
                    // Only the row built for the Success state has this id and the "update now"
                    // title, so clicks on any other row do nothing.
                    if (data.id == "SETTING_ID_FIRMWARE_UPDATE" && data.title ==
                        getString(R.string.setting_software_information_text_update_now) &&
                        firmwareInformation != null
                    ) {
                        // Re-runs the install flow for the stored firmware. The loader is shown
                        // right after the call and hidden by postAction when the handler finishes.
                        firmwareInformation?.let { firmware ->
                            installAppHandler.processFirmware(
                                isLiveTv = true,
                                firmware = firmware,
                                lifecycleOwner = viewLifecycleOwner,
                                uiListener = actionShowUiListener,
                                postAction = { Utils.hide(getBinding().pbLoading.root) }
                            )
                            Utils.show(getBinding().pbLoading.root)
                        }
                    }
                }

                override fun onSelectedMenu(type: Int, data: Menu.Infor) {
                    // Selecting any row clears the preview pane, because this screen puts all its
                    // content in the main menu.
                    menuPreviewProvider?.bindMenu(emptyList(), "", true)
                }
            })
        }
        bindData()
    }

    private fun initMenus() {
        initMenuProviders(
            MenuProvider.Request(
                getBinding().tvTitleMenu,
                getBinding().vgvMenu
            ),
            MenuProvider.Request(
                getBinding().tvTitlePreview,
                getBinding().vgvPreview,
                getBinding().vForegroundPreview
            )
        )
    }

    // There is no menu here
    private fun bindData() {
        // Shows only the header while the first request is in flight. Rows arrive later through
        // handleFirmwareState.
        menuProvider?.bindMenu(menus = emptyList(), headerTitle = getMenuTitle(), showForeground = false)
        menuPreviewProvider?.bindMenu(emptyList(), "", true)
        requestFirmwareInfo()
    }

    private fun requestFirmwareInfo() {
        // The result comes back asynchronously through uiState, not as a return value.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetFirmwareInformation)
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and restarted on each start, so a
            // repeated emission can re-run handleFirmwareState. Null states and states without
            // firmware information are skipped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state?.getFirmwareInformationUiState?.let { firmwareState ->
                        handleFirmwareState(firmwareState)
                    }
                }
            }
        }
    }


    /**
     * Loading shows the spinner and a "checking" row. Otherwise there are three outcomes: an
     * update is available, the version is already current, or there is no data and a warning
     * dialog opens.
     */
    private fun handleFirmwareState(state: AccountViewModel.GetFirmwareInformationUiState) {
        if (state.isLoading) {
            Utils.show(getBinding().pbLoading.root)
            menuProvider?.bindMenu(buildMenuItems(FirmwareState.Checking), getMenuTitle(), false)
        } else {
            Utils.hide(getBinding().pbLoading.root)
            // An update counts only when productId and version are both non-empty and the version
            // differs from the stored firmware value. For example, stored "1.2" and fetched "1.3"
            // take the download path, while fetched "1.2" shows the newest-version row.
            state.data?.let { firmware ->
                if (firmware.productId.isNotEmpty() && sharedPreferences.firmware() != firmware.version &&
                    firmware.version.isNotEmpty()
                ) {
                    // register download progress listener
                    installAppHandler.registerListenerDownloadProgressApp(
                        "FIRMWARE",
                        viewLifecycleOwner,
                        downloadProgressListener
                    )
                    // Must be assigned before the next call, because getCurrentVersion reads the
                    // version from this field when it builds the Downloading rows.
                    firmwareInformation = firmware

                    menuProvider?.bindMenu(
                        buildMenuItems(FirmwareState.Downloading(0, getCurrentVersion())),
                        getString(R.string.setting_software_information_text_update),
                        false
                    )

                    // The download starts automatically here, with isForceUpdate set to false. Its
                    // progress reaches downloadProgressListener, which was registered just above
                    // under the "FIRMWARE" key.
                    installAppHandler.processFirmware(
                        isLiveTv = true,
                        firmware = firmware,
                        lifecycleOwner = viewLifecycleOwner,
                        uiListener = actionShowUiListener,
                        isForceUpdate = false
                    )
                } else {
                    menuProvider?.bindMenu(
                        buildMenuItems(FirmwareState.NewestVersion),
                        getString(R.string.setting_software_information_text_update), false
                    )
                }
            } ?: run {
                Utils.hide(getBinding().pbLoading.root)
                // The request key makes the dialog's result come back to onDialogResult, which can
                // then retry the request.
                navigateToWarning(
                    message = state.errorMessage,
                    requestKey = "GetFirmwareInformation"
                )
            }
        }
    }

    /**
     * Each progress or completion callback rebuilds the whole row list rather than patching one
     * row.
     */
    private val downloadProgressListener = object : UpgradeAppHandler.OnShowProgressDownload {
        override fun installAppSuccess() {
        }

        override fun showError(message: String) {
        }

        override fun showProgress(value: Int) {
            // getString throws when the fragment is no longer attached, so late callbacks are
            // logged instead of crashing.
            try {
                menuProvider?.bindMenu(
                    buildMenuItems(FirmwareState.Downloading(value, getCurrentVersion())),
                    getString(R.string.setting_software_information_text_update),
                    false
                )
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }

        override fun downloadAppSuccess() {
            try {
                // Switches to the Success rows, which add the focusable "update now" item. This
                // only happens when a firmware record was stored by handleFirmwareState.
                if (firmwareInformation != null) {
                    val menuProvider = menuProvider
                    if (menuProvider != null) {
                        menuProvider.bindMenu(
                            buildMenuItems(FirmwareState.Success(getCurrentVersion())),
                            getString(R.string.setting_software_information_text_update),
                            false
                        )
                    }
                }
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }
    }

    /**
     * Uses the nullable context, so it returns an empty string instead of throwing when the
     * fragment is detached.
     */
    fun getMenuTitle(): String {
        return context?.getString(R.string.setting_software_information_text_update) ?: ""
    }

    /**
     * Builds a fresh list on every call. Every row except the "update now" button has an empty id.
     */
    private fun buildMenuItems(state: FirmwareState): List<Menu.Infor> {
        val items = ArrayList<Menu.Infor>()
        when (state) {
            is FirmwareState.Checking -> {
                items.add(
                    Menu.Infor(
                        id = "",
                        title = getString(R.string.setting_software_information_text_checking_version),
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.PreviewTitle
                    )
                )
            }

            is FirmwareState.Success -> {
                // Success and Downloading share the same two header rows, followed by a divider
                // row.
                addVersionItems(items, state.version)

                items.add(
                    Menu.Infor(
                        id = "",
                        title = "",
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.LineMedium
                    )
                )
                items.add(
                    Menu.Infor(
                        id = "SETTING_ID_FIRMWARE_UPDATE",
                        title = getString(R.string.setting_software_information_text_update_now),
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.Focusable
                    )
                )
            }

            is FirmwareState.NewestVersion -> {
                // The subtitle holds the time of this rebuild, not the time of the network check.
                items.add(
                    Menu.Infor(
                        id = "",
                        title = getString(R.string.setting_software_information_text_newest_version),
                        subTitle =
                        "${getString(R.string.setting_software_information_text_check_at)} ${formatCheckTime()}",
                        typeInList = Menu.Infor.TypeInList.Preview
                    )
                )
            }

            is FirmwareState.Downloading -> {
                addVersionItems(items, state.version)

                items.add(
                    Menu.Infor(
                        id = "",
                        title = "",
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.LineMedium
                    )
                )

                // The percentage is appended only when it is above zero. For example, 0 gives the
                // label plus a trailing space, and 45 gives the label followed by "(45%)".
                items.add(
                    Menu.Infor(
                        id = "",
                        title = getString(R.string.setting_software_information_text_downloading) +
                                " " +
                                if (state.percentDownload <= 0) {
                                    ""
                                } else {
                                    "(${state.percentDownload}%)"
                                },
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.Focusable
                    )
                )
            }
        }
        return items
    }

    /**
     * Appends the "new version" title row and a version row whose subtitle is the given version
     * string.
     */
    private fun addVersionItems(items: ArrayList<Menu.Infor>, version: String) {
        items.add(
            Menu.Infor(
                id = "",
                title = getString(R.string.setting_software_information_text_have_new_version),
                subTitle = "",
                typeInList = Menu.Infor.TypeInList.PreviewTitle
            )
        )

        items.add(
            Menu.Infor(
                id = "",
                title = getString(R.string.setting_software_information_text_version),
                subTitle = version,
                typeInList = Menu.Infor.TypeInList.PreviewStyle3
            )
        ) // push them to preview list
    }

    /**
     * Returns an empty string until firmwareInformation has been set.
     */
    private fun getCurrentVersion() = firmwareInformation?.version.orEmpty()

    private fun formatCheckTime(): String {
        return try {
            val timestamp = System.currentTimeMillis()
            val date = Date(timestamp)

            // A new formatter is created on each call in the default locale, producing something
            // like "14:05 - 03/07/2024 ". Any failure returns an empty string.
            val formatter = SimpleDateFormat("HH:mm - dd/MM/yyyy ", Locale.getDefault())
            formatter.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingSoftwareInformationFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference. Calling getBinding after this point throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The !! makes this throw when binding is null, so it may only be called between onCreateView
     * and onDestroyView.
     */
    private fun getBinding(): SettingMenuViewGroupBinding {
        return binding?.root?.viewBinding()!!
    }

    /**
     * Passed to both processFirmware calls so the handler can ask this fragment to show an update
     * dialog or a toast.
     */
    private val actionShowUiListener = object : UpgradeAppHandler.OnActionShowUi {
        override fun onShowDialogUpdate(
            title: String,
            message1: String,
            message2: String,
            thumb: String,
            isForceUpdate: Boolean,
            appId: String,
            appName: String,
            appVersion: String,
            linkDownload: String
        ) {
            // The parent fragment's nav controller performs the navigation. The nine values are
            // forwarded by position, so their order must match the action's parameters, and
            // navigation failures are only logged.
            try {
                parentFragment?.findNavController()?.navigateSafe(
                    WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                        title, message1, message2,
                        appId, linkDownload, appName,
                        appVersion, thumb, isForceUpdate
                    )
                )
            } catch (e: Exception) {
                Logger.debug(e.toString())
            }
        }

        // requireContext throws if this callback arrives after the fragment has detached.
        override fun onShowToast(message: String) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }
}
