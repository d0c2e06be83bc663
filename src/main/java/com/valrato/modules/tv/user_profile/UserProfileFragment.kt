/*
 * Shows the account's user profiles on a TV screen and turns each pick, edit or add into
 * view-model events, navigation and stored profile data. setUp, run from onViewCreated, logs
 * entry, hooks the back key, binds the profile grid through UserProfileProxy, collects the view
 * model's uiState while the view is STARTED, registers dialog result listeners and finally
 * requests the profiles. Each sub-state of UiState (profile list, login, detail, detail for edit,
 * manage-password check) then drives the loading indicator, navigation or a local notification.
 * Confirm-password results are routed by a waiting-state string held in the view model, which
 * onConfirmPasswordResult clears after every result.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.clearFragmentResultListener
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
import com.valrato.modules.tv.databinding.UserProfileFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Screen of the user_profile_nav graph; every UI handler here reaches the binding through
 * getBinding, so they must only run between onCreateView and onDestroyView.
 */
class UserProfileFragment : IFragment() {

    /**
     * Scoped to the user_profile_nav back stack entry, so this instance outlives the fragment's
     * view and is shared with any destination in that graph that asks for it the same way.
     */
    private val viewModel: UserProfileViewModel by hiltNavGraphViewModels(R.id.user_profile_nav)

