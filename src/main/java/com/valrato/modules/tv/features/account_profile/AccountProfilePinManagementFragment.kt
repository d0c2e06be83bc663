/*
 * Shows a two-item menu for a user profile's PIN, change or remove, with a preview pane that
 * explains whichever item has focus. Clicking change opens the update-PIN screen, while clicking
 * remove sends an edit event to a view model shared across the account profile navigation graph.
 * The fragment collects that view model's UI state while started; each edit or login state drives
 * the loading indicator, a local notification, a warning dialog or navigation. Warning dialogs
 * answer through one fragment result listener, which may log in another profile or navigate back.
 * onStop asks the view model to reset its UI state.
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
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.AccountProfilePinManagementFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AccountProfilePinManagementFragment : Hilt_AccountProfilePinManagementFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Scoped to the account_profile_nav graph, so every fragment in that graph shares this
     * instance. The selected profile and the saved redirect profile id read here persist across
     * those screens.
     */
    private val viewModel by hiltNavGraphViewModels<AccountProfileViewModel>(R.id.account_profile_nav)
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    private var binding: AccountProfilePinManagementFragmentBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView. Every view access
     * and the delayed success navigation go through it, so they must run only while the view
     * exists.
     */
    private val menuBinding get() = binding?.root?.viewBinding()!!
    /**
     * Built once, on the first tracking call. Its callbacks read the fragment's tracking info,
     * proxy and preferences each time they are asked, not when the proxy is created.
     */
    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy { 
        createTrackingProxy() 
    }

    
    /**
     * setUpMenuProviders runs before the listener and menu binding because both use menuProvider.
     * If a provider is still null, the ?. calls silently do nothing.
     */
    private fun setUpViews() {
        observeUiState()
        setUpFragmentResultListener()
        setUpMenuProviders()
        setUpMenuListener()
        showPinMenuItems()
    }

    private fun setUpMenuListener() {
        // Only the two PIN item ids are acted on; clicks and focus on any other id change nothing
        // except clearing the preview.
        menuProvider?.setEventsListener(
            object : MenuProvider.EventsListener {
                // Change passes a fixed description to the update-PIN screen. Remove sends the
                // edit event immediately, with no confirmation step here.
                override fun onClickedMenu(pos: Int, infor: Menu.Infor) {
                    when (infor.id) {
                        "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE" -> navigateSafe(
                            view = findNavController(),
                            directions = AccountProfilePinManagementFragmentDirections.actionAccountProfilePinManagementFragmentToAccountProfileUpdatePinFragment(
                                des = "Vui lòng nhập mã PIN gồm 4 số (0-9) để thực hiện đổi mã PIN hồ sơ người dùng."
                            )
                        )

                        "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE" -> {
                            onEditPinRequested()
                        }
                    }
                }

                // Runs as focus moves through the menu and rewrites the preview pane each time.
                override fun onSelectedMenu(pos: Int, infor: Menu.Infor) {
                    when (infor.id) {
                        "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE" -> {
                            // The preview row has an empty id and the PreviewTitle type, so it
                            // never matches either branch of the click listener.
                            menuPreviewProvider?.bindMenu(
                                listOf(
                                    Menu.Infor(
                                        id = "",
                                        typeInList = Menu.Infor.TypeInList.PreviewTitle,
                                        title = "Thiết lập mã PIN để giới hạn trẻ em truy cập hoặc ngăn người dùng khác vào hồ sơ của bạn.",
                                        subTitle = ""
                                    )
                                ),
                                headerTitle = "",
                                showForeground = true
                            )
                            menuPreviewProvider?.hideForeground()
                        }

                        "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE" -> {
                            menuPreviewProvider?.bindMenu(
                                listOf(
                                    Menu.Infor(
                                        id = "",
                                        typeInList = Menu.Infor.TypeInList.PreviewTitle,
                                        title = "Sau khi xóa, hồ sơ này có thể truy cập từ tất cả người dùng mà không cần yêu cầu nhập mã PIN.",
                                        subTitle = ""
                                    )
                                ),
                                headerTitle = "",
                                showForeground = true
                            )
                            menuPreviewProvider?.hideForeground()
                        }

                        else -> {
                            // An empty list clears the preview, so no stale text stays visible
                            // when focus lands on an unknown item.
                            menuPreviewProvider?.bindMenu(
                                emptyList(),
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
     * Both the main menu and the preview get a title view and a grid. Only the preview gets a
     * foreground view, which showForeground and hideForeground act on.
     */
    private fun setUpMenuProviders() {
        initMenuProviders(
            menuAdapterRequest = MenuProvider.Request(
                tvTitle = menuBinding.tvTitleMenu,
                vgvMenu = menuBinding.vgvMenu
            ),
            menuAdapterPreviewRequest = MenuProvider.Request(
                tvTitle = menuBinding.tvTitlePreview,
                vgvMenu = menuBinding.vgvPreview,
                vForeground = menuBinding.vForegroundPreview
            )
        )
    }

    private fun setUpFragmentResultListener() {
        // Every warning dialog reports under this one request key. The action string read below
        // tells them apart.
        setFragmentResultListener("DialogRequestKey") { _: String, bundle: Bundle ->
            // The dialog stores its action under the same key as the request
            val dialogAction = bundle.getString(
                "DialogRequestKey",
                ""
            )

            // A positive answer is routed by action. A negative answer is acted on only for the
            // required-login key.
            if (bundle.getBoolean("DialogResult", false)) {
                when (dialogAction) {
                    "REQUEST_KEY_PROFILE_WAS_DELETED" -> {
                        // Logs in the profile whose id handleEditUserProfileState saved with
                        // saveRedirectProfileId before showing the profile-deleted warning.
                        viewModel.onUiEvent(
                            AccountProfileUseCasesProxy.UiEvent.LoginUserProfile(
                                profileId = viewModel.redirectProfileId()
                            )
                        )
                    }

                    "DialogActionBackRequestKey" -> findNavController().navigateUp()

                    "REQUEST_KEY_BACK_TO_LIST_PROFILE" -> {
                        // Tries to return to the profile list. If that throws, it falls back to a
                        // single pop of the back stack.
                        try {
                            findNavController().popBackStack(R.id.accountProfileFragment, false)
                        } catch (_: Exception) {
                            findNavController().popBackStack()
                        }

                    }
                }
            } else {
                // Matches the resultKey given to navigateToLogin in handleEditUserProfileState, so
                // leaving the login flow without success also leaves this screen.
                when (dialogAction) {
                    "REQUEST_KEY_REQUIRED_LOGIN" -> findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeUiState() {
        // Uses the view lifecycle scope, so collection stops when the view is destroyed and starts
        // fresh on each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission handles the edit state first, then the login state. A null
                // sub-state is skipped.
                viewModel.getUiState().collect { uiState ->
                    uiState.editUserProfileUiState?.apply(::handleEditUserProfileState)
                    uiState.loginUserProfileUiState?.apply(::handleLoginUserProfilesState)
                }
            }
        }
    }

    /**
     * The order of checks decides the outcome. A state with both isLoading and hasError set only
     * shows the loader.
     */
    private fun handleLoginUserProfilesState(
        loginUserProfilesUiState: AccountProfileUseCasesProxy.LoginUserProfilesUiState
    ) {
        when {
            loginUserProfilesUiState.isLoading -> {
                Utils.show(menuBinding.pbLoading.root)
            }

            loginUserProfilesUiState.hasError -> {
                Utils.hide(menuBinding.pbLoading.root)
                // Errors are only stored as a local notification through sharedPreferences; this
                // screen stays where it is.
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = loginUserProfilesUiState.message
                    )
                )
            }

            else -> {
                // Any state that is neither loading nor an error counts as a successful login.
                // Navigation uses the parent fragment's controller and is skipped when there is no
                // parent.
                Utils.hide(menuBinding.pbLoading.root)
                parentFragment?.findNavController()?.apply {
                    navigateSafe(
                        view = this,
                        directions = WelcomeNavDirections.actionGlobalToHome(),
                    )
                }
            }
        }
    }

    /**
     * These ids must match the strings in the click and focus listeners exactly, or the items will
     * do nothing.
     */
    private fun showPinMenuItems() {
        menuBinding.apply {
            menuProvider?.bindMenu(
                listOf(
                    Menu.Infor(
                        id = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE",
                        typeInList = Menu.Infor.TypeInList.Focusable,
                        title = "Đổi mã PIN hồ sơ",
                        subTitle = "",
                    ),
                    Menu.Infor(
                        id = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE",
                        typeInList = Menu.Infor.TypeInList.Focusable,
                        title = "Xóa mã PIN hồ sơ",
                        subTitle = "",
                    )
                ),
                headerTitle = "Mã PIN hồ sơ",
                showForeground = false
            )
        }
    }

    /**
     * Logs the PIN removal as a profile modification with an empty name-after. A null profile
     * gives an empty id and name and the type "Normal".
     */
    private fun trackRemovedProfilePin(userProfile: UserProfile?) {
        userProfileTrackingProxy.sendLogModifierProfile(
            type = UserProfileTrackingProxy.ScreenType.USER_PROFILES,
            userProfileId = userProfile?.id.orEmpty(),
            userProfileNameBefore = userProfile?.name.orEmpty(),
            userProfileNameAfter = "",
            userProfileType = if (userProfile?.enableKids == true) {
                "Kid"
            } else {
                "Normal"
            }
        )
    }

    /**
     * Does nothing when no profile is selected. Otherwise it copies the selected profile's fields
     * into the edit event, sends profileType "2" for a kids profile and "1" otherwise, and sends
     * the PIN as an empty string.
     */
    fun onEditPinRequested() {
        viewModel.selectedUserProfile()?.apply {
            viewModel.onUiEvent(
                uiEvent = AccountProfileUseCasesProxy.UiEvent.EditUserProfile(
                    profileId = this.id,
                    name = this.name,
                    avatarId = this.thumbId,
                    avatarUrl = this.thumb,
                    profileType = if (this.enableKids) "2" else "1",
                    enablePin = this.enablePin,
                    pin = ""
                )
            )
        }
    }

    /**
     * Checks run in order: loading, login required, current profile deleted, selected profile
     * deleted, error, then success. Only the first matching flag is handled.
     */
    private fun handleEditUserProfileState(
        editUserProfileUiState: AccountProfileUseCasesProxy.EditUserProfileUiState
    ) {
        when {
            editUserProfileUiState.isLoading -> {

                Utils.show(menuBinding.pbLoading.root)
            }

            editUserProfileUiState.isRequiredLogin -> {
                Utils.hide(menuBinding.pbLoading.root)
                // Pops the whole account_profile_nav graph when opening login. The result comes
                // back under "REQUEST_KEY_REQUIRED_LOGIN".
                navigateToLogin(
                    resultKey = "REQUEST_KEY_REQUIRED_LOGIN",
                    popupToId = R.id.account_profile_nav,
                    popUpToInclusive = true
                )
            }

            editUserProfileUiState.currentProfileWasDeleted -> {
                Utils.hide(menuBinding.pbLoading.root)
                // Must be saved before the dialog opens, because the dialog's positive result
                // reads it back through redirectProfileId.
                viewModel.saveRedirectProfileId(editUserProfileUiState.redirectProfileId)
                // The configured title and message from preferences win. An empty configured value
                // falls back to the string resource, for example an empty title uses
                // txt_user_profile_was_deleted_title.
                var title = sharedPreferences.configMessageProfileWasDeletedTitle()
                if (title.isEmpty()) {
                    title = getString(R.string.txt_user_profile_was_deleted_title)
                }
                var message = sharedPreferences.configMessageProfileWasDeletedMsg()
                if (message.isEmpty()) {
                    message =
                        getString(R.string.txt_user_profile_was_deleted_message)
                }

                // The dialog has one button and cannot be dismissed with back, so the user always
                // answers through the confirm button.
                navigateToWarning(
                    title = title,
                    message = message,
                    titlePosition = getString(R.string.text_confirm),
                    requestKey = "REQUEST_KEY_PROFILE_WAS_DELETED",
                    oneButton = true,
                    canBack = false
                )
            }

            editUserProfileUiState.selectedProfileWasDeleted -> {
                Utils.hide(menuBinding.pbLoading.root)
                // Title and message come straight from the state here, with no preference or
                // resource fallback.
                navigateToWarning(
                    title = editUserProfileUiState.title,
                    message = editUserProfileUiState.message,
                    titlePosition = getString(R.string.text_close),
                    requestKey = "REQUEST_KEY_BACK_TO_LIST_PROFILE",
                    oneButton = true,
                    canBack = false
                )
            }

            editUserProfileUiState.hasError -> {
                Utils.hide(menuBinding.pbLoading.root)
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = editUserProfileUiState.message
                    )
                )
            }

            else -> {
                // The success branch leaves the loader visible until the delayed navigation below
                // hides it.
                saveNotificationLocal(
                    sharedPreferences,
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Hồ sơ đã được cập nhật",
                        des = editUserProfileUiState.message
                    )
                )
                // Updates only the shared local copy of the profile so other screens in the graph
                // see the PIN as off. A null selection is passed through as null.
                viewModel.updateSelectedUserProfile(
                    viewModel.selectedUserProfile()
                        ?.copy(
                            enablePin = false
                        )
                )
                // Reads the profile after the update, so the log uses the copy with enablePin
                // false.
                trackRemovedProfilePin(userProfile = viewModel.selectedUserProfile())
                // Runs in the view lifecycle scope, so if the view is destroyed within the 500 ms
                // delay the coroutine is cancelled before it touches menuBinding.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500)
                    withContext(Dispatchers.Main) {
                        Utils.hide(menuBinding.pbLoading.root)
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned view
        // to the container itself.
        binding = AccountProfilePinManagementFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return menuBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // sits on the back stack.
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // The view model is shared with the whole graph, so this reset affects the state the next
        // started collector reads.
        viewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view, so returning from another screen registers the result listener,
        // the collector and the menus again.
        setUpViews()
    }

    /**
     * The callbacks return the fragment's current members on each call instead of copying them
     * when the proxy is created.
     */
    private fun createTrackingProxy() = UserProfileTrackingProxy().apply {
        updateRefreshInforEvent(
            object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun trackingInfor(): Infor {
                    return this@AccountProfilePinManagementFragment.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@AccountProfilePinManagementFragment.trackingProxy
                }

                override fun sharedPreferences(): SharedPreferences {
                    return this@AccountProfilePinManagementFragment.sharedPreferences
                }
            }
        )
    }
}
