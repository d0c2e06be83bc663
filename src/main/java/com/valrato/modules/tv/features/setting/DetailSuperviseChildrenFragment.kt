/*
 * Shows the supervise-children lock screen for either categories or applications, chosen by the
 * navigation argument type. When the view is created, the fragment starts collecting the shared
 * AccountViewModel state, registers a dialog result listener, wires the menu and preview
 * providers, and then asks the view model for the first page of lockable items. Results come back
 * through uiState into handleAppAndCategoryEvent, which fills items and rebinds the menu with the
 * switch state read from shared preferences. Clicking the switch row flips that stored preference,
 * while clicking any other row inserts or deletes a LockChildren record, updates the item's isLock
 * flag and rebinds the menu. Dialog results decide whether to retry the request, navigate up or go
 * home.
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
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.SettingDetailSuperviseChildrenFragmentBinding
import com.valrato.modules.tv.databinding.SettingMenuViewGroupBinding
import com.valrato.modules.tv.features.account.AccountViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.proxy.SettingTrackingProxy
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class DetailSuperviseChildrenFragment : Hilt_DetailSuperviseChildrenFragment() {
    /**
     * Hilt injects this field when the fragment attaches, so it must not be read before onAttach.
     */
    @Inject
    lateinit var platform: Platform

    /**
     * Nullable and cleared in onDestroyView so no view references outlive the view; menuBinding
     * unwraps it with !!, so view access is only valid between onCreateView and onDestroyView.
     */
    private var binding: SettingDetailSuperviseChildrenFragmentBinding? = null
    /**
     * args.type is compared only with "LockChildrenCategory" and "LockChildrenApplication"; for
     * any other value the request, save and menu branches below do nothing.
     */
    private val args by navArgs<DetailSuperviseChildrenFragmentArgs>()
    /**
     * Scoped to the setting_nav graph, so every destination in that graph shares this instance
     * while the graph stays on the back stack.
     */
    private val viewModel by hiltNavGraphViewModels<AccountViewModel>(R.id.setting_nav)

    /**
     * Cleared on each loading event and appended to when data arrives; click handling edits the
     * isLock flags in place before rebinding.
     */
    val items = ArrayList<Item>()

    /**
     * Built on the first sendLockTracking call; the callbacks read this fragment's tracking
     * objects each time they are invoked, not when the proxy is created.
     */
    private val settingTrackingProxy by lazy {
        SettingTrackingProxy().apply {
            updateRefreshInforEvent(object : SettingTrackingProxy.RefreshInforEvent {
                override fun trackingProxy(): TrackingProxy = this@DetailSuperviseChildrenFragment.trackingProxy
                override fun trackingInfor(): Infor = this@DetailSuperviseChildrenFragment.trackingInfor
                override fun sharedPreferences(): SharedPreferences = this@DetailSuperviseChildrenFragment.sharedPreferences
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingDetailSuperviseChildrenFragmentBinding.inflate(inflater, container, false)
        // menuBinding derives from binding, so binding must be assigned on the line above before
        // this return.
        return menuBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAll()
    }

    private fun setupAll() {
        // Menu providers are initialised before requestInitialData, so updateSuperviseMenu has a
        // target when results arrive; the result listener is registered before any dialog from
        // this screen can open.
        observeUiState()
        registerDialogResultListener()
        setupMenuProviders()
        setupMenuEvents()
        requestInitialData()
    }

    private fun setupMenuEvents() {
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            override fun onClickedMenu(parentId: Int, data: Menu.Infor) {
                // A refresh result is posted to the parent for every click, before the click is
                // handled.
                setFragmentResult("FragmentRefreshMenuKey", bundleOf("FragmentRefreshMenuKey" to "FragmentRefreshMenuCategoryBlockKey"))
                when (data.id) {
                    // The switch rows toggle the whole lock feature for the current type
                    "SETTING_ID_SUPERVISE_CHILDREN_LOCK_CATEGORY", "SETTING_ID_SUPERVISE_CHILDREN_LOCK_APPLICATION" -> {
                        // A missing switch component counts as off. For example, enable true gives
                        // newSetting false, which is saved for the current type, tracked as an
                        // unlock and passed to the menu rebind.
                        val setOnOff = data.switchComponent?.enable == true
                        val newSetting = !setOnOff
                        if (args.type == "LockChildrenCategory") {
                            sharedPreferences.saveSettingSuperVisionOfChildrenCategoryLock(newSetting)
                        } else if (args.type == "LockChildrenApplication") {
                            sharedPreferences.saveSettingSuperVisionOfChildrenAppLock(newSetting)
                        }
                        sendLockTracking(newSetting, data.title)
                        updateSuperviseMenu(args.type, items, newSetting)
                    }

                    // Any other row locks or unlocks a single item
                    else -> {
                        // checked means the item is currently locked, so a click deletes its
                        // record; an unchecked item gets a record inserted.
                        if (data.checked) {
                            viewModel.onUiEvent(
                                AccountViewModel.UiEvent.DeleteLockChildren(
                                    LockChildren(data.id, args.type)
                                )
                            )
                        } else {
                            viewModel.onUiEvent(
                                AccountViewModel.UiEvent.InsertLockChildren(
                                    LockChildren(data.id, args.type)
                                )
                            )
                        }
                        // Tracking receives the new lock state, which is the inverse of checked.
                        sendLockTracking(!data.checked, data.title)
                        // The local item is updated so the rebind shows the change without
                        // reloading; if no item matches the id, the menu is still rebound
                        // unchanged.
                        val switchItem = items.firstOrNull {
                            it.id == data.id
                        }
                        switchItem?.let {
                            it.isLock = !data.checked
                        }
                        // The switch state is read back from preferences because this row is not
                        // the switch.
                        updateSuperviseMenu(args.type, items, isLockEnabled(args.type))
                    }
                }
            }

            // Focus changes update the preview pane: the switch rows show an on/off label with the
            // type's description, and every other row clears the preview.
            override fun onSelectedMenu(parentId: Int, data: Menu.Infor) {
                when (data.id) {
                    "SETTING_ID_SUPERVISE_CHILDREN_LOCK_APPLICATION", "SETTING_ID_SUPERVISE_CHILDREN_LOCK_CATEGORY" -> {
                        val setOnOff = data.switchComponent?.enable == true
                        // An unknown type gives an empty description; a null context yields null,
                        // which orEmpty below turns into "".
                        val featureDes = when (args.type) {
                            "LockChildrenCategory" -> { context?.getString(R.string.setting_supervise_children_lock_category_description) }

                            "LockChildrenApplication" -> { context?.getString(R.string.setting_supervise_children_lock_app_description) }
                            else -> ""
                        }
                        menuPreviewProvider?.bindMenu(buildPreviewMenu(setOnOff, featureDes.orEmpty()), "", true)
                        menuPreviewProvider?.hideForeground()
                    }
                    else -> menuPreviewProvider?.bindMenu(emptyList(), "", true)
                }
            }
        })
    }

    /**
     * Always returns a single preview row whose title is the on/off label and whose subtitle is
     * the description.
     */
    private fun buildPreviewMenu(
        isOn: Boolean,
        fDescription: String
    ): List<Menu.Infor> {
        val menus = mutableListOf<Menu.Infor>()
        val labelText = getString(if (isOn) R.string.setting_mode_on else R.string.setting_mode_off)
        menus.add(
            Menu.Infor(
                id = "",
                title = labelText,
                subTitle = fDescription,
                typeInList = Menu.Infor.TypeInList.PreviewEnableFeature
            )
        )
        return menus
    }

    /**
     * Reads binding on every access and throws NullPointerException once the view is destroyed.
     */
    private val menuBinding: SettingMenuViewGroupBinding get() = binding?.root?.viewBinding()!!

    private fun setupMenuProviders() {
        // The first request drives the menu list, and the second drives the preview pane together
        // with its foreground overlay.
        initMenuProviders(
            MenuProvider.Request(menuBinding.tvTitleMenu, menuBinding.vgvMenu),
            MenuProvider.Request(menuBinding.tvTitlePreview, menuBinding.vgvPreview, vForeground = menuBinding.vForegroundPreview)
        )
    }

    private fun registerDialogResultListener() {
        // On confirm, a back action navigates up for the two lock types or goes home for the login
        // request, and a lock-type action retries the matching list request. On cancel, a
        // lock-type action leaves the screen.
        setFragmentResultListener("DialogRequestKey") { _, result ->
            val action = result.getString("DialogRequestKey", "")
            val actionBack = result.getString("DialogRequestKeyForBack", "")
            val isOk = result.getBoolean("DialogResult", false)
            if (isOk) {
                when (action) {
                    "DialogActionBackRequestKey" -> {
                        when (actionBack) {
                            "LockChildrenCategory", "LockChildrenApplication" -> {
                                findNavController().navigateUp()
                            }
                            "REQUEST_KEY_REQUIRED_LOGIN" -> {
                                navigateToHome()
                            }
                        }
                    }
                    "LockChildrenCategory" -> {
                        requestCategoryLockList()
                    }
                    "LockChildrenApplication" -> {
                        requestAppLockList()
                    }
                }
            } else {
                when(action) {
                    "LockChildrenCategory", "LockChildrenApplication" -> {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    private fun observeUiState() {
        // Collection is tied to the view lifecycle and runs only while it is at least STARTED,
        // restarting after each return to the foreground; null states and states without an
        // app/category event are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState
                    .collect {
                        it?.getAppAndCategoryUiEvent?.let { event -> handleAppAndCategoryEvent(event) }
                    }
            }
        }
    }

    private fun requestInitialData() {
        // Any other type sends no request, so the screen stays empty.
        when (args.type) {
            "LockChildrenCategory" -> requestCategoryLockList()
            "LockChildrenApplication" -> requestAppLockList()
        }
    }

    /**
     * Binds the list for the given type with isEnable as the switch state and records the same
     * title as the tracking sub-menu id; an unknown type changes nothing.
     */
    fun updateSuperviseMenu(typeDataLocal: String, items: List<Item>?, isEnable: Boolean) {
        when (typeDataLocal) {
            "LockChildrenCategory" -> {
                menuProvider?.bindSuperviseChildrenLockCategory(
                    context,
                    items,
                    isEnable,
                    getString(R.string.setting_supervise_children_lock_by_category),
                    false
                )
                trackingProxy.updateSubMenuId(getString(R.string.setting_supervise_children_lock_by_category))
            }
            "LockChildrenApplication" -> {
                menuProvider?.bindSuperviseChildrenLockApp(
                    context,
                    items,
                    isEnable,
                    getString(R.string.setting_supervise_children_lock_by_application),
                    false
                )
                trackingProxy.updateSubMenuId(getString(R.string.setting_supervise_children_lock_by_application))
            }
        }
    }

    /**
     * Requests the first page of application items, with the page size taken from shared
     * preferences.
     */
    fun requestAppLockList() {
        val numberOfItem = sharedPreferences.configAmountItemPerPage()
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.GetAppAndCategory(
                "block_item",
                "0",
                "app_store",
                "LockChildrenApplication",
                "",
                "app_store",
                1,
                numberOfItem,
                1
            )
        )
    }

    /**
     * Same request shape as requestAppLockList, but with the category strings in place of the
     * application ones.
     */
    fun requestCategoryLockList() {
        val numberOfItem = sharedPreferences.configAmountItemPerPage()
        viewModel.onUiEvent(
            AccountViewModel.UiEvent.GetAppAndCategory(
                "block_item",
                "0",
                "app_category",
                "LockChildrenCategory",
                "",
                "app_category",
                1,
                numberOfItem,
                1
            )
        )
    }

    /**
     * Returns the stored switch state per type, and false for any other type.
     */
    fun isLockEnabled(typeDataLocal: String): Boolean {
        return if (typeDataLocal == "LockChildrenCategory") {
            sharedPreferences.settingSuperVisionOfChildrenCategoryLock()
        } else if (typeDataLocal == "LockChildrenApplication") {
            sharedPreferences.settingSuperVisionOfChildrenAppLock()
        } else {
            false
        }
    }

    /**
     * Branches are checked in order: loading, then data, then error. For example, a loading event
     * followed by three items clears the list, shows the progress bar and then binds those three
     * items.
     */
    fun handleAppAndCategoryEvent(getAppAndCategoryUiEvent: AccountViewModel.GetAppAndCategoryUiEvent) {
        when {
            // The early return skips the hide call at the end, so the progress bar stays visible.
            getAppAndCategoryUiEvent.isLoading -> {
                this.items.clear()
                Utils.show(menuBinding.pbLoading.root)
                // The loading indicator stays visible until a result arrives
                return
            }
            getAppAndCategoryUiEvent.dataNetwork != null -> {
                getAppAndCategoryUiEvent.dataNetwork.let {
                    if (it.isNotEmpty()) {
                        // Items were cleared by the preceding loading event, so one page replaces
                        // the old content rather than adding to it.
                        this.items.addAll(it)
                        // The list type comes from the event, while the switch state comes from
                        // args.type.
                        updateSuperviseMenu(getAppAndCategoryUiEvent.typeDataLocal, items, isLockEnabled(args.type))
                    } else {
                        val messageTitle = getString(R.string.text_error_empty_data)
                        navigateToWarningDialogWhenHasSomeErrors(
                            getAppAndCategoryUiEvent.typeDataLocal,
                            errorMessage = messageTitle
                        )
                    }
                }
            }
            else -> {
                // A login-required result opens the login dialog, whose confirm action is handled
                // by registerDialogResultListener.
                if (getAppAndCategoryUiEvent.isRequiredLogin) {
                    showRequiredLoginDialog("REQUEST_KEY_REQUIRED_LOGIN")
                } else {
                    val messageTitle = getAppAndCategoryUiEvent.errorMessage
                    navigateToWarningDialogWhenHasSomeErrors(
                        getAppAndCategoryUiEvent.typeDataLocal,
                        errorMessage = messageTitle
                    )
                }
            }
        }
        // Reached by every non-loading event, including the error branches.
        Utils.hide(menuBinding.pbLoading.root)
    }

    fun sendLockTracking(isLock: Boolean, featureTitle: String?) {
        // A null title is sent as an empty string.
        settingTrackingProxy.sendSettingLockChildrenTracking(isLock, featureTitle.orEmpty())
    }


}