    /**
     * Created on first use; the RefreshInforEvent callbacks read the fragment's sharedPreferences,
     * trackingInfor and trackingProxy each time they are called, so the proxy sees whatever the
     * fragment holds at that moment.
     */
    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences =
                    this@UserProfileFragment.sharedPreferences
                override fun trackingInfor(): Infor =
                    this@UserProfileFragment.trackingInfor
                override fun trackingProxy(): TrackingProxy =
                    this@UserProfileFragment.trackingProxy
            })
        }
    }

    private val proxy: UserProfileProxy by lazy {
        UserProfileProxy()
    }

    /**
     * Decides what the manage-password flow does for the USER_PROFILE screen; used by the
     * userPassManagementCheck branch of handleUiState and by onDialogResult.
     */
    private val userPassManagementProvider: UserPassManagementProvider by lazy {
        UserPassManagementProviderImp(
            UserPassManagementProvider.Screen.USER_PROFILE,
            sharedPreferences
        )
    }

    /**
     * Set in onCreateView and nulled in onDestroyView; getBinding throws outside that window.
     */
    private var viewBinding: UserProfileFragmentBinding? = null

    /**
     * Starts the manage-password check; its answer comes back as userPassManagementCheckUiState,
     * which handleUiState only acts on when fromDialog is false.
     */
    private fun checkUserPassManagement() {
        getViewModel().onUiEvent(
            UserProfileUseCasesProxy.UiEvent.UserPassManagementCheck(false)
        )
    }

    /**
     * These internal accessors are how UiStateCollector and the companion object, which only hold
     * a fragment reference, reach the fragment's private state.
     */
    internal fun getUserPassManagementProvider() =
        userPassManagementProvider

    internal fun getUserProfileTrackingProxy() =
        userProfileTrackingProxy

    internal fun getViewModel() =
        viewModel

    /**
     * Order matters: the back callback and the collector need viewLifecycleOwner, and the grid
     * proxy must be initialised before observerData, because a profile-list state calls
     * refreshProfileList, which refreshes that proxy. Resetting the dashboard position to 0
     * happens on every view creation.
     */
    private fun setUp() {
        getUserProfileTrackingProxy().sendLogEnterProfile(UserProfileTrackingProxy.ScreenType.USER_PROFILES)
        getViewModel().refreshSelectedPositionDashboardItem(0)
        addBackPressCallback()
        initUserProfileList()
        observerData()
        registerResultListeners()
        getUserProfiles()
    }

    private fun initUserProfileList() {
        getProxy().init(UserProfileProxy.Request(
            getBinding().hgvUserProfiles,
            object : UserProfileProxy.EventsListener {
                // Tapping a profile first tries checkAndSwitchProfile; if that returns false, an
                // already active profile just closes this screen, while any other profile is
                // stored as the selected one and its detail is fetched. For example an inactive
                // profile leads to GetDetailUserProfile, and a reply with pinType "1" then opens
                // the confirm PIN screen.
                override fun onActiveUserProfile(item: UserProfile) {
                    if (checkAndSwitchProfile(item)) {
                        return
                    }
                    if (item.isActive) {
                        findNavController().navigateUp()
                    } else {
                        getViewModel().refreshUserProfile(item)
                        getDetailUserProfile(item.id)
                    }
                }
                // Does nothing when no profile in the grid is active. An active kids profile
                // always opens its own kid edit mode; editing the active profile opens normal
                // edit; editing another profile from a non-kids profile stores it and starts the
                // manage-password check instead of navigating.
                override fun onEditUserProfile(item: UserProfile) {
                    getProxy().currentUserProfiles().firstOrNull { userProfile ->
                        userProfile.isActive == true
                    }?.also { userProfile ->
                        getViewModel().refreshCacheNameProfile(item.name)
                        if (userProfile.enableKids) {
                            getViewModel().refreshUserProfile(item)
                            findNavController().navigateSafe(
                                UserProfileFragmentDirections.actionUserProfileFragmentToUserProfileDashboardFragment(
                                    "Chỉnh sửa hồ sơ",
                                    "UserProfileKidEditSelf"
                                )
                            )
                        } else if (userProfile.id == item.id) {
                            getViewModel().refreshUserProfile(item)
                            findNavController().navigateSafe(
                                UserProfileFragmentDirections.actionUserProfileFragmentToUserProfileDashboardFragment(
                                    "Chỉnh sửa hồ sơ",
                                    "UserProfileNormalEditNormal"
                                )
                            )
                        } else {
                            getViewModel().refreshUserProfile(item)
                            checkUserPassManagement()
                        }
                    }
                }
                // Called for the add tile that refreshProfileList appends; the tile is stored as
                // the selected profile before the dashboard opens in add mode.
                override fun onNewUserProfile(item: UserProfile) {
                    getViewModel().refreshUserProfile(item)
                    findNavController().navigateSafe(
                        UserProfileFragmentDirections.actionUserProfileFragmentToUserProfileDashboardFragment(
                            "Tạo hồ sơ",
                            "UserProfileAdd"
                        )
                    )
                }
            }
        ))
    }

    /**
     * The outcome arrives as loginUserProfileUiState; callers pass "" when no profile is selected.
     */
    internal fun loginUserProfile(profileId: String) {
        getViewModel().onUiEvent(
            UserProfileUseCasesProxy.UiEvent.LoginUserProfile(
                profileId
            )
        )
    }

    /**
     * Throws a NullPointerException when the view is gone, so state handling must stay inside the
     * view lifecycle, which repeatOnLifecycle on viewLifecycleOwner ensures.
     */
    internal fun getBinding(): UserProfileFragmentBinding {
        return viewBinding!!
    }

    internal fun getDetailUserProfile(profileId: String) {
        getViewModel().onUiEvent(
            UserProfileUseCasesProxy.UiEvent.GetDetailUserProfile(
                profileId
            )
        )
    }

    /**
     * Its reply is handled in the getDetailUserProfileByEdit branch, which rebuilds the selected
     * profile and calls navigateToEditProfile.
     */
    internal fun getDetailUserProfileByEdit(profileId: String) {
        getViewModel().onUiEvent(
            UserProfileUseCasesProxy.UiEvent.GetDetailUserProfileByEdit(
                profileId
            )
        )
    }

    internal fun getProxy() =
        proxy

    /**
     * Also sent again when the user accepts the warning dialog shown for an empty profile list,
     * through onDialogResult.
     */
    internal fun getUserProfiles() {
        getViewModel().onUiEvent(UserProfileUseCasesProxy.UiEvent.GetUserProfile)
    }

    /**
     * Returns true only for an active profile whose type differs from the type stored in
     * sharedPreferences. Example: an active profile of type "2" while the stored type is "1" is
     * saved as the current profile and the app goes home, returning true; with equal types or an
     * inactive profile it returns false and the caller continues.
     */
    internal fun checkAndSwitchProfile(profile: UserProfile): Boolean {
        if (!profile.isActive || profile.type == sharedPreferences.userProfileType()) {
            return false
        }
        sharedPreferences.saveUserProfile(hashMapOf(
            Pair("UserProfileId", profile.id),
            Pair("UserProfileName", profile.name),
            Pair("UserProfileAvatarId", profile.thumbId),
            Pair("UserProfileAvatarUrl", profile.thumb),
            Pair("UserProfileType", profile.type),
            Pair("UserProfileIsRoot", profile.isRoot),
            Pair("UserProfilePinType", profile.pinType),
        ))
        // The home action belongs to the outer graph, so the parent fragment's controller is used;
        // when there is no parent the profile is still saved and true is still returned, but
        // nothing navigates.
        parentFragment?.findNavController()?.navigateSafe(
            WelcomeNavDirections.actionGlobalToHome()
        )
        return true
    }

    private fun addBackPressCallback() {
        // Tied to this fragment's view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // A back press first checks whether the active profile's type has changed; if so the
            // profile is switched and the app goes home instead of leaving this screen.
            getProxy().currentUserProfiles().firstOrNull { userProfile ->
                userProfile.isActive == true
            }?.also { userProfile ->
                if (checkAndSwitchProfile(userProfile)) {
                    return@addCallback
                }
            }
            // The callback disables itself before forwarding the press, so the forwarded press
            // reaches the next handler instead of coming back here; it stays disabled for the rest
            // of this view's life.
            if (isEnabled) {
                isEnabled = false
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Mutates the list it is given, so callers pass a fresh copy. The active profile is found
     * before filtering, the management entry is removed, and the add tile is appended only below
     * profileMax. Example: profileMax 5 and three profiles with a non-kids active one give four
     * items, the last being the add tile; five profiles, or an active kids profile, give no tile.
     */
    internal fun refreshProfileList(list: MutableList<UserProfile>) {
        getProxy().also { proxy ->
            val currentProfile = list.firstOrNull { userProfile ->
                userProfile.isActive == true
            }
            // Remove User Management Profile
            list.removeAll { userProfile ->
                userProfile.id == "IdUserManagementUserProfile"
            }
            // Add button, only below the profile limit and when a non-kids profile is active
            if (list.size < sharedPreferences.profileMax()) {
                // Guards against appending a second add tile when the incoming list already holds
                // one.
                val index = list.indexOfFirst { dashboardItem ->
                    dashboardItem.id == "IdAddUserProfile"
                }
                val isContain = index != -1
                val canAddMore =
                    !isContain &&
                    currentProfile != null &&
                    !currentProfile.enableKids
                if (canAddMore) {
                    list.add(UserProfile(
                        id = "IdAddUserProfile",
                        name = "Thêm",
                        thumbLocal = R.drawable.user_profile_ic_add,
                    ))
                }
            }
            // Refresh list with the id of the profile last added or updated
            getViewModel().userProfileIdAfterAddOrUpdate().also {
                // The grid is told which profile was last added or updated, or "" when there is
                // none, and the id is then cleared so a later refresh does not reuse it.
                proxy.refresh(list, it ?: "")
            }
            // Reset userProfileIdAfterAddOrUpdate
            getViewModel().refreshUserProfileIdAfterAddOrUpdate("")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here; the container attaches the returned root view.
        viewBinding = UserProfileFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * The grid proxy is released while the binding still exists. The view model outlives this
     * view, so its UI state is reset here as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getProxy().release()
        viewBinding = null
        getViewModel().resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUp needs the created view and viewLifecycleOwner, so it runs here and not in
        // onCreate.
        setUp()
    }

    // Register result listeners
    private fun registerResultListeners() {
        // This runs from setUp and again from navigateToEditProfile; clearing each key first
        // leaves exactly one listener per key. The fragment-ktx extensions register them on the
        // parent fragment manager.
        clearFragmentResultListener("DialogRequestKey")
        setFragmentResultListener("DialogRequestKey") { requestKey, bundle ->
            onDialogResult(this, requestKey, bundle)
        }
        clearFragmentResultListener("ConfirmPasswordDialog")
        setFragmentResultListener("ConfirmPasswordDialog") { requestKey, bundle ->
            onConfirmPasswordResult(this, requestKey, bundle)
        }
    }

    /**
     *
     * Observers
     *
     */
    // State
    private fun observerData() {
        // Collection starts when the view reaches STARTED, is cancelled when it drops below, and
        // restarts on the next start, so no state is handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(
                state = Lifecycle.State.STARTED
            ) {
                getViewModel().uiState.collect(UiStateCollector.onCollector(
                    fragment = this@UserProfileFragment,
                    scope = this
                ))
            }
        }
    }

    /**
     * Adapts handleUiState to the FlowCollector interface so that each UiState emitted by the view
     * model is passed on together with the fragment reference.
     */
    private object UiStateCollector {
        fun onCollector(
            fragment: UserProfileFragment,
            scope: CoroutineScope
        ): FlowCollector<UserProfileUseCasesProxy.UiState> {
            return object : FlowCollector<UserProfileUseCasesProxy.UiState> {
                override suspend fun emit(value: UserProfileUseCasesProxy.UiState) {
                    handleUiState(
                        fragment = fragment,
                        state = value,
                        scope = scope
                    )
                }
            }
        }
        /**
         * The sub-states are independent and checked in order, so one UiState carrying several of
         * them is handled for each. The shared pattern is: isLoading shows pbLoading; otherwise
         * the indicator is hidden and hasError picks the success or error path.
         */
        private suspend fun handleUiState(
            fragment: UserProfileFragment,
            state: UserProfileUseCasesProxy.UiState,
            scope: CoroutineScope
        ) {
            // Get UserProfiles
            state.getUserProfilesUiState?.also {
                if (!it.isLoading) {
                    Utils.hide(fragment.getBinding().pbLoading.root)
                    fragment.viewBinding?.tvHeader?.also { child ->
                        child.text = it.title
                    }
                    // When login is required the login screen is opened from the parent and the
                    // whole user_profile_nav graph is popped.
                    if (!it.isRequiredLogin) {
                        if (it.userProfiles.isNotEmpty()) {
                            fragment.refreshProfileList(it.userProfiles.toMutableList())
                        } else {
                            // The warning is opened only when this fragment is the current
                            // destination, so a late state does not open a dialog over another
                            // screen of the graph. Its request key matches the one onDialogResult
                            // checks to retry or navigate up.
                            fragment.findNavController().currentDestination?.also { child ->
                                if (child.id == R.id.userProfileFragment) {
                                    fragment.parentFragment?.navigateToWarning(
                                        message = it.message,
                                        requestKey = Utils.safeName(
                                            UserProfileUseCasesProxy.UiEvent.GetUserProfile
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        fragment.parentFragment?.navigateToLogin(
                            resultKey = "RequiredLoginUserProfiles",
                            popupToId = R.id.user_profile_nav
                        )
                    }
                } else {
                    Utils.show(fragment.getBinding().pbLoading.root)
                }
            }
            // Login UserProfile
            state.loginUserProfileUiState?.also {
                // Logins started from a dialog are ignored here; on success the login is logged
                // and the parent goes home, and on error a local notification with the warning
                // title is stored.
                if (!it.fromDialog) {
                    if (!it.isLoading) {
                        Utils.hide(fragment.getBinding().pbLoading.root)
                        if (!it.hasError) {
                            fragment.getUserProfileTrackingProxy()
                                .sendLogLoginProfile(
                                    UserProfileTrackingProxy.ScreenType.USER_PROFILES
                                )
                            fragment.parentFragment?.findNavController()?.navigateSafe(
                                WelcomeNavDirections.actionGlobalToHome()
                            )
                        } else {
                            fragment.sharedPreferences.saveNotificationLocal(
                                fragment.context,
                                SharedPreferences.NotificationLocal(
                                    title = fragment.getString(R.string.text_user_profile_warning),
                                    des = it.message
                                )
                            )
                        }
                    } else {
                        Utils.show(fragment.getBinding().pbLoading.root)
                    }
                }
            }
            // Get DetailUserProfile
            state.getDetailUserProfileUiState?.also {
                if (!it.isLoading) {
                    Utils.hide(fragment.getBinding().pbLoading.root)
                    if (!it.hasError) {
                        // Read after the detail arrives; onActiveUserProfile stored it before
                        // sending the detail request.
                        val userProfile = fragment.getViewModel().userProfile()
                        // pinType decides the next step: "0" logs in directly, "1" opens the
                        // confirm PIN screen, and "2" shows a confirmation dialog whose key
                        // "CallApiLoginUserProfile" makes onDialogResult log in when accepted. A
                        // null or other value only hides the loader.
                        it.data?.data?.pinType?.also { pinType ->
                            when(pinType) {
                                "0" -> fragment.loginUserProfile(userProfile?.id ?: "")
                                "1" -> {
                                    fragment.findNavController().navigateSafe(
                                        UserProfileFragmentDirections.actionUserProfileFragmentToUserProfileConfirmPinFragment()
                                    )
                                }
                                "2" -> {
                                    fragment.findNavController().currentDestination?.also { child ->
                                        if (child.id == R.id.userProfileFragment) {
                                            fragment.parentFragment?.navigateToWarning(
                                                "Chuyển đổi hồ sơ",
                                                it.data!!.data!!.msgWhenSwitchUserProfile,
                                                "Hủy bỏ",
                                                "Đồng ý",
                                                "CallApiLoginUserProfile",
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.sharedPreferences.saveNotificationLocal(
                            fragment.context,
                            SharedPreferences.NotificationLocal(
                                title = fragment.getString(R.string.text_user_profile_warning),
                                des = it.message
                            )
                        )
                    }
                } else {
                    Utils.show(fragment.getBinding().pbLoading.root)
                }
            }
            // Get DetailUserProfile By Edit
            state.getDetailUserProfileByEditUiState?.also {
                if (!it.isLoading) {
                    Utils.hide(fragment.getBinding().pbLoading.root)
                    if (!it.hasError) {
                        // The detail is merged into the selected profile, or a blank UserProfile,
                        // and flags are derived from the codes. Example: type "2", pinType "1" and
                        // isRoot "0" give enableKids true, pinForWatchingProfile true,
                        // pinForSwitchingProfile false and hasCreatedPin false. Null data does
                        // nothing further.
                        it.data?.data?.also { item ->
                            // Update User Profile
                            fragment.getViewModel().refreshUserProfile(
                                (fragment.getViewModel().userProfile() ?: UserProfile()).copy(
                                    id = item.id,
                                    name = item.name,
                                    thumbUrl = item.avatarUrl,
                                    thumbId = item.avatarId,
                                    type = item.type,
                                    pinType = item.pinType,
                                    isRoot = item.isRoot,
                                    enableKids = item.type == "2",
                                    hasCreatedPin = item.isRoot == "1",
                                    pinForWatchingProfile = item.pinType == "1",
                                    pinForSwitchingProfile = item.pinType == "2",
                                )
                            )
                            // isConfirmed false makes navigateToEditProfile ask for the manage
                            // password when another profile is edited; the notification branch
                            // runs only if no selected profile is stored after the refresh.
                            fragment.getViewModel().userProfile()?.also { updatedProfile ->
                                fragment.navigateToEditProfile(
                                    profile = updatedProfile,
                                    isConfirmed = false
                                )
                            } ?: run {
                                fragment.sharedPreferences.saveNotificationLocal(
                                    fragment.context,
                                    SharedPreferences.NotificationLocal(
                                        title = fragment.getString(R.string.text_user_profile_warning),
                                        des = it.message.ifEmpty {
                                            "Đã xảy ra lỗi khi chỉnh sửa hồ sơ, vui lòng thử lại."
                                        }
                                    )
                                )
                            }
                        }
                    } else {
                        fragment.sharedPreferences.saveNotificationLocal(
                            fragment.context,
                            SharedPreferences.NotificationLocal(
                                title = fragment.getString(R.string.text_user_profile_warning),
                                des = it.message.ifEmpty {
                                    "Đã xảy ra lỗi khi chỉnh sửa hồ sơ, vui lòng thử lại."
                                }
                            )
                        )
                    }
                } else {
                    Utils.show(fragment.getBinding().pbLoading.root)
                }
            }
            // A reply without data counts as an error. Otherwise the provider acts on
            // userPassManagementType: before it navigates, the waiting state is set so
            // onConfirmPasswordResult knows the password is for editing, and its other case
            // fetches the detail for editing instead.
            state.userPassManagementCheckUiState?.also {
                if (!it.fromDialog) {
                    if (!it.isLoading) {
                        val validData = it.data?.data
                        if (!it.hasError && validData != null) {
                            Utils.hide(fragment.getBinding().pbLoading.root)
                            fragment.getUserPassManagementProvider()
                                .checkUserPassManagementType(
                                    controller = fragment.parentFragment?.findNavController(),
                                    currentNavController = fragment.findNavController(),
                                    type = validData.userPassManagementType,
                                    preProcessBeforeNavigation = {
                                        fragment.getViewModel().refreshStateToWaitingFragmentResult(
                                            "CONFIRM_PASS_RESULT_TO_EDIT_USER"
                                        )
                                    },
                                    processOther = {
                                        fragment.getDetailUserProfileByEdit(
                                            profileId = fragment.getViewModel().userProfile()?.id ?: ""
                                        )
                                    })
                        } else {
                            Utils.hide(fragment.getBinding().pbLoading.root)
                            fragment.sharedPreferences.saveNotificationLocal(
                                fragment.context,
                                SharedPreferences.NotificationLocal(
                                    title = fragment.getString(R.string.text_user_profile_warning),
                                    des = it.message
                                )
                            )
                        }
                    } else {
                        Utils.show(fragment.getBinding().pbLoading.root)
                    }
                }
            }
        }
    }

    // Navigation
    internal fun navigateToEditProfile(profile: UserProfile, isConfirmed: Boolean) {
        // Uses the same three branches as onEditUserProfile and does nothing without an active
        // profile. For another profile, isConfirmed true opens the dashboard in kid or normal edit
        // mode according to the edited profile's enableKids; false re-registers the listeners,
        // sets the waiting state and opens the confirm password dialog, whose result comes back
        // through onConfirmPasswordResult.
        getProxy().currentUserProfiles().firstOrNull { userProfile ->
            userProfile.isActive == true
        }?.also { userProfile ->
            getViewModel().refreshCacheNameProfile(profile.name)
            if (userProfile.enableKids) {
                getViewModel().refreshUserProfile(profile)
                findNavController().navigateSafe(UserProfileFragmentDirections
                    .actionUserProfileFragmentToUserProfileDashboardFragment(
                        "Chỉnh sửa hồ sơ",
                        "UserProfileKidEditSelf"
                ))
            } else if (userProfile.id == profile.id) {
                getViewModel().refreshUserProfile(profile)
                findNavController().navigateSafe(UserProfileFragmentDirections
                    .actionUserProfileFragmentToUserProfileDashboardFragment(
                        "Chỉnh sửa hồ sơ",
                        "UserProfileNormalEditNormal"
                ))
            } else {
                getViewModel().refreshUserProfile(profile)
                if (isConfirmed) {
                    findNavController().navigateSafe(UserProfileFragmentDirections
                        .actionUserProfileFragmentToUserProfileDashboardFragment(
                            "Chỉnh sửa hồ sơ",
                            if (profile.enableKids) {
                                "UserProfileNormalEditKid"
                            } else {
                                "UserProfileNormalEditNormal"
                            }
                    ))
                } else {
                    registerResultListeners()
                    getViewModel().refreshStateToWaitingFragmentResult(
                        "CONFIRM_PASS_RESULT_TO_EDIT_USER"
                    )
                    findNavController().navigateSafe(WelcomeNavDirections
                        .actionGlobalToConfirmPassword(
                            title = "Nhập mã quản lý",
                            des = "Vui lòng nhập mã quản lý gồm 6 số (0-9) để th\u01b0\u0323c hi\u00ea\u0323n chi\u0309nh s\u01b0\u0309a h\u00f4\u0300 s\u01a1 ng\u01b0\u01a1\u0300i du\u0300ng.",
                            titleButtonNegative = "Quên mã quản lý"
                    ))
                }
            }
        }
    }

    // Listeners

    private companion object {
        /**
         * The key read from the bundle shadows the listener's requestKey parameter, so routing
         * depends only on the DialogRequestKey value in the bundle. On a positive result the key
         * is always passed on to the provider after the local cases, with onConfirmPassRetry as
         * its retry step.
         */
        fun onDialogResult(fragment: UserProfileFragment, requestKey: String, data: Bundle) {
            if (data.getBoolean("DialogResult", false)) {
                data.getString("DialogRequestKey", "").also { requestKey ->
                    when (requestKey) {
                        Utils.safeName(UserProfileUseCasesProxy.UiEvent.GetUserProfile) -> {
                            fragment.getUserProfiles()
                        }
                        "CallApiLoginUserProfile" -> {
                            fragment.loginUserProfile(
                                fragment.getViewModel().userProfile()?.id ?: ""
                            )
                        }
                    }
                    fragment.getUserPassManagementProvider()
                        .checkResultsFragmentOrDialog(
                            fragment.parentFragment?.findNavController(),
                            fragment.findNavController(),
                            requestKey!!,
                            {
                                onConfirmPassRetry(fragment)
                            }
                        )
                }
            } else {
                // On a negative result, the empty-list warning and the required-login result both
                // close this screen.
                data.getString("DialogRequestKey", "").also { requestKey ->
                    when (requestKey) {
                        Utils.safeName(UserProfileUseCasesProxy.UiEvent.GetUserProfile) -> {
                            fragment.findNavController().navigateUp()
                        }
                        "RequiredLoginUserProfiles" -> {
                            fragment.findNavController().navigateUp()
                        }
                        "CallApiLoginUserProfile" -> {

                        }
                    }
                }
            }
        }
        /**
         * Restores the edit waiting state so that a repeated password entry is again routed to
         * editing.
         */
        fun onConfirmPassRetry(fragment: UserProfileFragment) {
            fragment.getViewModel().refreshStateToWaitingFragmentResult(
                "CONFIRM_PASS_RESULT_TO_EDIT_USER"
            )
        }
        /**
         * A positive Result is routed by the waiting state: create PIN opens the PIN screen, edit
         * reopens navigateToEditProfile with isConfirmed true, and activate logs the selected
         * profile in. A negative result after an edit wait clears the selected profile.
         */
        fun onConfirmPasswordResult(fragment: UserProfileFragment, requestKey: String, data: Bundle) {
            Logger.debug("ConfirmPasswordDialog: ${fragment.getViewModel().stateToWaitingFragmentResult()}")
            if (data.getBoolean("Result", false)) {
                fragment.getViewModel().stateToWaitingFragmentResult().also { state ->
                    when (state) {
                        "CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER" -> {
                            fragment.findNavController().navigateSafe(
                                UserProfileFragmentDirections.actionUserProfileFragmentToUserProfilePinFragment(
                                    title = "Thiết lập mã PIN hồ sơ",
                                    des = "Vui lòng nhập mã PIN gồm 4 số (0-9) để thực hiện thiết lập mã PIN hồ sơ người dùng."
                            ))
                        }
                        "CONFIRM_PASS_RESULT_TO_EDIT_USER" -> {
                            fragment.getViewModel().userProfile()?.also { userProfile ->
                                fragment.navigateToEditProfile(
                                    profile = userProfile,
                                    isConfirmed = true
                                )
                            }
                        }
                        "CONFIRM_PASS_RESULT_TO_ACTIVE_USER" -> {
                            data.getBoolean("CreatePasswordFromProfile", false).also { isCreateFromProfile ->
                                fragment.loginUserProfile(
                                    fragment.getViewModel().userProfile()?.id ?: ""
                                )
                            }
                        }
                    }
                }
            } else {
                if (fragment.getViewModel().stateToWaitingFragmentResult() == "CONFIRM_PASS_RESULT_TO_EDIT_USER") {
                    fragment.getViewModel().refreshUserProfile(null)
                }
            }
            // Cleared after every result, so a later result without a new waiting state matches no
            // branch.
            fragment.getViewModel().refreshStateToWaitingFragmentResult("")
        }
    }
}
