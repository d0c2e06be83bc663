/*
 * Shows a TV settings screen for supervising children: a menu with a limit-mode switch, a
 * lock-by-category entry and, on Box platforms only, a lock-by-application entry, plus a preview
 * pane beside it. Focusing an entry fills the preview, either with an on/off description or by
 * sending a GetAppAndCategory event to the shared AccountViewModel and binding the list that later
 * arrives through uiState. Clicking the switch saves the inverted preference, rebuilds the menu,
 * tracks the change and posts a fragment result. Clicking a lock entry navigates to the detail
 * screen. Results from dialogs either retry the matching list request or return home, and all view
 * work relies on binding existing between onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.databinding.SettingSuperviseChildrenFragmentBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SuperviseChildrenFragment : Hilt_SuperviseChildrenFragment() {
    /**
     * Checked only in buildMenu, where a Box platform adds the lock-by-application entry.
     */
    @Inject
    lateinit var platform: Platform
    /**
     * Set in onCreateView and cleared in onDestroyView; menuBinding force-unwraps it, so any view
     * access outside that window throws.
     */
    private var binding: SettingSuperviseChildrenFragmentBinding? = null
    /**
     * Scoped to the setting_nav graph, so the same instance is shared by fragments using that
     * scope and outlives this fragment's view.
     */
    private val viewModel: AccountViewModel by hiltNavGraphViewModels(R.id.setting_nav)
    /**
     * Built on first use; each callback reads the fragment's property at call time instead of
     * capturing a value when the proxy is created.
     */
    private val settingTrackingProxy: SettingTrackingProxy by lazy {
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = this@SuperviseChildrenFragment.sharedPreferences
                override fun trackingInfor(): Infor = this@SuperviseChildrenFragment.trackingInfor
                override fun trackingProxy(): TrackingProxy = this@SuperviseChildrenFragment.trackingProxy
            })
        }
    }

    /**
     * The fourth argument, "LockChildrenApplication", is the same tag that
     * handleGetAppAndCategoryEvent and the dialog listener match on; the result comes back through
     * uiState, not as a return value.
     */
    private fun requestAppLockList() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppAndCategory(
            "block_item", "0", "app_store", "LockChildrenApplication", "", "app_store",
            1, sharedPreferences.configAmountItemPerPage(), 1)
        )
    }

    /**
     * Same request shape as requestAppLockList, tagged "LockChildrenCategory" so the reply is
     * bound as a category list.
     */
    private fun requestCategoryLockList() {
        viewModel.onUiEvent(AccountViewModel.UiEvent.GetAppAndCategory(
            "block_item", "0", "app_category", "LockChildrenCategory", "", "app_category",
            1, sharedPreferences.configAmountItemPerPage(), 1)
        )
    }

    /**
     * The returned view is the root of menuBinding, which is derived from binding.root, not
     * binding.root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingSuperviseChildrenFragmentBinding.inflate(inflater, container, false)
        return menuBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The state observer and dialog listener are registered before the menu is first bound;
     * menuProvider and menuPreviewProvider are reached through safe calls, so if either is null at
     * this point the listener and first bind are silently skipped.
     */
    private fun initViews() {
        observeUiState()
        registerDialogResultListener()
        setupMenuProviders()
        setupMenuEventsListener()
        refreshMenu()
    }

    /**
     * onSelectedMenu (focus) only changes the preview or starts a fetch, while onClickedMenu
     * performs the action.
     */
    private fun setupMenuEventsListener() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onSelectedMenu(index: Int, data: Menu.Infor) {
                when (data.id) {
                    // The preview reads the switch state stored in the item, which reflects the
                    // preference at the last refreshMenu; a missing switch counts as off.
                    SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE -> {
                        menuPreviewProvider?.bindMenu(
                            buildPreviewMenu(
                                data.switchComponent?.enable ?: false,
                                getString(R.string.setting_supervise_children_limit_mode_description)
                            ), "", true)
                        menuPreviewProvider?.hideForeground()
                    }
                    // Every focus on a lock entry re-requests the list, and the preview is filled
                    // later by handleGetAppAndCategoryEvent.
                    SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION -> {
                        requestAppLockList()
                    }
                    SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY -> {
                        requestCategoryLockList()
                    }
                    else -> menuPreviewProvider?.bindMenu(
                        emptyList(), "", true)
                }
            }

            override fun onClickedMenu(index: Int, data: Menu.Infor) {
                // When hasSomeErrors reports a problem for the preview, the click is replayed as a
                // selection, so the list is re-requested or the preview rebuilt instead of acting.
                if (this@SuperviseChildrenFragment.hasSomeErrors(menuPreviewProvider)) {
                    this.onSelectedMenu(index, data)
                    return
                }
                when (data.id) {
                    SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE -> {
                        // Saves the inverse of the displayed switch, e.g. enable=true saves false;
                        // a null switchComponent counts as false, so the click saves true.
                        sharedPreferences.saveSettingSuperVisionOfChildren(
                            !(data.switchComponent?.enable ?: false))
                        // Rebuilding the menu from the saved value also updates the lock entries'
                        // enable flags; the tracking call then reads the value back after saving.
                        refreshMenu()
                        settingTrackingProxy.sendSettingLockChildrenTracking(sharedPreferences.settingSuperVisionOfChildren(), data.title)
                        // Listeners registered under "FragmentRefreshMenuKey" receive this value;
                        // both key and value strings must match theirs exactly.
                        setFragmentResult("FragmentRefreshMenuKey", bundleOf("FragmentRefreshMenuKey" to "FragmentRefreshMenuAllBlockKey"))
                    }
                    SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION -> {
                        // The detail screen receives the same tag string that requestAppLockList
                        // uses.
                        findNavController().navigateSafe(SuperviseChildrenFragmentDirections
                            .actionSuperviseChildrenFragmentToDetailSuperviseChildrenFragment(
                                "LockChildrenApplication"))
                    }
                    SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY -> {
                        findNavController().navigateSafe(SuperviseChildrenFragmentDirections
                            .actionSuperviseChildrenFragmentToDetailSuperviseChildrenFragment(
                                "LockChildrenCategory"))
                    }
                }
            }
        })
    }

    /**
     * Returns one preview row with an empty id, its title chosen by limitMode and the description
     * as subtitle.
     */
    private fun buildPreviewMenu(limitMode: Boolean, content: String): List<Menu.Infor> {
        val menu = mutableListOf<Menu.Infor>()
        menu.add(
            Menu.Infor(
                id = "",
                title = getString(if (limitMode) R.string.setting_mode_on else R.string.setting_mode_off),
                subTitle = content,
                typeInList = Menu.Infor.TypeInList.PreviewEnableFeature
            )
        )
        return menu
    }

    /**
     * The first request describes the menu column (title and list), the second the preview column,
     * which also takes a foreground view.
     */
    private fun setupMenuProviders() {
        initMenuProviders(
            MenuProvider.Request(
                menuBinding.tvTitleMenu, menuBinding.vgvMenu
            ),
            MenuProvider.Request(
                menuBinding.tvTitlePreview,
                menuBinding.vgvPreview,
                menuBinding.vForegroundPreview,
            )
        )
    }

    /**
     * Only positive results act; missing keys default to "" and a missing DialogResult counts as
     * false, so such bundles are ignored.
     */
    private fun registerDialogResultListener() {
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val requestType = bundle.getString("DialogRequestKey", "")
            val requestTypeForBack = bundle.getString("DialogRequestKeyForBack", "")
            val dialogResult = bundle.getBoolean("DialogResult", false)
            if (dialogResult && requestType != null) {
                when (requestType) {
                    "DialogActionBackRequestKey" -> {
                        // A back action confirmed on the required-login dialog goes home; other
                        // back request types do nothing.
                        when (requestTypeForBack) {
                            "REQUEST_KEY_REQUIRED_LOGIN" -> navigateToHome()
                        }
                    }
                    "LockChildrenApplication" -> requestAppLockList()
                    "LockChildrenCategory" -> requestCategoryLockList()
                }
            }
        }
    }

    /**
     * Collection runs only while the view lifecycle is at least STARTED, stops on stop and
     * restarts on the next start, and is tied to the view rather than the fragment.
     */
    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    it?.getAppAndCategoryUiEvent?.let(::handleGetAppAndCategoryEvent)
                }
            }
        }
    }

    /**
     * While loading, only the progress bar is shown; otherwise the outcome is a bound list, an
     * empty-list refresh, or a dialog, and the progress bar is hidden in every one of these cases.
     */
    private fun handleGetAppAndCategoryEvent(event: AccountViewModel.GetAppAndCategoryUiEvent) {
        if (event.isLoading) Utils.show(menuBinding.pbLoading.root)
        else {
            // The error dialog is shown only when no branch below has handled the data
            var isFinishHandling = false
            // A null dataNetwork skips every branch below, so isFinishHandling stays false and the
            // dialog path runs.
            event.dataNetwork?.let {
                if (it.isNotEmpty()) {
                    // A non-empty list of an unknown type counts as handled without binding
                    // anything; for the known types, a null menuPreviewProvider leaves it
                    // unhandled, which leads to the dialog.
                    when (event.typeDataLocal) {
                        "LockChildrenApplication" -> {
                            menuPreviewProvider?.let { provider ->
                                provider.bindSuperviseChildrenLockApp(
                                    context,
                                    it,
                                    sharedPreferences.settingSuperVisionOfChildrenAppLock(),
                                    getString(R.string.setting_supervise_children_lock_by_application),
                                    true
                                )
                                isFinishHandling = true
                            }
                        }
                        "LockChildrenCategory" -> {
                            menuPreviewProvider?.let { provider ->
                                provider.bindSuperviseChildrenLockCategory(
                                    context,
                                    it,
                                    sharedPreferences.settingSuperVisionOfChildrenCategoryLock(),
                                    getString(R.string.setting_supervise_children_lock_by_category),
                                    true
                                )
                                isFinishHandling = true
                            }
                        }
                        else -> isFinishHandling = true
                    }
                } else menuPreviewProvider?.let { provider ->
                    refreshDataWhenHasSomeErrors(provider)
                    // An empty list is handled by refreshDataWhenHasSomeErrors, so no dialog is
                    // shown for it.
                    isFinishHandling = true
                }
            }
            // The login requirement takes precedence over the error message; typeDataLocal is
            // passed along, and registerDialogResultListener retries on results carrying these
            // same tags.
            if (!isFinishHandling) {
                if (event.isRequiredLogin) showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
                else event.errorMessage.also {
                    navigateToWarningDialogWhenHasSomeErrors(event.typeDataLocal, errorMessage = it)
                }
            }
            Utils.hide(menuBinding.pbLoading.root)
        }
    }

    /**
     * The menu is always rebuilt from the saved preference, not from the clicked item, so it
     * mirrors stored state; the tracking sub-menu id is set each time.
     */
    private fun refreshMenu() {
        menuProvider?.bindMenu(buildMenu(
            sharedPreferences.settingSuperVisionOfChildren()), getString(R.string.setting_supervise_children), false)
        trackingProxy.updateSubMenuId(getString(R.string.setting_supervise_children))
    }

    /**
     * Example: limitMode=false on a non-Box platform gives two items, the switch off and the
     * category entry disabled; on Box a third, disabled application entry is appended last.
     */
    fun buildMenu(limitMode: Boolean): List<Menu.Infor> {
        val menu = mutableListOf(
            Menu.Infor(
                id = SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE,
                title = getString(R.string.setting_supervise_children_limit_mode),
                subTitle = "",
                typeInList = Menu.Infor.TypeInList.Focusable,
                switchComponent = Menu.Infor.SwitchComponent(limitMode)
            ),
            Menu.Infor(
                id = SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY,
                title = getString(R.string.setting_supervise_children_lock_by_category),
                subTitle = "",
                typeInList = Menu.Infor.TypeInList.Focusable,
                enable = limitMode
            )
        )
        if (platform is Box) menu.add(
            Menu.Infor(
                id = SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION,
                title = getString(R.string.setting_supervise_children_lock_by_application),
                subTitle = "",
                typeInList = Menu.Infor.TypeInList.Focusable,
                enable = limitMode
            )
        )
        return menu
    }

    /**
     * Re-evaluated on each access and throws a NullPointerException when binding is null.
     */
    private inline val menuBinding: SettingMenuViewGroupBinding
        get() = binding?.root?.viewBinding()!!

    /**
     * These ids tie menu items built in buildMenu to the branches in both menu listener callbacks.
     */
    companion object {
        private const val SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE = "SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE"
        private const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY"
        private const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION"
    }
}
