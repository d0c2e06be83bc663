/*
 * Hosts the profile add and edit dashboard. It builds a permission-dependent list of setting
 * items, wires UserProfileDashboardProxy to the bound views and a click listener, and turns the
 * finish click into an add or edit event on UserProfileViewModel. The view model is scoped to the
 * user_profile_nav graph, so the name, thumb and pin sub-screens reached from here share the same
 * profile state. Results come back through uiState, which is collected by UiStateCollector. Cancel
 * and back clear the shared profile, and onDestroyView releases the proxy, resets the ui state and
 * drops the binding.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.clearFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.UserProfileDashboardFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.model.isAddUserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileDashboardProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import kotlinx.coroutines.launch

class UserProfileDashboardFragment : IFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; UiStateCollector and initProxy
     * dereference it with !!.
     */
    var binding: UserProfileDashboardFragmentBinding? = null
    /**
     * Created on first use, which is the first tracking call from UiStateCollector, and then kept
     * for the fragment's lifetime.
     */
    val userProfileTrackingProxy: UserProfileTrackingProxy by lazy { createTrackingProxy() }

    /**
     * Scoped to the navigation graph, not the fragment, so the edited profile survives trips to
     * the sub-screens and back.
     */
    val viewModel by hiltNavGraphViewModels<UserProfileViewModel>(R.id.user_profile_nav)
    private val args: UserProfileDashboardFragmentArgs by navArgs()

    /**
     * The instance outlives views; init is called for every new view and release in onDestroyView.
     */
    val dashboardProxy by lazy { createDashboardProxy() }

    /**
     * Order matters: initProxy must run before initData, which refreshes the proxy. initData
     * stores the permission before dashboardListItem and fetchRecommendationIfEmpty read it.
     */
    private fun setup() {
        registerBackCallback()
        registerResultListener()
        initProxy()
        initData()
        observerData()
        fetchRecommendationIfEmpty()
    }

    private fun initProxy() {
        // The selected position saved in onStop is passed back here, so focus returns to the same
        // item after visiting a sub-screen.
        dashboardProxy.init(
            UserProfileDashboardProxy.Request(
                vgvUserProfileDashboard = binding!!.vgvUserProfileDashboard,
                tvHeader = binding!!.tvHeader,
                btCancel = binding!!.btCancel,
                btFinish = binding!!.btFinish,
                ivThumb = binding!!.ivThumb,
                ivKids = binding!!.ivKids,
                ivLocks = binding!!.ivLock,
                selectedPosOfDashboardItem = viewModel.selectedPositionDashboardItem(),
                eventsListener = object : UserProfileDashboardProxy.EventsListener {
                    override fun getCurrentUserProfile(): UserProfile? {
                        return viewModel.userProfile()
                    }

                    override fun onClickFinish() {
                        // The "UserProfileAdd" permission creates a profile, and every other
                        // permission edits the current one; both paths validate the name first and
                        // do nothing if it is rejected.
                        if (viewModel.argsPermission() == "UserProfileAdd") {
                            if (!validateProfileName()) return
                            // A new profile without a thumb is given empty thumb id and URL before
                            // the request is built.
                            if (isAddUserProfile(viewModel.userProfile()) && viewModel.userProfile()?.thumb.isNullOrEmpty()) {
                                viewModel.refreshThumb("", "")
                            }
                            viewModel.userProfile()?.let {
                                // Profile type is "2" for kids and "1" otherwise. The pin is sent
                                // only for a non-kid profile whose pin is not the literal
                                // "unknow", and is empty otherwise.
                                viewModel.onUiEvent(UserProfileUseCasesProxy.UiEvent.AddUserProfile(
                                    name = it.name.ifEmpty { it.nameBackup },
                                    avatarId = it.thumbId,
                                    avatarUrl = it.thumb,
                                    profileType = if (it.enableKids) "2" else "1",
                                    pin = if (!it.enableKids && it.pin != "unknow") it.pin else ""
                                ))
                            }
                        } else {
                            if (!validateProfileName()) return
                            viewModel.userProfile()?.let {
                                // Unlike add, edit also sends enablePin, and it blanks the pin
                                // only for kid profiles, with no "unknow" check.
                                viewModel.onUiEvent(
                                    UserProfileUseCasesProxy.UiEvent.EditUserProfile(
                                        profileId = it.id,
                                        name = it.name,
                                        avatarId = it.thumbId,
                                        avatarUrl = it.thumb,
                                        profileType = if (it.enableKids) "2" else "1",
                                        enablePin = it.enablePin,
                                        pin = if (!it.enableKids) it.pin else ""
                                    )
                                )
                            }
                        }
                    }

                    override fun onClickItem(item: UserProfile.Dashboard) {
                        // NAME, THUMB and PIN open sub-screens and ENABLE_KID toggles in place;
                        // PIN_DISABLE and any other type do nothing.
                        when (item.type) {
                            UserProfile.Dashboard.Type.NAME -> {
                                findNavController().navigateSafe(
                                    UserProfileDashboardFragmentDirections
                                        .actionUserProfileDashboardFragmentToUserProfileEditNameFragment()
                                )
                            }

                            UserProfile.Dashboard.Type.THUMB -> {
                                findNavController().navigateSafe(
                                    UserProfileDashboardFragmentDirections
                                        .actionUserProfileDashboardFragmentToUserProfileEditThumbFragment()
                                )
                            }

                            UserProfile.Dashboard.Type.ENABLE_KID -> {
                                // Applies the toggled value from the item to the view model and
                                // kid icon. Turning kids on hides the lock icon and clears the
                                // pin, unless the pin is the literal "unknow".
                                viewModel.refreshEnableKids(item.enableKids)
                                dashboardProxy.refreshImageKid(if (item.enableKids) View.VISIBLE else View.GONE)
                                if (item.enableKids) dashboardProxy.refreshImageLock(View.GONE)
                                if (item.enableKids && viewModel.userProfile()?.pin != "unknow") {
                                    viewModel.refreshPin(false)
                                    viewModel.refreshPinValue("")
                                }
                            }

                            UserProfile.Dashboard.Type.PIN -> {
                                // A profile with the pin enabled goes to the pin dashboard and one
                                // without goes to pin setup; both receive the current permission.
                                if (viewModel.userProfile()?.enablePin == true) {
                                    findNavController().navigateSafe(
                                        UserProfileDashboardFragmentDirections
                                            .actionUserProfileDashboardFragmentToUserProfileDashboardPinFragment(
                                                permission = viewModel.argsPermission()
                                            )
                                    )
                                } else {
                                    findNavController().navigateSafe(
                                        UserProfileDashboardFragmentDirections
                                            .actionUserProfileDashboardFragmentToUserProfilePinFragment(
                                                permission = viewModel.argsPermission()
                                            )
                                    )
                                }
                            }

                            else -> {}
                        }
                    }

                    override fun onClickCancel() {
                        // The action depends on the button's current text. The text set by
                        // resetCancelButtonTitle clears the profile and goes back, the delete
                        // literal opens the delete confirmation dialog, and any other text does
                        // nothing.
                        when (dashboardProxy.getTitleButtonCancel()) {
                            "Hủy bỏ" -> {
                                resetUserProfile()
                                findNavController().navigateUp()
                            }
                            "Xóa hồ sơ này" -> {
                                findNavController().navigateSafe(
                                    UserProfileDashboardFragmentDirections
                                        .actionUserProfileDashboardFragmentToUserProfileConfirmDeleteDialog()
                                )
                            }
                        }
                    }
                }
            )
        )
    }

    private fun registerBackCallback() {
        // Registered against the view lifecycle, so it is removed with the view. It clears the
        // profile, disables itself and re-dispatches back, so default back handling then runs.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    resetUserProfile()
                    if (isEnabled) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                    }
                }
            })
    }

    /**
     * Arguments are copied into the shared view model first. A null profile counts as not kids, no
     * pin and an empty thumb.
     */
    private fun initData() {
        viewModel.refreshArgsTitle(args.title)
        viewModel.refreshArgsPermission(args.permission)
        val isProfileKid = viewModel.userProfile()?.enableKids ?: false
        val isHasPin = viewModel.userProfile()?.enablePin ?: false
        val currentUserProfileThumb =
            viewModel.userProfile()?.thumb ?: ""
        dashboardProxy.refreshTitle(args.title)
        dashboardProxy.refreshImageThumb(currentUserProfileThumb)
        dashboardProxy.refreshImageKid(if (isProfileKid) View.VISIBLE else View.GONE)
        dashboardProxy.refreshImageLock(if (!isHasPin) View.GONE else View.VISIBLE)
        // The item list is built from the same kid and pin flags that drive the icons, so they
        // start out consistent.
        dashboardProxy.refresh(dashboardListItem(isProfileKid, isHasPin))
        // The cancel title is reset on every view creation, so onClickCancel starts on the
        // reset-and-leave action.
        resetCancelButtonTitle()
    }

    private fun observerData() {
        // Collection restarts each time the fragment reaches STARTED with a fresh collector, and
        // the view lifecycle scope ends it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            this@UserProfileDashboardFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect(UiStateCollector(this@UserProfileDashboardFragment))
            }
        }
    }

    private fun fetchRecommendationIfEmpty() {
        // Only the add flow asks for a recommendation, and only when thumb or name is an empty
        // string; a null field does not trigger it.
        if (viewModel.argsPermission() != "UserProfileAdd") return
        if (viewModel.userProfile()?.thumb?.isEmpty() == true || viewModel.userProfile()?.name?.isEmpty() == true) {
            viewModel.onUiEvent(UserProfileUseCasesProxy.UiEvent.GetUserProfileRecommendation)
        }
    }

    /**
     * Only a null or empty name is rejected, by saving a notification and returning false; any
     * other content passes.
     */
    private fun validateProfileName(): Boolean {
        val currentUserProfile = viewModel.userProfile()
        if (currentUserProfile?.name.isNullOrEmpty()) {
            // Invalid name
            saveNotificationLocal(
                sharedPreferences, context, SharedPreferences.NotificationLocal(
                    title = "Tên hồ sơ không hợp lệ",
                    des = "Vui lòng nhập tên hồ sơ bao gồm từ 1 đến 15 ký tự (a-z, 0-9).",
                )
            )
            return false
        }
        return true
    }

    private fun resetUserProfile() {
        // Clears the graph-scoped profile and cached name so the next visit does not see leftover
        // edits.
        viewModel.refreshUserProfile(null)
        viewModel.refreshCacheNameProfile("")
    }

    private fun resetCancelButtonTitle() {
        dashboardProxy.refreshTitleButtonCancel("Hủy bỏ")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = UserProfileDashboardFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The proxy is released and the ui state reset before the binding is nulled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dashboardProxy.release()
        viewModel.resetUiState()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onStop() {
        super.onStop()
        // Stores the grid's focused position for the next initProxy, or -1 when there is no
        // binding.
        viewModel.refreshSelectedPositionDashboardItem(binding?.vgvUserProfileDashboard?.selectedPosition ?: -1)
    }

    fun registerResultListener() {
        // Clearing first keeps one listener per key even though setup runs for every new view.
        clearFragmentResultListener("DialogRequestKey")
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                when (bundle.getString("DialogRequestKey", "")) {
                    "RequiredLoginInUserProfileDashBoard" -> {}
                    else -> {}
                }
            } else {
                when (bundle.getString("DialogRequestKey", "")) {
                    "RequiredLoginInUserProfileDashBoard" -> {
                        findNavController().navigateUp()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Items depend on the permission. "UserProfileNormalEditKid" and "UserProfileAdd" give NAME,
     * ENABLE_KID, THUMB and PIN (or PIN_DISABLE); "UserProfileKidEditSelf" gives NAME and THUMB;
     * "UserProfileNormalEditNormal" gives NAME, THUMB and PIN. Any other permission gives an empty
     * list.
     */
    private fun dashboardListItem(
        isProfileKid: Boolean, isHasPin: Boolean
    ): List<UserProfile.Dashboard> {
        val list = mutableListOf<UserProfile.Dashboard>()
        when (viewModel.argsPermission()) {
            "UserProfileNormalEditKid" -> {
                val currentUserProfileName = viewModel.userProfile()?.name ?: ""
                val nameOfItem = UserProfile.Dashboard(
                    itemTitle = "Tên",
                    itemDescription = currentUserProfileName,
                    type = UserProfile.Dashboard.Type.NAME
                )
                // The description shows one literal when kids is on and the other when it is off,
                // and enableKids carries the current state to the proxy.
                val enableKidOrPinOfItem = UserProfile.Dashboard(
                    itemTitle = "Trẻ em",
                    itemDescription = if (isProfileKid) "Tắt" else "Bật",
                    itemNote = "Chỉ hiển thị các nội dung cho độ tuổi từ 13 trở xuống.",
                    enableKids = isProfileKid,
                    type = UserProfile.Dashboard.Type.ENABLE_KID
                )
                val avatarOfItem = UserProfile.Dashboard(
                    itemTitle = "Ảnh đại diện",
                    type = UserProfile.Dashboard.Type.THUMB
                )
                // For a kid profile the pin item becomes PIN_DISABLE, which onClickItem ignores.
                val pinOfItem = UserProfile.Dashboard(
                    itemTitle = "Mã PIN hồ sơ",
                    itemDescription = if (!isHasPin) "Chưa thiết lập" else "Chỉnh sửa",
                    type = if (isProfileKid) {
                        UserProfile.Dashboard.Type.PIN_DISABLE
                    } else {
                        UserProfile.Dashboard.Type.PIN
                    }
                )
                list.addAll(
                    listOf(
                        nameOfItem,
                        enableKidOrPinOfItem,
                        avatarOfItem,
                        pinOfItem
                    )
                )
            }
            "UserProfileKidEditSelf" -> {
                val currentUserProfileName = viewModel.userProfile()?.name ?: ""
                val nameOfItem = UserProfile.Dashboard(
                    itemTitle = "Tên",
                    itemDescription = currentUserProfileName,
                    type = UserProfile.Dashboard.Type.NAME
                )
                val avatarOfItem = UserProfile.Dashboard(
                    itemTitle = "Ảnh đại diện",
                    type = UserProfile.Dashboard.Type.THUMB
                )
                list.addAll(listOf(nameOfItem, avatarOfItem))
            }
            "UserProfileAdd" -> {
                // Same four items as the "UserProfileNormalEditKid" case, built from the same
                // flags.
                val currentUserProfileName = viewModel.userProfile()?.name ?: ""
                val nameOfItem = UserProfile.Dashboard(
                    itemTitle = "Tên",
                    itemDescription = currentUserProfileName,
                    type = UserProfile.Dashboard.Type.NAME
                )
                val enableKidOrPinOfItem = UserProfile.Dashboard(
                    itemTitle = "Trẻ em",
                    itemDescription = if (isProfileKid) "Tắt" else "Bật",
                    itemNote = "Chỉ hiển thị các nội dung cho độ tuổi từ 13 trở xuống.",
                    enableKids = isProfileKid,
                    type = UserProfile.Dashboard.Type.ENABLE_KID
                )
                val avatarOfItem = UserProfile.Dashboard(
                    itemTitle = "Ảnh đại diện",
                    type = UserProfile.Dashboard.Type.THUMB
                )
                val pinOfItem = UserProfile.Dashboard(
                    itemTitle = "Mã PIN hồ sơ",
                    itemDescription = if (!isHasPin) "Chưa thiết lập" else "Chỉnh sửa",
                    type = if (isProfileKid) {
                        UserProfile.Dashboard.Type.PIN_DISABLE
                    } else {
                        UserProfile.Dashboard.Type.PIN
                    }
                )
                list.addAll(
                    listOf(
                        nameOfItem,
                        enableKidOrPinOfItem,
                        avatarOfItem,
                        pinOfItem
                    )
                )
            }
            "UserProfileNormalEditNormal" -> {
                // Normal profiles editing a normal profile get no kids toggle, and their pin item
                // is always the clickable PIN type.
                val currentUserProfileName = viewModel.userProfile()?.name ?: ""
                val nameOfItem = UserProfile.Dashboard(
                    itemTitle = "Tên",
                    itemDescription = currentUserProfileName,
                    type = UserProfile.Dashboard.Type.NAME
                )
                val avatarOfItem = UserProfile.Dashboard(
                    itemTitle = "Ảnh đại diện",
                    type = UserProfile.Dashboard.Type.THUMB
                )
                val pinOfItem = UserProfile.Dashboard(
                    itemTitle = "Mã PIN hồ sơ",
                    itemDescription = if (!isHasPin) "Chưa thiết lập" else "Chỉnh sửa",
                    type = UserProfile.Dashboard.Type.PIN
                )
                list.addAll(
                    listOf(
                        nameOfItem,
                        avatarOfItem,
                        pinOfItem
                    )
                )
            }
        }
        return list
    }

    private fun createDashboardProxy(): UserProfileDashboardProxy = UserProfileDashboardProxy()

    /**
     * The tracking proxy reads tracking info, tracking proxy and preferences from the fragment
     * through callbacks on each request, rather than copying them at creation.
     */
    private fun createTrackingProxy(): UserProfileTrackingProxy {
        return UserProfileTrackingProxy().apply {
            val owner = this@UserProfileDashboardFragment
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun trackingInfor(): Infor {
                    return owner.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return owner.trackingProxy
                }

                override fun sharedPreferences(): SharedPreferences {
                    return owner.sharedPreferences
                }

            })
        }
    }
}
