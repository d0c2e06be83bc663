/*
 * Shows the detail screen for one user profile on TV: a main menu of actions for the profile
 * selected in the shared view model, plus a preview pane that changes as menu focus moves. On view
 * creation it starts collecting the view model's UI state, registers one fragment result listener
 * for all warning dialogs, wires the two menu providers and then asks for the profile detail. Each
 * UI state carries optional detail, edit, delete and login sub-states, and each handler shows or
 * hides the loading overlay, posts a local notification, opens a dialog or navigates. Dialog
 * answers come back through the result listener, which turns them into delete, login or edit
 * events on the view model, whose new states reach the same handlers.
 */
package com.valrato.modules.tv.features.account_profile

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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.AccountProfileDetailFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.model.Menu.Infor.SwitchComponent
import com.valrato.modules.tv.features.setting.model.Menu.Infor.TypeInList
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.MenuProvider.EventsListener
import com.valrato.modules.tv.features.setting.provider.MenuProvider.Request
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy.ScreenType
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.invisible
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects this fragment through the generated base class. The view model, the selected
 * profile and the focus flag set here are shared with the other screens of the account_profile_nav
 * graph.
 */
@AndroidEntryPoint
class AccountProfileDetailFragment : Hilt_AccountProfileDetailFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Backing field for view binding. It is non-null only between onCreateView and onDestroyView,
     * so the binding getter throws if it is read outside that window, for example by a callback
     * that outlives the view.
     */
    private var _binding: AccountProfileDetailFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the account_profile_nav back stack entry, so every fragment in that graph gets the
     * same instance and therefore the same selected profile.
     */
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)

    /**
     * Built on first use, which is the first delete or modify log. The callback object lets the
     * proxy pull sharedPreferences, trackingInfor and trackingProxy from this fragment each time
     * it calls them, rather than receiving them up front.
     */
    private val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = sharedPreferences
                override fun trackingInfor() = trackingInfor
                override fun trackingProxy() = trackingProxy
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AccountProfileDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Order matters. State collection and the dialog listener are registered before anything can
     * produce a result. initMenus runs before setupMenuListener so the listener is set on the
     * providers it sets up; calls on menuProvider are null-safe and would otherwise do nothing.
     * The detail request comes last, so its states reach handlers that are already in place.
     */
    private fun setupViews() {
        observeUiState()
        registerResultListener()
        initMenus()
        setupMenuListener()
        requestDetailProfile()
    }

    private fun registerResultListener() {
        // One listener serves every dialog this screen opens. The bundle's DialogRequestKey string
        // names which dialog answered, and DialogResult is true for the positive button. A
        // positive answer on the delete dialog deletes the selected profile. On the
        // deleted-profile notice it logs into the redirect profile stored by handleDetailState. On
        // the kid-to-normal dialog it sends the edit, and on the close action it navigates up.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val key = bundle.getString("DialogRequestKey", "")
            val result = bundle.getBoolean("DialogResult", false)
            if (result) {
                when (key) {
                    "REQUEST_KEY_DELETE_PROFILE" -> {
                        // Does nothing when no profile is selected, so no delete event is sent.
                        viewModel.selectedUserProfile()?.let {
                            viewModel.onUiEvent(
                                AccountProfileUseCasesProxy.UiEvent.DeleteUserProfile(profileId = it.id)
                            )
                        }
                    }

                    "REQUEST_KEY_PROFILE_WAS_DELETED" -> {
                        viewModel.onUiEvent(
                            AccountProfileUseCasesProxy.UiEvent.LoginUserProfile(
                                profileId = viewModel.redirectProfileId()
                            )
                        )
                    }

                    "REQUEST_KEY_CONFIRM_CHANGE_KID_TO_NORMAL" -> {
                        requestEditProfile()
                    }

                    "DialogActionBackRequestKey" -> {
                        findNavController().navigateUp()
                    }
                }
            } else {
                // A negative result is acted on only for the login prompt, where dismissing it
                // leaves this screen. navigateUp is posted with a 50 ms delay on the view
                // lifecycle scope, so it runs after the listener returns and is cancelled if the
                // view is destroyed first.
                if (key == "REQUEST_KEY_REQUIRED_LOGIN") {
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(50L)
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and begins again when the view starts.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Sub-states are independent, so one emission can carry several. Each non-null
                // sub-state is handled in the fixed order detail, edit, delete, login.
                viewModel.getUiState().collect { state ->
                    state.getDetailUserProfileUiState?.also { handleDetailState(it) }
                    state.editUserProfileUiState?.also { handleEditState(it) }
                    state.deleteUserProfileUiState?.also { handleDeleteState(it) }
                    state.loginUserProfileUiState?.also { handleLoginState(it) }
                }
            }
        }
    }

    /**
     * Branches are checked in priority order, so a state that is both loading and failed only
     * shows the spinner. Success navigates to the global home action through the parent fragment's
     * nav controller. With no parent fragment, the spinner is hidden and nothing navigates.
     */
    private fun handleLoginState(state: AccountProfileUseCasesProxy.LoginUserProfilesUiState) {
        when {
            state.isLoading -> {
                show(binding.pbLoading.root)
            }

            state.hasError -> {
                hide(binding.pbLoading.root)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = state.message
                    )
                )
            }

            else -> {
                hide(binding.pbLoading.root)
                parentFragment?.findNavController()?.also { navController ->
                    navController.navigateSafe(
                        direction = WelcomeNavDirections.actionGlobalToHome()
                    )
                }
            }
        }
    }

    /**
     * Handles the outcome of DeleteUserProfile. Every terminal branch except success hides the
     * spinner at once; success keeps it visible through the 500 ms delay below. The compareAndSet
     * calls only move the shared focus flag from false to true, so a flag that is already set
     * stays set.
     */
    private fun handleDeleteState(state: AccountProfileUseCasesProxy.DeleteUserProfileUiState) {
        when {
            state.isLoading -> {
                show(binding.pbLoading.root)
            }

            // Opens the login screen with the same result key that the negative branch of
            // registerResultListener reacts to. It pops back to the account_profile_nav graph,
            // inclusive.
            state.isRequiredLogin -> {
                hide(binding.pbLoading.root)
                navigateToLogin(
                    resultKey = "REQUEST_KEY_REQUIRED_LOGIN",
                    popupToId = R.id.account_profile_nav,
                    popUpToInclusive = true
                )
            }

            // The server reports that the profile is already gone. A one-button warning is shown,
            // and its close action comes back as DialogActionBackRequestKey, which navigates up.
            state.profileWasDeleted -> {
                hide(binding.pbLoading.root)
                viewModel.getNeedFocusActiveAccountProfileShared().compareAndSet(false, true)
                navigateToWarning(
                    title = state.title,
                    message = state.message,
                    titlePosition = getString(R.string.text_close),
                    requestKey = "DialogActionBackRequestKey",
                    oneButton = true
                )
            }

            // This branch shows the title and message carried by the state, while hasError below
            // uses fixed string resources.
            state.errorFromResponse -> {
                hide(binding.pbLoading.root)
                viewModel.getNeedFocusActiveAccountProfileShared().compareAndSet(false, true)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = state.title,
                        des = state.message
                    )
                )
            }

            state.hasError -> {
                hide(binding.pbLoading.root)
                viewModel.getNeedFocusActiveAccountProfileShared().compareAndSet(false, true)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = getString(R.string.text_description_warning)
                    )
                )
            }

            else -> {
                // Read before navigating, so the deletion log still names the profile that was
                // removed.
                val selectedProfile = viewModel.selectedUserProfile()

                logDeleteProfile(profile = selectedProfile)

                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = state.title,
                        des = state.message
                    )
                )

                // Waits 500 ms with the spinner showing, then hides it, sets the focus flag and
                // leaves. The coroutine belongs to the view lifecycle, so it is cancelled if the
                // view is destroyed during the wait and never touches binding afterwards.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)

                    withContext(Dispatchers.Main) {
                        hide(binding.pbLoading.root)
                        viewModel.getNeedFocusActiveAccountProfileShared().compareAndSet(false, true)
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /**
     * Handles the result of the edit sent by requestEditProfile. That method is this screen's only
     * edit, reached from the kid-to-normal confirmation, so the success branch applies that change
     * locally.
     */
    private fun handleEditState(state: AccountProfileUseCasesProxy.EditUserProfileUiState) {
        when {
            state.isLoading -> {
                show(binding.pbLoading.root)
            }

            state.isRequiredLogin -> {
                hide(binding.pbLoading.root)
                navigateToLogin(
                    resultKey = "REQUEST_KEY_REQUIRED_LOGIN",
                    popupToId = R.id.account_profile_nav,
                    popUpToInclusive = true
                )
            }

            state.hasError -> {
                hide(binding.pbLoading.root)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = state.message
                    )
                )
            }

            else -> {
                // The notification title here is a fixed literal rather than a string resource;
                // the description is the message from the state.
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Hồ sơ đã được cập nhật",
                        des = state.message
                    )
                )

                // Captured before the copy, so logModifyProfile reports the profile type as it was
                // before the change, for example Kid for a profile that had enableKids set.
                val oldValue = viewModel.selectedUserProfile()

                // Only enableKids changes locally. When the menu is rebuilt, the kid switch entry
                // disappears and the PIN entry becomes enabled, since both depend on this flag.
                // With no selected profile, the copy is null and null is passed on.
                viewModel.updateSelectedUserProfile(
                    viewModel.selectedUserProfile()?.copy(
                        enableKids = false
                    )
                )

                logModifyProfile(profile = oldValue)

                // The spinner stays up for 500 ms before the menu is rebuilt. As on the delete
                // path, this coroutine is cancelled with the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)

                    withContext(Dispatchers.Main) {
                        hide(binding.pbLoading.root)
                        showProfileMenu()
                    }
                }
            }
        }
    }

    /**
     * Handles GetDetailUserProfile. currentProfileWasDeleted leads to a login into
     * state.redirectProfileId once the dialog is confirmed, while selectedProfileWasDeleted only
     * closes this screen.
     */
    private fun handleDetailState(state: AccountProfileUseCasesProxy.GetDetailUserProfileUiState) {
        when {
            state.isLoading -> {
                show(binding.pbLoading.root)
            }

            state.isRequiredLogin -> {
                hide(binding.pbLoading.root)
                navigateToLogin(
                    resultKey = "REQUEST_KEY_REQUIRED_LOGIN",
                    popupToId = R.id.account_profile_nav,
                    popUpToInclusive = true
                )
            }

            state.currentProfileWasDeleted -> {
                hide(binding.pbLoading.root)
                // Stored in the view model so the REQUEST_KEY_PROFILE_WAS_DELETED branch of the
                // result listener can log into it. The dialog has a single button, so confirming
                // is the only way forward.
                viewModel.saveRedirectProfileId(state.redirectProfileId)

                // Configured texts take precedence, and an empty configured value falls back to
                // the bundled string resource. The same applies to the message below.
                val title = sharedPreferences.configMessageProfileWasDeletedTitle()
                    .ifEmpty { getString(R.string.txt_user_profile_was_deleted_title) }

                val message = sharedPreferences.configMessageProfileWasDeletedMsg()
                    .ifEmpty { getString(R.string.txt_user_profile_was_deleted_message) }

                navigateToWarning(
                    title = title,
                    message = message,
                    titlePosition = getString(R.string.text_confirm),
                    requestKey = "REQUEST_KEY_PROFILE_WAS_DELETED",
                    oneButton = true
                )
            }

            state.selectedProfileWasDeleted -> {
                hide(binding.pbLoading.root)
                navigateToWarning(
                    title = state.title,
                    message = state.message,
                    titlePosition = getString(R.string.text_close),
                    requestKey = "DialogActionBackRequestKey",
                    oneButton = true
                )
            }

            state.hasError -> {
                hide(binding.pbLoading.root)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = state.message
                    )
                )
            }

            else -> {
                hide(binding.pbLoading.root)
                // Server fields overwrite the selected profile's name, avatar id and URL, type,
                // root flag and PIN type, while id, enableKids, enablePin, pin and the local thumb
                // are kept. If the response has no data, the spinner is hidden but the menu is not
                // rebuilt.
                state.data?.data?.also { result ->
                    viewModel.updateSelectedUserProfile(
                        viewModel.selectedUserProfile()
                            ?.copy(
                                name = result.name,
                                thumbId = result.avatarId,
                                thumbUrl = result.avatarUrl,
                                type = result.type,
                                isRoot = result.isRoot,
                                pinType = result.pinType
                            )
                    )
                    showProfileMenu()
                }
            }
        }
    }

    /**
     * Sends an edit with profileType fixed to "1". The name, avatar and PIN settings are copied
     * unchanged from the selected profile. Nothing is sent when no profile is selected.
     */
    private fun requestEditProfile() {
        viewModel.selectedUserProfile()?.also { profile ->
            viewModel.onUiEvent(
                AccountProfileUseCasesProxy.UiEvent.EditUserProfile(
                    name = profile.name,
                    profileId = profile.id,
                    profileType = "1",
                    avatarId = profile.thumbId,
                    avatarUrl = profile.thumb,
                    enablePin = profile.enablePin,
                    pin = profile.pin
                )
            )
        }
    }

    /**
     * Triggers the detail load that handleDetailState turns into the menu. With no selected
     * profile, nothing is requested and the menu stays unbuilt.
     */
    private fun requestDetailProfile() {
        viewModel.selectedUserProfile()?.also { profile ->
            viewModel.onUiEvent(
                AccountProfileUseCasesProxy.UiEvent.GetDetailUserProfile(
                    profileId = profile.id
                )
            )
        }
    }

    /**
     * Rebuilds the main menu from the selected profile. Example: a non-root kid profile without a
     * PIN whose id differs from the stored one gets five entries: name, icon, kid switch, a
     * disabled PIN entry and delete. A root profile without kids mode gets three: name, icon and
     * an enabled PIN entry. With no selected profile, the menu is cleared.
     */
    private fun showProfileMenu() {
        viewModel.selectedUserProfile()?.also { profile ->
            with(binding) {
                val menus = ArrayList<Menu.Infor>().apply {
                    add(
                        Menu.Infor(
                            id = "SETTING_ID_USER_PROFILE_CHANGE_NAME",
                            title = "Đổi tên hồ sơ",
                            subTitle = "",
                            typeInList = TypeInList.Focusable
                        )
                    )
                    add(
                        Menu.Infor(
                            id = "SETTING_ID_USER_PROFILE_CHANGE_ICON",
                            title = "Đổi ảnh đại diện",
                            subTitle = "",
                            typeInList = TypeInList.Focusable
                        )
                    )
                    // The kid switch appears only while kids mode is on, because clicking it leads
                    // only to the kid-to-normal confirmation.
                    if (profile.enableKids) {
                        add(
                            Menu.Infor(
                                id = "SETTING_ID_USER_PROFILE_CHANGE_ENABLE_KID",
                                title = "Hồ sơ trẻ em",
                                subTitle = "",
                                typeInList = TypeInList.Focusable,
                                switchComponent = SwitchComponent(enable = profile.enableKids)
                            )
                        )
                    }
                    // The PIN entry is disabled for kid profiles, and its subtitle depends on
                    // whether a PIN is already set.
                    add(
                        Menu.Infor(
                            id = "SETTING_ID_USER_PROFILE_CHANGE_PIN",
                            title = "Mã PIN hồ sơ",
                            subTitle = if (profile.enablePin) "Chỉnh sửa" else "Chưa thiết lập",
                            typeInList = TypeInList.Focusable,
                            enable = !profile.enableKids
                        )
                    )
                    // Delete is offered only when isRoot is the string "0" and the profile id
                    // differs from the one stored in sharedPreferences.
                    if (profile.isRoot == "0" && profile.id != sharedPreferences.userProfileId()) {
                        add(
                            Menu.Infor(
                                id = "SETTING_ID_USER_PROFILE_DELETE",
                                title = "Xóa hồ sơ",
                                subTitle = "",
                                typeInList = TypeInList.Focusable
                            )
                        )
                    }
                }
                // The main menu is bound with an empty header and without the foreground.
                menuProvider?.bindMenu(menus, "", false)
                tvTitleMenu.text = profile.name
                show(tvTitleMenu)
                // The lock and kid badges on the thumbnail follow enablePin and enableKids.
                viewThumb.updateUI(
                    localId = profile.thumbLocal,
                    thumbUrl = profile.thumb,
                    isLocked = profile.enablePin,
                    isKidMode = profile.enableKids
                )
            }
        } ?: run {
            clearMenu()
        }
    }

    /**
     * Fills the preview pane with one status entry for kids mode. Its id is empty, and its title
     * depends on the selected profile's enableKids. bindMenu is asked to show the foreground, and
     * hideForeground is called right after.
     */
    private fun bindKidsPreview(provider: MenuProvider?) {
        val menus = ArrayList<Menu.Infor>().apply {
            add(
                Menu.Infor(
                    id = "",
                    title = if (viewModel.selectedUserProfile()?.enableKids == true) {
                        "Đang bật"
                    } else {
                        "Đang tắt"
                    },
                    subTitle = "Hiển thị các nội dung chương trình thân thiện với trẻ em. Các nội dung dành cho người lớn sẽ không hiển thị.",
                    typeInList = TypeInList.PreviewEnableFeature,
                )
            )
        }
        provider?.also {
            it.bindMenu(menus, "", true)
            it.hideForeground()
        }
    }

    /**
     * Fills the preview for the PIN entry. With a PIN set, it lists change and delete actions
     * under a header and keeps the foreground that bindMenu shows. Without a PIN, it shows one
     * explanatory entry with no header and hides the foreground.
     */
    private fun bindPinPreview(
        provider: MenuProvider?,
        isEnableChangePinMenuActions: Boolean
    ) {
        val menus = ArrayList<Menu.Infor>()

        // Each branch fills menus and yields the matching header title, so the list and its header
        // are decided together.
        val firstTitle = if (isEnableChangePinMenuActions) {
            menus.apply {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE",
                        title = "Đổi mã PIN hồ sơ",
                        subTitle = "",
                        typeInList = TypeInList.Focusable
                    )
                )
                add(
                    Menu.Infor(
                        id = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE",
                        title = "Xóa mã PIN hồ sơ",
                        subTitle = "",
                        typeInList = TypeInList.Focusable
                    )
                )
            }
            "Mã PIN hồ sơ"
        } else {
            menus.apply {
                add(
                    Menu.Infor(
                        id = "",
                        title = "Mã PIN cho hồ sơ giúp bảo vệ sự riêng tư, an toàn và quản lý nội dung hiệu quả hơn khi đăng nhập tài khoản trên nhiều thiết bị",
                        subTitle = "",
                        typeInList = TypeInList.PreviewTitle,
                    )
                )
            }
            ""
        }

        provider?.also {
            it.bindMenu(menus, firstTitle, true)
            if (!isEnableChangePinMenuActions) {
                it.hideForeground()
            }
        }
    }

    /**
     * Empties the main menu, with the foreground shown, and hides the title and thumbnail.
     * showProfileMenu uses it when there is no selected profile.
     */
    private fun clearMenu() {
        with(binding) {
            menuProvider?.bindMenu(
                menus = emptyList(),
                headerTitle = "",
                showForeground = true
            )
            invisible(tvTitleMenu)
            invisible(viewThumb)
        }
    }

    /**
     * Pairs each provider with its views: the main menu with tvTitleMenu and vgvMenu, and the
     * preview with tvTitlePreview, vgvPreview and vForegroundPreview.
     */
    private fun initMenus() {
        with(binding) {
            initMenuProviders(
                menuAdapterRequest = Request(
                    tvTitle = tvTitleMenu,
                    vgvMenu = vgvMenu
                ),
                menuAdapterPreviewRequest = Request(
                    tvTitle = tvTitlePreview,
                    vgvMenu = vgvPreview,
                    vForeground = vForegroundPreview
                )
            )
        }
    }

    /**
     * Clicks on main menu entries perform actions, while focus changes only update the preview
     * pane. Matching is by the string ids set in showProfileMenu, so an id changed on one side and
     * not the other is silently ignored.
     */
    private fun setupMenuListener() {
        menuProvider?.setEventsListener(
            object : EventsListener {

                override fun onClickedMenu(position: Int, data: Menu.Infor) {
                    when (data.id) {
                        "SETTING_ID_USER_PROFILE_CHANGE_NAME" -> {
                            findNavController().navigateSafe(
                                AccountProfileDetailFragmentDirections
                                    .actionAccountProfileDetailFragmentToAccountProfileUpdateNameFragment()
                            )
                        }

                        "SETTING_ID_USER_PROFILE_CHANGE_ICON" -> {
                            findNavController().navigateSafe(
                                AccountProfileDetailFragmentDirections
                                    .actionAccountProfileDetailFragmentToAccountProfileUpdateAvatarFragment()
                            )
                        }

                        "SETTING_ID_USER_PROFILE_CHANGE_ENABLE_KID" -> {
                            // Confirming this dialog returns
                            // REQUEST_KEY_CONFIRM_CHANGE_KID_TO_NORMAL to the result listener,
                            // which calls requestEditProfile. A negative answer with this key is
                            // not acted on.
                            navigateToWarning(
                                title = "Chuyển hồ sơ người dùng",
                                message = "Bạn đang chuyển hồ sơ trẻ em thành hồ sơ thường. Lưu ý, sẽ không thể chuyển lại hồ sơ trẻ em sau khi xác nhận.",
                                titlePosition = "Xác nhận",
                                titleNegation = "Quay lại",
                                requestKey = "REQUEST_KEY_CONFIRM_CHANGE_KID_TO_NORMAL",
                            )
                        }

                        "SETTING_ID_USER_PROFILE_CHANGE_PIN" -> {
                            // With a PIN already set, the user goes to PIN management; otherwise,
                            // straight to setting a PIN. A missing profile counts as having no
                            // PIN.
                            val isEnableChangePinMenu = viewModel.selectedUserProfile()?.enablePin ?: false
                            if (isEnableChangePinMenu) {
                                findNavController().navigateSafe(
                                    AccountProfileDetailFragmentDirections
                                        .actionAccountProfileDetailFragmentToAccountProfilePinManagementFragment()
                                )
                            } else {
                                findNavController().navigateSafe(
                                    AccountProfileDetailFragmentDirections
                                        .actionAccountProfileDetailFragmentToAccountProfileUpdatePinFragment()
                                )
                            }
                        }

                        "SETTING_ID_USER_PROFILE_DELETE" -> {
                            // The name put into the confirmation text comes from masterProfile,
                            // not from the selected profile, and is empty when there is none.
                            val profileName = viewModel.masterProfile()?.name ?: ""

                            val title = sharedPreferences.configMessageConfirmDeleteProfileTitle()
                                .ifEmpty { getString(R.string.txt_confirm_delete_user_profile_title) }

                            // The configured message is used as a format pattern with the name as
                            // its only argument. Any exception while formatting, such as a
                            // malformed pattern, falls back to the bundled string formatted with
                            // the same name.
                            val message = try {
                                String.format(
                                    sharedPreferences.configMessageConfirmDeleteProfileMsg(),
                                    profileName
                                )
                            } catch (e: Exception) {
                                getString(R.string.txt_confirm_delete_user_profile_description, profileName)
                            }

                            navigateToWarning(
                                title = title,
                                message = message,
                                titlePosition = getString(R.string.txt_confirm_delete_user_profile_positive_button),
                                titleNegation = getString(R.string.txt_confirm_delete_user_profile_negative_button),
                                requestKey = "REQUEST_KEY_DELETE_PROFILE"
                            )
                        }
                    }
                }

                // Runs as focus moves. The kid and PIN entries get their own previews, and any
                // other id, including name, icon and delete, resets the preview to an empty list
                // with the foreground shown.
                override fun onSelectedMenu(position: Int, data: Menu.Infor) {
                    when (data.id) {

                        "SETTING_ID_USER_PROFILE_CHANGE_ENABLE_KID" -> {
                            bindKidsPreview(menuPreviewProvider)
                        }

                        "SETTING_ID_USER_PROFILE_CHANGE_PIN" -> {
                            menuPreviewProvider?.also {
                                val isEnableChangePinMenu = viewModel.selectedUserProfile()?.enablePin ?: false
                                bindPinPreview(
                                    provider = it,
                                    isEnableChangePinMenuActions = isEnableChangePinMenu
                                )
                            }
                        }

                        else -> {
                            menuPreviewProvider?.bindMenu(
                                menus = emptyList(),
                                headerTitle = "",
                                showForeground = true
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * A null profile is logged with an empty id and type Normal.
     */
    private fun logDeleteProfile(profile: UserProfile?) {
        userProfileTrackingProxy.sendLogDeleteProfile(
            type = ScreenType.USER_PROFILES,
            userProfileId = profile?.id ?: "",
            userProfileType = if (profile?.enableKids == true) "Kid" else "Normal"
        )
    }

    /**
     * Null profile fields are logged as empty strings, and the type is read from the profile
     * exactly as passed in.
     */
    private fun logModifyProfile(profile: UserProfile?) {
        userProfileTrackingProxy.sendLogModifierProfile(
            type = ScreenType.USER_PROFILES,
            userProfileId = profile?.id ?: "",
            userProfileNameBefore = profile?.name ?: "",
            userProfileNameAfter = "",
            // Profile type before the change
            userProfileType = if (profile?.enableKids == true) "Kid" else "Normal"
        )
    }
}
