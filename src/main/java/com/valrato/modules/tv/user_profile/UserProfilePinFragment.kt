/*
 * Runs a PIN entry screen for one user profile, with four digit fields, an on-screen keyboard,
 * confirm and cancel buttons, a thumbnail and a lock icon. On view creation it wires the views
 * into a UserProfilePinProxy and resolves the profile from the graph-scoped view model or from
 * JSON arguments. It then collects uiState for the rest of the view's life. On confirm, a valid
 * PIN is either stored in the shared view model before navigating, or sent as an edit event. The
 * edit result, and any follow-up login, comes back through uiState and drives navigation.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.UserProfilePinFragmentBinding
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfilePinProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.launch

class UserProfilePinFragment : IFragment() {
    private var _binding: UserProfilePinFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the user_profile_nav graph, so the profile and PIN values set here are shared with
     * the other destinations of that graph and outlive this view.
     */
    private val viewModel by hiltNavGraphViewModels<UserProfileViewModel>(R.id.user_profile_nav)
    private val args by navArgs<UserProfilePinFragmentArgs>()
    /**
     * The callbacks read the fragment's sharedPreferences, trackingInfor and trackingProxy each
     * time the tracking proxy asks, so it uses the fragment's current values.
     */
    private val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = this@UserProfilePinFragment.sharedPreferences

                override fun trackingInfor(): Infor = this@UserProfilePinFragment.trackingInfor

                override fun trackingProxy(): TrackingProxy = this@UserProfilePinFragment.trackingProxy
            })
        }
    }
    /**
     * Must be initialised by initPinProxy before getPin or isValidData are used, and is released
     * in onDestroyView.
     */
    private val pinProxy by lazy { UserProfilePinProxy() }

    /**
     * The profile id falls back to an empty string when no profile is loaded; the outcome arrives
     * later as editPinUserProfileUiState in handleUiState.
     */
    private fun submitEditPin() {
        viewModel.onUiEvent(
            UserProfileUseCasesProxy.UiEvent.EditPinUserProfile(
                profileId = viewModel.userProfile()?.id.orEmpty(),
                pin = pinProxy.getPin()
            )
        )
    }

    /**
     * initPinProxy runs first because initData calls refresh methods on pinProxy; observerData
     * runs last so state is handled only once the profile is resolved.
     */
    private fun initView() {
        initPinProxy()
        binding.etPassword1.requestFocus()
        initData()
        observerData()
    }

    private fun initPinProxy() {
        pinProxy.init(
            UserProfilePinProxy.Request(
                fragment = this,
                root = binding.root,
                tvHeader = binding.tvHeader,
                tvDes = binding.tvDes,
                tvError = binding.tvError,
                kbv = binding.kbv,
                etPin1 = binding.etPassword1,
                etPin2 = binding.etPassword2,
                etPin3 = binding.etPassword3,
                etPin4 = binding.etPassword4,
                btConfirm = binding.btConfirm,
                btCancel = binding.btCancel,
                ivThumb = binding.ivThumb,
                ivLock = binding.ivLock,
                eventsListener = object : UserProfilePinProxy.EventsListener {
                    override fun onClickedCancel() {
                        findNavController().navigateUp()
                    }

                    override fun onClickedConfirm() {
                        binding.tvError.showMessageError(
                            message = "",
                            loading = binding.pbLoading.root
                        )
                        // An invalid PIN shows a fixed error message and stops here, so no event
                        // is sent and no navigation happens.
                        if (!pinProxy.isValidData()) {
                            binding.tvError.showMessageError(
                                message = "Mã PIN hồ sơ không đúng, vui lòng thử lại.",
                                loading = binding.pbLoading.root,
                                false
                            )
                            return
                        }

                        // For the four listed permissions, the PIN is only stored in the shared
                        // view model and enabled there, with no edit request sent from this
                        // screen; any other permission value sends an edit request.
                        when (args.permission) {
                            "UserProfileAdd", "UserProfileKidEditSelf", "UserProfileNormalEditKid", "UserProfileNormalEditNormal" -> {
                                viewModel.refreshPin(enablePin = true)
                                viewModel.refreshPinValue(pin = pinProxy.getPin())
                                // From the dashboard, it navigates forward with a title chosen by
                                // permission: UserProfileAdd gets the create title, and the three
                                // edit permissions get the edit title. Any other origin simply
                                // pops back.
                                if (args.fromScreen == "Dashboard") {
                                    findNavController().navigateSafe(
                                        direction = UserProfilePinFragmentDirections.actionUserProfilePinFragmentToUserProfileDashboardFragment(
                                            title = if (args.permission == "UserProfileAdd") "Tạo hồ sơ" else "Chỉnh sửa hồ sơ",
                                            permission = args.permission
                                        )
                                    )
                                } else {
                                    findNavController().navigateUp()
                                }
                            }
                            else -> {
                                submitEditPin()
                            }
                        }
                    }
                }
            )
        )
    }

    /**
     * Sends a login with the literal pin "no-pin" and fromDialog false, so its outcome is handled
     * by the login branch of handleUiState on this screen.
     */
    private fun loginWithoutPin() {
        viewModel.onUiEvent(
            UserProfileUseCasesProxy.UiEvent.LoginUserProfile(
                profileId = viewModel.userProfile()?.id.orEmpty(),
                pin = "no-pin",
                fromDialog = false
            )
        )
    }

    private fun initData() {
        // A profile already present in the shared view model is kept; the arguments are parsed
        // only when its id is null or empty.
        if (viewModel.userProfile()?.id.orEmpty().isEmpty()) {
            // Fall back to the profile passed as JSON in the navigation arguments
            try {
                val data = Gson().fromJson(args.data, UserProfile::class.java)
                viewModel.refreshUserProfile(profile = data)
            } catch (e: Exception) {
                // Any parsing failure, such as malformed JSON, leaves the view model with a null
                // profile instead of crashing.
                viewModel.refreshUserProfile(profile = null)
            }
        }
        // Only an explicit enablePin of true counts; a null profile or a null flag hides the lock
        // icon.
        val hasPin = viewModel.userProfile()?.enablePin == true
        pinProxy.refreshImageThumb(thumb = viewModel.userProfile()?.thumb.orEmpty())
        pinProxy.refreshImageLock(visibility = if (hasPin) View.VISIBLE else View.GONE)
        // Header and description are replaced only by non-empty arguments; otherwise pinProxy
        // keeps what it already shows.
        if (args.title.isNotEmpty()) {
            pinProxy.refreshHeader(header = args.title)
        }
        if (args.des.isNotEmpty()) {
            pinProxy.refreshDes(des = args.des)
        }
    }

    private fun observerData() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed.
        // repeatOnLifecycle also restarts it each time the view returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    handleUiState(uiState = it)
                }
            }
        }
    }

    /**
     * Both sub-states are checked on every emission, and each one is handled independently of the
     * other.
     */
    private fun handleUiState(uiState: UserProfileUseCasesProxy.UiState) {
        uiState.loginUserProfileUiState?.let { loginUiState ->
            if (!loginUiState.fromDialog) {
                if (loginUiState.isLoading) {
                    Utils.show(binding.pbLoading.root)
                } else {
                    Utils.hide(binding.pbLoading.root)
                    // A failed login opens the confirm-PIN dialog and passes the same fromScreen
                    // on to it.
                    if (loginUiState.hasError) {
                        val direction = UserProfilePinFragmentDirections.actionUserProfilePinFragmentToUserProfileConfirmPinDialog(fromScreen = args.fromScreen)
                        findNavController().navigateSafe(
                            direction = direction
                        )
                    } else {
                        userProfileTrackingProxy.sendLogLoginProfile(
                            screenType = if (args.fromScreen == "Home") {
                                UserProfileTrackingProxy.ScreenType.HOME
                            } else {
                                UserProfileTrackingProxy.ScreenType.USER_PROFILES
                            }
                        )
                        // Uses the parent fragment's nav controller for the global home action; if
                        // there is no parent fragment, the safe call does nothing.
                        parentFragment?.findNavController()?.navigateSafe(
                            direction = WelcomeNavDirections.actionGlobalToHome()
                        )
                    }
                }
            }
        }
        uiState.editPinUserProfileUiState?.let { editPinUiState ->
            if (editPinUiState.isLoading) {
                Utils.show(binding.pbLoading.root)
            } else {
                if (editPinUiState.hasError) {
                    Utils.hide(binding.pbLoading.root)
                    // The error message shown is the one carried by the edit state.
                    binding.tvError.showMessageError(
                        message = editPinUiState.message,
                        loading = binding.pbLoading.root,
                        false
                    )
                } else {
                    Utils.hide(binding.pbLoading.root)
                    // When navigateHomeWhenSuccess is set, a local notification is saved with the
                    // returned message as its description. A login follows, and reaching home then
                    // depends on that login's outcome; otherwise the screen just pops back.
                    if (args.navigateHomeWhenSuccess) {
                        saveNotificationLocal(
                            sharedPreferences,
                            context,
                            SharedPreferences.NotificationLocal(
                                title = "Hồ sơ đã được cập nhật",
                                des = editPinUiState.message
                            )
                        )
                        // Login goes out with pin "no-pin" and fromDialog false, so
                        // handleUiState handles its outcome here.
                        loginWithoutPin()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = UserProfilePinFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // pinProxy is released while the binding still exists, since it was given references to
        // these views in initPinProxy.
        pinProxy.release()
        // The view model outlives this view, so its UI state is reset here before the binding is
        // dropped.
        viewModel.resetUiState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
