/*
 * Shows the software information screen of the TV settings as two menu panels: a main list holding
 * a firmware update entry, and a preview panel that reacts to focus on that list. On view creation
 * it starts watching the account view model's app information state, sets up the menu panels,
 * attaches the click and focus listener, and binds a first menu without an update notice. When the
 * app information for the package matches the installed version, it rebinds the list with a
 * "newest version" notice. Clicking the update entry navigates to the detail screen.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.databinding.SettingSoftwareInformationFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.getAppVersion
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SoftwareInformationFragment : Hilt_SoftwareInformationFragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    /**
     * Scoped to the setting_nav graph, so this view model instance is shared by every destination
     * in that graph while the graph stays on the back stack.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)

    /**
     * Set in onCreateView and cleared in onDestroyView; menuBinding reads through it.
     */
    private var binding: SettingSoftwareInformationFragmentBinding? = null

    private fun setupMenuListener() {
        // menuProvider is reached through safe calls, so if it is null here no listener is
        // attached.
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onClickedMenu(position: Int, data: Menu.Infor) {
                // Only the firmware update id reacts to a click; every other id is ignored.
                when (data.id) {
                    "SETTING_ID_FIRMWARE_UPDATE" -> {
                        findNavController().navigateSafe(
                            SoftwareInformationFragmentDirections.actionSoftwareInformationFragmentToDetailSoftwareInformationFragment()
                        )
                    }
                }
            }

            override fun onSelectedMenu(position: Int, data: Menu.Infor) {
                // Focusing the update entry fills the preview with a hint and the update title;
                // focusing any other entry empties the preview with an empty list and title. Both
                // branches hide the preview foreground.
                when (data.id) {
                    "SETTING_ID_FIRMWARE_UPDATE" -> {
                        menuPreviewProvider?.bindMenu(
                            listOf(
                                Menu.Infor(
                                    id = "",
                                    title = "Nh\u1ea5n ph\u00edm OK tr\u00ean \u0111i\u1ec1u khi\u1ec3n \u0111\u1ec3 ki\u1ec3m tra b\u1ea3n c\u1eadp nh\u1eadt",
                                    typeInList = Menu.Infor.TypeInList.PreviewTitle
                                )
                            ),
                            getString(R.string.setting_software_information_text_update),
                            true
                        )
                        menuPreviewProvider?.hideForeground()
                    }

                    else -> {
                        menuPreviewProvider?.bindMenu(listOf(), "", true)
                        menuPreviewProvider?.hideForeground()
                    }
                }
            }
        })
    }

    /**
     * The providers are set up before the listener and the first bind, because both go through
     * menuProvider.
     */
    private fun initialize() {
        observeUiState()
        initMenus()
        setupMenuListener()
        bindData()
    }

    private fun initMenus() {
        initMenuProviders(
            MenuProvider.Request(
                menuBinding.tvTitleMenu,
                menuBinding.vgvMenu
            ),
            MenuProvider.Request(
                menuBinding.tvTitlePreview,
                menuBinding.vgvPreview,
                menuBinding.vForegroundPreview
            )
        )
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED; it is cancelled on stop and
            // restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect {
                        // A null state or a null app information part is skipped.
                        it?.getAppsInformationUiState?.let(::onAppsInformationState)
                    }

            }
        }
    }

    private fun bindData() {
        // Initial content: no update description is passed, and the last argument is false, unlike
        // the later rebind.
        menuProvider?.bindMenu(
            createAppInforPreviewMenus(
                platform = platform,
                descriptionAppUpdate = null,
                gotoStore = Menu.Infor(
                    id = "SETTING_ID_FIRMWARE_UPDATE",
                    title = getString(R.string.setting_software_information_text_update),
                    typeInList = Menu.Infor.TypeInList.FocusableInPreview
                )
            ),
            getMenuTitle(),
            false
        )
    }

    /**
     * Uses !!, so reading this before onCreateView or after onDestroyView throws.
     */
    private val menuBinding: SettingMenuViewGroupBinding get() = binding?.root?.viewBinding()!!

    private fun getMenuTitle(): String {
        val json = viewModel.convertObjectInMenuInfor()
        // Malformed JSON is caught and treated like a missing menu.
        val v3SettingMenu = try {
            Gson().fromJson(json, V3SettingMenu.Data.Menu::class.java)
        } catch (e: Exception) {
            null
        }
        var boxInfor = v3SettingMenu?.title
        if (v3SettingMenu == null || boxInfor == null) {
            boxInfor = ""
        }
        // A missing or empty title falls back to the string resource. For example, JSON without a
        // title field gives a null title, which becomes "" and then the resource text.
        if (boxInfor.isEmpty()) {
            boxInfor = getString(R.string.setting_software_information_text_software_information)
        }
        return boxInfor
    }

    // Shows the "newest version" notice once the installed version matches the upgrade version.
    fun onAppsInformationState(state: AccountViewModel.GetAppsInformationUiState) {
        if (state.isLoading) return
        // A null list becomes empty, so no entry matches and the method returns without rebinding.
        val appInformation = state.data.orEmpty().firstOrNull { it.id == state.packageName }
        val appVersion = context.getAppVersion(state.packageName)
        // Example: installed version "2.1" and upgrade version "2.1" go on to the rebind; an
        // upgrade version of "2.2" returns and leaves the earlier menu in place.
        if (appInformation == null || appInformation.appUpgradeVersion != appVersion) return

        menuProvider?.bindMenu(
            createAppInforPreviewMenus(
                platform = platform,
                descriptionAppUpdate = Menu.Infor(
                    id = "SETTING_ID_FIRMWARE_INFORMATION",
                    title = getString(R.string.setting_software_information_text_fw_in_newest_version),
                    typeInList = Menu.Infor.TypeInList.PreviewTitle
                ),
                gotoStore = Menu.Infor(
                    id = "SETTING_ID_FIRMWARE_UPDATE",
                    title = getString(R.string.setting_software_information_text_update),
                    typeInList = Menu.Infor.TypeInList.FocusableInPreview
                )
            ),
            getMenuTitle(),
            true
        )
    }

    fun requestAppInformation() {
        // If the fragment has no activity, an empty package name is sent.
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppInformation(packageName = activity?.packageName ?: "", addCHPlayApp = false, launchPackageName = false))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingSoftwareInformationFragmentBinding.inflate(inflater, container, false)
        // Returns the root of the menu view group binding, not the fragment binding's own root.
        return menuBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
