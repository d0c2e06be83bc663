/*
 * Shows a full-screen dialog that cannot be cancelled and that lists app-store items in a
 * six-column grid, loaded through AppStoreViewModel from the navigation arguments. onViewCreated
 * subscribes to uiState, stores the args in the view model, configures the grid, wires click
 * handlers and then asks for data. Item clicks branch on the item type to open a page, process an
 * app or launch one. Locked items first go through login or a password check, whose answer comes
 * back as a fragment result. On Box, an F4 key press or a local broadcast uninstalls the focused
 * app. A flag set by install and launch callbacks decides whether onResume reloads the list.
 */
package com.valrato.modules.tv.home

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AppInfor
import com.valrato.modules.tracking.model.HomeInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.adapter.menu.ItemMenuAdapter
import com.valrato.modules.tv.databinding.AppStoreDialogBinding
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.NavigationFragmentDirections
import com.valrato.modules.tv.handler.UpgradeAppHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.welcome.WelcomeFragmentDirections
import com.valrato.modules.tv.launchApp
import com.valrato.modules.tv.itemToUnlock
import com.valrato.modules.tv.appInstalled
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppStoreDialog : Hilt_AppStoreDialog() {

    // region Dependencies & Properties

    private val args: AppStoreDialogArgs by navArgs()

    /**
     * Source of the login state, the page size, the kid-profile flag and the shared "refresh app
     * list" flag read by consumeRefreshFlag.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * One shared Infor object: both tracking helpers stamp the current time on it with
     * updateAppSession before each event is sent.
     */
    @Inject
    lateinit var trackingInfor: Infor

    /**
     * Handles both the install/upgrade flow for "app" items and the uninstall started from the F4
     * key or the remove-app broadcast.
     */
    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    /**
     * Non-null only between onCreateView and onDestroyView; all view access goes through the
     * binding getter below.
     */
    private var _binding: AppStoreDialogBinding? = null
    /**
     * Created in bindComponent and registered as an observer of the view lifecycle, so it follows
     * that lifecycle rather than the fragment's.
     */
    private var delayHandler: IDelayHandler? = null
    /**
     * Set to true by the completion callbacks of processItemApp and launchApp. onResume clears it
     * through consumeRefreshFlag, and only on Box can it trigger a reload.
     */
    private var pendingRefresh: Boolean = false

    // endregion

    // region Lazy Properties

    private val viewModel: AppStoreViewModel by viewModels()

    /**
     * Built lazily because it needs requireContext. The fragment keeps this adapter across view
     * recreation, while onDestroyView detaches it from the old grid.
     */
    private val itemAdapter: ItemMenuAdapter by lazy { createItemMenuAdapter() }

    /**
     * A single instance, so the object unregistered in onPause is the same one registered in
     * onResume.
     */
    private val removeAppReceiver: RemoveAppBroadcastReceiver by lazy { RemoveAppBroadcastReceiver() }

    /**
     * Matches only the action that RemoveAppBroadcastReceiver checks for.
     */
    private val removeAppFilter: IntentFilter by lazy { createRemoveAppFilter() }

    /**
     * Scoped to the APP_STORE screen and created on first use, after injection has filled
     * sharedPreferences.
     */
    private val userPassManagementProvider: UserPassManagementProvider by lazy {
        createUserPassManagementProvider()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, for example from a callback that
     * outlives the view.
     */
    private val binding: AppStoreDialogBinding
        get() = _binding!!

    // endregion

    // region Fragment Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // runs here in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Dim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // window can be null, so the animation is skipped rather than crashing.
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)

        dialog.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCanceledOnTouchOutside(false)
            // With touch-outside and cancel both disabled, the dialog can only be closed by
            // navigation or by key handling elsewhere.
            this.setCancelable(false)

            // On Box, an F4 key-down uninstalls the focused app and returns true to consume the
            // event. Every other key returns false, so the dialog's normal key handling still
            // runs.
            this.setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_F4 && keyEvent.action == KeyEvent.ACTION_DOWN) {
                    if (platform is Box) {
                        uninstallFocusedApp()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment attaches the returned view itself.
        _binding = AppStoreDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The adapter is detached first, because the lazy adapter outlives the view and would
     * otherwise stay tied to a destroyed grid. The password listener is cleared so that a late
     * result cannot run a lambda that captured this view. _binding is nulled last, after super.
     */
    override fun onDestroyView() {
        // 1/ Clear adapter references
        _binding?.vgvItems?.adapter = null

        // 2/ Clear fragment result listener
        clearFragmentResultListener("ConfirmPasswordDialog")

        super.onDestroyView()
        _binding = null
    }

    /**
     * Pairs with the registration in onResume, so removal broadcasts are handled only while the
     * dialog is resumed and the binding exists.
     */
    override fun onPause() {
        super.onPause()

        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(removeAppReceiver)
        }
    }

    override fun onResume() {
        super.onResume()

        // Register broadcast receiver
        context?.let {
            // Registered on every resume and removed on every pause, so the receiver is never
            // registered twice.
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(removeAppReceiver, removeAppFilter)
        }

        // Refresh data if needed
        if (consumeRefreshFlag()) {
            // Example: an app launched from the grid sets pendingRefresh. On return, if the shared
            // flag is true, consumeRefreshFlag returns true and the list is requested again from
            // page 1.
            bindData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observerData only starts collecting once the view reaches RESUMED. initData must run
        // before bindData, because bindData reads blockId, type and pageId from the view model
        // that saveAppStore fills from args.
        observerData()
        initData()
        bindComponent()
        bindEvent()
        bindData()
    }

    // endregion

    // region Bind & Observe

    private fun bindComponent() {
        // Initialize delay handler
        delayHandler = IDelayHandler(2_000).also { handler ->
            viewLifecycleOwner.lifecycle.addObserver(handler)
        }

        // Configure items grid view
        binding.vgvItems.apply {
            // Six tiles per row. The key listener below passes the current item count so
            // navigation can be judged against this grid size.
            setNumColumns(6)
            saveChildrenPolicy = 2
            setSmoothScrollSpeedFactor(3f)
            setSmoothScrollMaxPendingMoves(1)
            adapter = itemAdapter
            windowAlignmentOffsetPercent = 24f
            windowAlignment = 1
            setGravity(Gravity.START)

            // Each key event goes to changeBehaviorNavigation with itemAdapter.size(); its boolean
            // result tells the grid whether the key was consumed.
            setEventsListener(object : IEventListener<Any> {
                override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                    return binding.vgvItems.changeBehaviorNavigation(
                        keyEvent,
                        itemAdapter.size()
                    )
                }
            })
        }

        // Update buy package button visibility based on the kid profile
        updateBuyButtonVisibility()
    }

    /**
     * On Box, empty blockId and type select the app-information request. Example: blockId "" and
     * type "app" still request block items. Other platforms always request block items. Every
     * block request starts at page 1 and uses the configured page size. Called from onViewCreated
     * and from onResume after a refresh.
     */
    private fun bindData() {
        when (platform) {
            is Box -> {
                when {
                    viewModel.blockId().isEmpty() && viewModel.type().isEmpty() -> {
                        // No block given: load app information
                        viewModel.onUiEvent(AppStoreViewModel.UiEvent.GetAppInformation)
                    }

                    else -> {
                        // Load block items with current parameters
                        viewModel.onUiEvent(
                            AppStoreViewModel.UiEvent.GetBlockItems(
                                blockId = viewModel.blockId(),
                                type = viewModel.type(),
                                blockType = viewModel.blockType(),
                                customData = "",
                                page = 1,
                                perPage = sharedPreferences.configAmountItemPerPage(),
                                handleEvent = 1,
                                pageId = viewModel.pageId()
                            )
                        )
                    }
                }
            }

            else -> {
                // Default block items loading for other platforms
                viewModel.onUiEvent(
                    AppStoreViewModel.UiEvent.GetBlockItems(
                        blockId = viewModel.blockId(),
                        type = viewModel.type(),
                        blockType = viewModel.blockType(),
                        customData = "",
                        page = 1,
                        perPage = sharedPreferences.configAmountItemPerPage(),
                        handleEvent = 1,
                        pageId = viewModel.pageId()
                    )
                )
            }
        }
    }

    /**
     * Each click is first reported by openItemPage, even for locked items or unknown types. The
     * type then picks the action, and a type other than "page", "app" or "chplay-store-app" does
     * nothing more.
     */
    private fun bindEvent() {
        // Handle item click events
        itemAdapter.setEventsListener(object : IEventListener<Item> {
            override fun onClickedItem(position: Int, data: Item) {
                // Sends the module-change event before any lock check, so a click is tracked even
                // when login or the password step later stops it.
                openItemPage(data.id, data.titleVie)

                when (data.type) {
                    "page" -> {
                        if (data.isLock) {
                            if (sharedPreferences.userLogin()) {
                                // The listener captures this specific item.
                                // UserPassManagementCheck makes the view model publish a check
                                // state, which observerData routes, possibly to the
                                // confirm-password screen. A "Result" of true then performs this
                                // item's action.
                                clearFragmentResultListener("ConfirmPasswordDialog")
                                setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
                                    val result = bundle.getBoolean(
                                        "Result", false
                                    )
                                    if (result) {
                                        trackAppAccess(data.id, data.titleVie, data.appId)
                                        findNavController().navigateSafe(
                                            NavigationFragmentDirections
                                                .actionNavigationFragmentToVodNavigationFragment(
                                                    data.titleVie,
                                                    data.idToPlay
                                                )
                                        )
                                    }
                                }
                                // The result reaches observerData as
                                // userPassManagementCheckUiState, which decides where to navigate.
                                viewModel.onUiEvent(
                                    AppStoreViewModel.UiEvent.UserPassManagementCheck
                                )
                            } else {
                                // Without a login, the item is stored in itemToUnlock before
                                // navigating to login with the result key
                                // "LoginSuccessToUnlockItem".
                                itemToUnlock = Pair(0, data)
                                navigateToLogin(
                                    resultKey = "LoginSuccessToUnlockItem"
                                )
                            }
                        } else {
                            // Unlocked pages are tracked as an Access event and open straight in
                            // the VOD navigation with the title and idToPlay.
                            trackAppAccess(data.id, data.titleVie, data.appId)
                            findNavController().navigateSafe(
                                NavigationFragmentDirections
                                    .actionNavigationFragmentToVodNavigationFragment(
                                        data.titleVie, data.idToPlay
                                    )
                            )
                        }
                    }

                    "app" -> {
                        if (data.isLock) {
                            if (sharedPreferences.userLogin()) {
                                clearFragmentResultListener("ConfirmPasswordDialog")
                                setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
                                    val result = bundle.getBoolean(
                                        "Result", false
                                    )
                                    if (result) {
                                        // The trailing lambda marks the list for a possible reload
                                        // on the next resume once the handler reports completion.
                                        installAppHandler.processItemApp(
                                            item = data,
                                            lifecycleOwner = viewLifecycleOwner,
                                            showUi = createShowUi()
                                        ) {
                                            pendingRefresh = true
                                        }
                                    }
                                }
                                viewModel.onUiEvent(
                                    AppStoreViewModel.UiEvent.UserPassManagementCheck
                                )
                            } else {
                                itemToUnlock = Pair(0, data)
                                navigateToLogin(
                                    resultKey = "LoginSuccessToUnlockItem"
                                )
                            }
                        } else {
                            // createShowUi builds a fresh callback object for each call; its
                            // toasts and navigation rely on the fragment still being attached.
                            installAppHandler.processItemApp(
                                item = data,
                                lifecycleOwner = viewLifecycleOwner,
                                showUi = createShowUi()
                            ) {
                                pendingRefresh = true
                            }
                        }
                    }

                    "chplay-store-app" -> {
                        if (data.isLock) {
                            if (sharedPreferences.userLogin()) {
                                clearFragmentResultListener("ConfirmPasswordDialog")
                                setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
                                    val result = bundle.getBoolean(
                                        "Result", false
                                    )
                                    if (result) {
                                        // launchApp is an extension on Item. Its completion lambda
                                        // sets pendingRefresh, the same as the "app" branch.
                                        data.launchApp(
                                            context = requireContext(),
                                            sharedPreferences = sharedPreferences
                                        ) {
                                            pendingRefresh = true
                                        }
                                    }
                                }
                                viewModel.onUiEvent(
                                    AppStoreViewModel.UiEvent.UserPassManagementCheck
                                )
                            } else {
                                itemToUnlock = Pair(0, data)
                                navigateToLogin(
                                    resultKey = "LoginSuccessToUnlockItem"
                                )
                            }
                        } else {
                            data.launchApp(
                                context = requireContext(),
                                sharedPreferences = sharedPreferences
                            ) {
                                pendingRefresh = true
                            }
                        }
                    }
                }
            }
        })

        binding.apply {
            // Buy package button click handler
            btBuyPackage.setOnClickListener { view ->
                if (sharedPreferences.userLogin()) {
                    findNavController().navigateSafe(
                        WelcomeFragmentDirections.actionGlobalToPayment()
                    )
                } else {
                    navigateToLogin(navigationId = R.id.payment_nav)
                }
            }
        }

        // Listen for user password result
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val result = bundle.getBoolean("DialogResult", false)
            if (result) {
                val requestKeyFromDialog = bundle.getString(
                    "DialogRequestKey", ""
                )
                userPassManagementProvider.checkResultsFragmentOrDialog(
                    controller = parentFragment?.findNavController(),
                    currentNavController = findNavController(),
                    requestKey = requestKeyFromDialog!!
                ) {
                }
            }
        }
    }

    private fun initData() {
        // Copies the navigation args into the view model; bindData reads them back from there.
        viewModel.saveAppStore(args)
    }

    private fun observerData() {
        // repeatOnLifecycle cancels collection on pause and starts a new collection on each
        // resume, so a state still held when collection restarts is handled again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    with(uiState) {
                        // App UI state
                        appUiState?.apply {
                            // Example: isLoading true with empty data shows the spinner and leaves
                            // it showing. isLoading false with empty data hides it. Any non-empty
                            // data refreshes the grid and hides it.
                            if (isLoading) {
                                Utils.show(binding.pbLoading.root)
                            }

                            if (data.isNotEmpty()) {
                                itemAdapter.refresh(data)
                                Utils.show(binding.vgvItems)
                                // Asked on the next turn, once the grid has laid out its tiles: asked at once, before
                                // the dialog's first frame, the empty grid would hold it and hand it to "Mua gói".
                                binding.vgvItems.let { it.post { it.requestFocus() } }
                                Utils.hide(binding.pbLoading.root)
                            } else if (!isLoading) {
                                Utils.hide(binding.pbLoading.root)
                            }

                            // A non-empty message hides the spinner even when loading is still
                            // reported and no data arrived.
                            if (message.isNotEmpty()) {
                                Utils.hide(binding.pbLoading.root)
                            }
                        }

                        // User pass management check UI state
                        userPassManagementCheckUiState?.apply {
                            // Loading shows the spinner. A missing payload stores a local warning
                            // notification carrying errorMessage. Any payload is routed by its
                            // userPassManagementType.
                            val checkData = data?.data
                            when {
                                isLoading -> {
                                    Utils.show(binding.pbLoading.root)
                                }

                                checkData == null -> {
                                    Utils.hide(binding.pbLoading.root)
                                    saveNotificationLocal(
                                        sharedPreferences,
                                        context,
                                        SharedPreferences.NotificationLocal(
                                            title = getString(
                                                R.string.text_user_profile_warning
                                            ),
                                            des = errorMessage
                                        )
                                    )
                                }

                                else -> {
                                    Utils.hide(binding.pbLoading.root)
                                    userPassManagementProvider.apply {
                                        // The parent's nav controller is used when there is a
                                        // parent fragment; otherwise the same check runs with a
                                        // null controller. Both fall back to confirm-password
                                        // navigation for other types.
                                        parentFragment?.findNavController()?.let {
                                            checkUserPassManagementType(
                                                controller = it,
                                                currentNavController = findNavController(),
                                                type = checkData.userPassManagementType,
                                                preProcessBeforeNavigation = {},
                                                processOther = {
                                                    findNavController().navigateSafe(
                                                        WelcomeNavDirections
                                                            .actionGlobalToConfirmPassword()
                                                    )
                                                }
                                            )
                                        } ?: checkUserPassManagementType(
                                            controller = null,
                                            currentNavController = findNavController(),
                                            type = checkData.userPassManagementType,
                                            preProcessBeforeNavigation = {},
                                            processOther = {
                                                findNavController().navigateSafe(
                                                    WelcomeNavDirections
                                                        .actionGlobalToConfirmPassword()
                                                )
                                            }
                                        )
                                        // Resets the view model's UI state after routing;
                                        // otherwise the same check result could be routed again
                                        // when collection restarts on the next resume.
                                        viewModel.resetUIState()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region Helper Methods

    private fun handleItemClick(item: Item, postUnlockAction: () -> Unit) {
        // The same lock flow as the inline click branches, taken as a lambda: a locked item needs
        // login, then the password check; an unlocked item runs postUnlockAction at once.
        if (item.isLock) {
            if (sharedPreferences.userLogin()) {
                clearFragmentResultListener("ConfirmPasswordDialog")
                setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
                    val result = bundle.getBoolean("Result", false)
                    if (result) postUnlockAction()
                }
                viewModel.onUiEvent(AppStoreViewModel.UiEvent.UserPassManagementCheck)
            } else {
                itemToUnlock = Pair(0, item)
                navigateToLogin(
                    resultKey = "LoginSuccessToUnlockItem"
                )
            }
        } else {
            postUnlockAction()
        }
    }

    /**
     * The event is always logged with item "HOME". Only the background step records the clicked
     * item's id and name as the current module.
     */
    private fun openItemPage(itemId: String, itemName: String) {
        trackingProxy.sendEvent(
            infor = HomeInfor(
                infor = trackingInfor.also {
                    // Mutates the shared trackingInfor in place, so every later event carries this
                    // session time.
                    it.updateAppSession(
                        System.currentTimeMillis()
                    )
                },
                logId = "18",
                itemId = "HOME",
                itemName = "HOME",
                event = "ChangeModule"
            ),
            extraProcessInBackground = {
                trackingProxy.apply {
                    updateModuleId(itemId)
                    updateModuleName(itemName)
                }
            }
        )
    }

    /**
     * Like openItemPage but logs an Access event for the clicked item itself and includes its
     * appId.
     */
    private fun trackAppAccess(itemId: String, itemName: String, appId: String) {
        trackingProxy.sendEvent(
            infor = AppInfor(
                infor = trackingInfor.also {
                    it.updateAppSession(System.currentTimeMillis())
                },
                logId = "50",
                itemId = itemId,
                itemName = itemName,
                event = "Access",
                appId = appId
            ),
            extraProcessInBackground = {
                trackingProxy.apply {
                    updateModuleId(itemId)
                    updateModuleName(itemName)
                }
            }
        )
    }

    /**
     * Acts only while the grid has focus, on the item at selectedPosition. That item must have
     * priority 0 and be installed, and its id is used as the package name.
     */
    private fun uninstallFocusedApp() {
        if (binding.vgvItems.hasFocus()) {
            val focusedItem = itemAdapter.item(binding.vgvItems.selectedPosition)
            if (focusedItem != null && focusedItem.priority == 0) {
                val isAppInstalled = requireContext().appInstalled(focusedItem.id)
                if (isAppInstalled) {
                    installAppHandler.uninstallApp(
                        packageName = focusedItem.id,
                        lifecycle = viewLifecycleOwner
                    )
                }
            }
        }
    }

    /**
     * Returns false at once off Box or when no callback set the flag. Otherwise it returns the
     * shared flag and clears both flags. Example: pendingRefresh true with the shared flag false
     * returns false but still resets both.
     */
    private fun consumeRefreshFlag(): Boolean {
        if (platform !is Box || !pendingRefresh) return false
        val shouldRefresh = sharedPreferences.shouldRefreshListApp()
        sharedPreferences.updateShouldRefreshListApp(false)
        pendingRefresh = false
        return shouldRefresh
    }

    /**
     * Kid profiles never see the buy button; the check runs once, when the grid is bound.
     */
    private fun updateBuyButtonVisibility() {
        binding.apply {
            if (sharedPreferences.isUserProfileKid()) {
                Utils.hide(btBuyPackage)
            } else {
                Utils.show(btBuyPackage)
            }
        }
    }

    // endregion

    // region Factory Methods

    private fun createItemMenuAdapter() = ItemMenuAdapter(requireContext())

    /**
     * The action string must match the one checked in RemoveAppBroadcastReceiver.onReceive.
     */
    private fun createRemoveAppFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("LocalBroadcastBoxRemoveApp")
        }
    }

    private fun createUserPassManagementProvider(): UserPassManagementProviderImp {
        return UserPassManagementProviderImp(
            screen = UserPassManagementProvider.Screen.APP_STORE,
            sharedPreferences = sharedPreferences
        )
    }

    /**
     * Toasts use requireContext. The update dialog is reached by navigation, passing the
     * callback's values in the argument order that actionGlobalToInstallAppFirmware expects.
     */
    private fun createShowUi(): UpgradeAppHandler.OnActionShowUi {
        return object : UpgradeAppHandler.OnActionShowUi {
            override fun onShowToast(message: String) {
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

            override fun onShowDialogUpdate(
                title: String,
                message1: String,
                message2: String,
                thumbnail: String,
                isCompulsory: Boolean,
                appId: String,
                appName: String,
                versionName: String,
                versionUrl: String
            ) {
                findNavController().navigateSafe(
                    WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                        title, message1, message2, appId, versionUrl, appName, versionName,
                        thumbnail, isCompulsory
                    )
                )
            }
        }
    }

    // endregion

    // region Inner Classes

    inner class RemoveAppBroadcastReceiver : BroadcastReceiver() {
        /**
         * LocalBroadcastManager delivers on the main thread, and the receiver is registered only
         * while resumed, so uninstallFocusedApp can read the binding here.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.action) {
                    "LocalBroadcastBoxRemoveApp" -> {
                        uninstallFocusedApp()
                    }
                }
            }
        }
    }
    // endregion
}
