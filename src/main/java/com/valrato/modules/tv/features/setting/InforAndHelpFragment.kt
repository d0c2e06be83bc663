/*
 * Builds the TV settings screen for information and help, with a left menu of grouped entries and
 * a right preview pane, both filled from menu JSON supplied by the shared AccountViewModel. Once
 * the view exists, setUp starts collecting view model state, registers dialog-result listeners,
 * connects the two menu providers to views of the nested menu binding, attaches focus and click
 * handling, and fills the menu. Focusing an entry fills the preview, either directly from the menu
 * JSON or, for the support center, by sending an event whose answer later arrives through uiState
 * and renderSupportCenter. Clicking an about entry opens the about screen with a page key.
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
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingInforAndHelpFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu.Infor
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.mappingId
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InforAndHelpFragment : Hilt_InforAndHelpFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, and menuBinding is derived from it.
     */
    private var binding: SettingInforAndHelpFragmentBinding? = null
    /**
     * Scoped to the setting_nav graph, so fragments in that graph share this AccountViewModel
     * instance, and it outlives navigation inside the graph.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.setting_nav)

    @Inject
    lateinit var platform: Platform

    /**
     * Resolved from binding's root on every access; the !! throws NullPointerException whenever
     * binding is null, so use it only while the view exists.
     */
    private val menuBinding: SettingMenuViewGroupBinding
        get() = binding?.root?.viewBinding()!!

    /**
     * Providers are initialised before bindMenuEvents and populateMenu run, which reach them
     * through safe calls; with a null provider those calls do nothing.
     */
    private fun setUp() {
        observeUiState()
        registerResultListeners()
        setupMenuProviders()
        bindMenuEvents()
        populateMenu()
    }

    private fun bindMenuEvents() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(position: Int, data: Infor) {
                // Matches the row ids that populateMenu builds, and decides what the preview shows
                // for the focused entry.
                when (data.id) {
                    "SETTING_ID_HELP_CHILD_ID_HELP_SUPPORT_CENTER" -> {
                        // Only sends the request; the preview is filled later, when uiState
                        // carries support center state to renderSupportCenter.
                        requestSupportCenter()
                    }
                    "SETTING_ID_HELP_CHILD_ID_HELP_CONTACT_INFOR" -> {
                        val json = viewModel.convertObjectInMenuInfor()
                        // Malformed JSON gives null instead of throwing, which leaves an empty
                        // preview under the default heading.
                        val v3Menu: V3SettingMenu.Data.Menu? = try {
                            Gson().fromJson(json, V3SettingMenu.Data.Menu::class.java)
                        } catch (e: Exception) {
                            null
                        }

                        // Looks up group "help" and then its child "contact_information"; if
                        // either is missing, listMenu stays empty.
                        val helpMenu = v3Menu?.extraData?.find { it.id == "help" }
                        val contactInfMenu = helpMenu?.extraData?.find { it.id == "contact_information" }

                        val listMenu = arrayListOf<Infor>()
                        contactInfMenu?.extraData?.let {
                            // Each extra-data entry becomes one Preview row with its title and
                            // subtitle, so three entries give three rows.
                            it.map { item ->
                                listMenu.add(
                                    Infor(
                                        id = "",
                                        title = item.title,
                                        subTitle = item.subtitle,
                                        typeInList = Infor.TypeInList.Preview
                                    )
                                )
                            }
                        }
                        // A null or empty title falls back to the built-in heading.
                        menuPreviewProvider?.bindMenu(
                            listMenu,
                            contactInfMenu?.title.orEmpty().ifEmpty { "Thông tin liên hệ" },
                            true
                        )
                        menuPreviewProvider?.hideForeground()
                    }
                    // The about pages show a preview without an item id
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_TERM_OF_SERVICE",
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_FPLAY",
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY" -> {
                        // Shows a single hint row with an empty id; the page content itself opens
                        // only on click, through navigation.
                        menuPreviewProvider?.bindMenu(
                            listOf(
                                Infor(
                                    id = "",
                                    title = "Nhấn phím OK trên điều khiển để xem thông tin chi tiết",
                                    subTitle = "",
                                    typeInList = Infor.TypeInList.PreviewTitle
                                )
                            ), "", true)
                        menuPreviewProvider?.hideForeground()
                    }
                    else -> {
                        // Unknown ids keep their id on the hint row, which matches onClickedMenu's
                        // else branch passing data.id on as the page key.
                        menuPreviewProvider?.bindMenu(
                            listOf(
                                Infor(
                                    id = data.id,
                                    title = "Nhấn phím OK trên điều khiển để xem thông tin chi tiết",
                                    subTitle = "",
                                    typeInList = Infor.TypeInList.PreviewTitle
                                )
                            ), "", true)
                        menuPreviewProvider?.hideForeground()
                    }
                }
            }

            override fun onClickedMenu(position: Int, data: Infor) {
                // While the preview provider reports errors, a click repeats the focus handling
                // (for example, it re-requests the support center) instead of navigating.
                if (hasSomeErrors(menuPreviewProvider)) {
                    onSelectedMenu(position, data)
                    return
                }
                // These two rows have no click action, because their content appears in the
                // preview on focus.
                when (data.id) {
                    "SETTING_ID_HELP_CHILD_ID_HELP_SUPPORT_CENTER",
                    "SETTING_ID_HELP_CHILD_ID_HELP_CONTACT_INFOR" -> { }
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_TERM_OF_SERVICE" -> {
                        // Each about id maps to a fixed page key for the about screen.
                        findNavController().navigate(
                            InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment(
                                "terms_of_service"
                            ))
                    }
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY" -> {
                        findNavController().navigate(
                            InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment(
                                "privacy_policy"
                            ))
                    }
                    "SETTING_ID_HELP_CHILD_ID_ABOUT_FPLAY" -> {
                        findNavController().navigate(
                            InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment(
                                "about_fpt_play"
                            ))
                    }
                    else -> {
                        // Any other id goes through unchanged as the page key.
                        findNavController().navigate(
                            InforAndHelpFragmentDirections.actionInforAndHelpFragmentToSettingAboutFragment(
                                data.id
                            ))
                    }
                }
            }
        })
    }

    private fun setupMenuProviders() {
        // The first request drives the left menu (title and list), and the second drives the
        // preview, which also has a foreground view.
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

    private fun registerResultListeners() {
        // Listens for "DialogRequestKey" results on this fragment's parent fragment manager.
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }
        // A second listener for the same key on the grandparent's manager is bound to
        // viewLifecycleOwner, so it is removed together with the view.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("DialogRequestKey", viewLifecycleOwner) { requestKey, bundle ->
            onSyncResult(requestKey, bundle)
        }
    }

    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        bundle.getString("DialogRequestKey", "")
        bundle.getBoolean("DialogResult", false)
    }

    private fun onSyncResult(requestKey: String, bundle: Bundle) {
        // The action name is read from the bundle under the same key that serves as the request
        // key.
        val action = bundle.getString("DialogRequestKey", "")
        val result = bundle.getBoolean("DialogResult", false)
        // Only a positive result for action "SyncsGetAbout" stores a local notification, and every
        // other result is ignored; the message falls back to a generic error text when absent.
        when {
            (result && action == "SyncsGetAbout") -> {
                val message = bundle.getString(
                    "message",
                    "Đã xảy ra lỗi, vui lòng thử lại"
                )
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Lỗi kết nối dịch vụ",
                        des = message
                    )
                )
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and is cancelled on stop
            // and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { handleUiState(it) }
            }
        }
    }

    private suspend fun handleUiState(state: AccountViewModel.UiState?) {
        // Only support center state is handled; a null state or null sub-state does nothing.
        state?.v3SupportCenterUiState?.let { renderSupportCenter(state = it) }
    }

    private fun populateMenu() {
        // Re-parsed on each call, and a parse failure gives null, which yields an empty menu under
        // the default title.
        val json = viewModel.convertObjectInMenuInfor()
        val v3Menu: V3SettingMenu.Data.Menu? = try {
            Gson().fromJson(json, V3SettingMenu.Data.Menu::class.java)
        } catch (e: Exception) {
            null
        }

        val menu = arrayListOf<Infor>()
        // Each group adds a Title row, one Focusable row per child, and a LineMedium separator, so
        // groups with 3 and 2 children give 5 + 4 = 9 rows.
        v3Menu?.extraData?.map {
            menu.add(
                Infor(
                    id = mappingId(it.id),
                    title = it.title,
                    subTitle = "",
                    typeInList = Infor.TypeInList.Title
                )
            )
            it.extraData.map { item ->
                menu.add(
                    Infor(
                        id = mappingId(item.id),
                        title = item.title,
                        subTitle = "",
                        typeInList = Infor.TypeInList.Focusable
                    )
                )
            }
            // The separator is added after every group, including the last.
            menu.add(
                Infor(
                    id = "",
                    title = "",
                    subTitle = "",
                    typeInList = Infor.TypeInList.LineMedium
                )
            )
        }
        menuProvider?.bindMenu(menu, v3Menu?.title.orEmpty().ifEmpty { "Thông tin và trợ giúp" }, false)
    }

    private fun renderSupportCenter(
        state: AccountViewModel.V3SupportCenterUiState
    ) {
        // Loading stops rendering early, and the spinner stays visible until a state that is not
        // loading arrives.
        when {
            (state.isLoading) -> {
                Utils.show(menuBinding.pbLoading.root)
                return
            }
            else -> Utils.hide(menuBinding.pbLoading.root)
        }

        // A login requirement also stops rendering, and the dialog gets a name derived from the
        // V3GetSupportCenter event.
        when (state.requireLogin) {
            (true) -> {
                showRequiredLoginDialog(Utils.safeName(AccountViewModel.UiEvent.V3GetSupportCenter))
                return
            }
            else -> {}
        }

        val response = state.data
        // Missing data counts as an error; the preview provider goes to
        // refreshDataWhenHasSomeErrors, which is the state that onClickedMenu's hasSomeErrors
        // check retries from.
        if (response == null) {
            menuPreviewProvider?.let { refreshDataWhenHasSomeErrors(it) }
            return
        }
        val responseData = response.data
        val listMenu = arrayListOf<Infor>()
        // A single row carries the web URL as its subtitle and the QR code as its icon URL.
        listMenu.add(
            Infor(
                id = "",
                title = "",
                subTitle = responseData.webUrl,
                typeInList = Infor.TypeInList.FocusableHelpAndContact,
                iconUrl = responseData.qrCode
            )
        )
        menuPreviewProvider?.bindMenu(listMenu, "", true)
        menuPreviewProvider?.hideForeground()
    }

    private fun requestSupportCenter() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.V3GetSupportCenter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned before the next line, because menuBinding reads through binding.
        binding = SettingInforAndHelpFragmentBinding.inflate(inflater, container, false)
        // Returns the root of the nested menu binding as the fragment's view.
        return menuBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access to menuBinding throws until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so returning to this screen rebuilds the menu and registers
        // the listeners again against the new view lifecycle.
        setUp()
    }
}
