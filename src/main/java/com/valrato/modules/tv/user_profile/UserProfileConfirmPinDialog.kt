/*
 * Shows a full-screen PIN dialog that cannot be cancelled. It checks the entered PIN for one user
 * profile through the view model shared across the nav graph, and on success it logs that profile
 * in and navigates home. Control runs from the pin proxy's confirm callback to verifyPin.
 * observerData then sees the verify state and calls loginUserProfile, and sees the login state and
 * sends tracking before navigating. The forgot-PIN path saves a waiting-state key, asks for a
 * pass-management check, and gets its outcome back through fragment result listeners that read
 * that key.
 */
package com.valrato.modules.tv.user_profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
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
import com.valrato.modules.tv.databinding.UserProfileConfirmPinDialogBinding
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfilePinProxy
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy.UiEvent
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileViewModel
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the injected fields when the fragment attaches, so they are ready before the lazy
 * proxies below are first used in onViewCreated.
 */
@AndroidEntryPoint
class UserProfileConfirmPinDialog : Hilt_UserProfileConfirmPinDialog() {
    /**
     * Holds a value only between onCreateView and onDestroyView. The binding getter throws outside
     * that window, so any code that touches views must run while the view exists.
     */
    private var viewBinding: UserProfileConfirmPinDialogBinding? = null

    private val binding
        get() = viewBinding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var trackingProxy: TrackingProxy

    /**
     * Scoped to the user_profile_nav graph, so the loaded profile, the waiting-state key and the
     * UI states are shared with the other destinations in that graph.
     */
    private val userProfileViewModel: UserProfileViewModel by hiltNavGraphViewModels(R.id.user_profile_nav)

    private val args: UserProfileConfirmPinDialogArgs by navArgs()

    /**
     * Reaches the injected dependencies through callbacks rather than constructor arguments. Its
     * first use is on a successful login, long after injection.
     */
    val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().also {
            it.updateRefreshInforEvent(object :
                UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return this@UserProfileConfirmPinDialog.sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return this@UserProfileConfirmPinDialog.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@UserProfileConfirmPinDialog.trackingProxy
                }

            })
        }
    }

    /**
     * Bound to this view's widgets in initPinProxy and released in onDestroyView. The lazy
     * instance is reused if the view is recreated, and init rebinds it to the new views.
     */
    private val pinProxy by lazy {
        UserProfilePinProxy()
    }

    /**
     * Reads sharedPreferences at construction, so it must not be touched before injection. Its
     * first access comes from the observer or a dialog result.
     */
    private val passManagementProvider by lazy {
        UserPassManagementProviderImp(
            screen = UserPassManagementProvider.Screen.CONFIRM_PIN,
            sharedPreferences,
            useFullConfirm = true
        )
    }

    /**
     * initPinProxy must run before initData, because initData pushes the thumb, kid and lock
     * images into the proxy through the views handed over in init.
     */
    private fun initView() {
        initPinProxy()
        initData()
        registerResultListeners()
        observerData()
    }

    private fun initPinProxy() {
        pinProxy.init(
            request = UserProfilePinProxy.Request(
                fragment = this,
                root = binding.clRoot,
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
                ivKid = binding.ivKids,
                ivLock = binding.ivLock,
                confirmPinEventsListener = object : UserProfilePinProxy.EventsListener.ConfirmPin {
                    // An incomplete PIN shows a local error and returns without sending any
                    // request to the view model.
                    override fun onClickedConfirm() {
                        binding.tvError.showMessageError(
                            "",
                            binding.pbLoading.root
                        )
                        if (!pinProxy.isValidData()) {
                            binding.tvError.showMessageError(
                                "Vui lòng nhập đầy đủ thông tin",
                                binding.pbLoading.root,
                                requestFocus = false
                            )
                            return
                        }
                        verifyPin()
                    }

                    // The waiting-state key is stored before the check starts. When the password
                    // confirmation later returns true, onConfirmPasswordResult matches this key
                    // and opens PIN setup.
                    override fun onClickedForgotPin() {
                        userProfileViewModel.refreshStateToWaitingFragmentResult(
                            "CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER"
                        )
                        checkUserPassManagement()
                    }

                },
            )
        )
    }

    /**
     * If no profile is loaded, the profile id falls back to an empty string instead of null.
     */
    private fun verifyPin() {
        userProfileViewModel.onUiEvent(
            UiEvent.VerifyPinUserProfile(
                profileId = userProfileViewModel.userProfile()?.id.orEmpty(),
                pin = pinProxy.getPin()
            )
        )
    }

    private fun checkUserPassManagement() {
        userProfileViewModel.onUiEvent(
            UiEvent.UserPassManagementCheck(
                fromDialog = true
            )
        )
    }

    /**
     * fromDialog = true tags the resulting login state, so observerData acts only on logins
     * started from this dialog.
     */
    private fun loginUserProfile() {
        userProfileViewModel.onUiEvent(
            UiEvent.LoginUserProfile(
                profileId = userProfileViewModel.userProfile()?.id.orEmpty(),
                fromDialog = true
            )
        )
    }

    /**
     * The args JSON is parsed only when the shared view model has no profile id yet. A profile
     * already chosen on an earlier screen in the graph wins, and args.data is ignored.
     */
    private fun initData() {
        if (userProfileViewModel.userProfile()?.id.orEmpty().isEmpty()) {
            try {
                val userProfile = Gson().fromJson(args.data, UserProfile::class.java)
                userProfileViewModel.refreshUserProfile(
                    profile = userProfile
                )
            } catch (e: Exception) {
                userProfileViewModel
                    .refreshUserProfile(profile = null)
            }
        }

        // A missing profile or missing flags count as false, so both the kid and lock icons are
        // hidden. For example, enableKids = true with enablePin = null shows only the kid icon.
        val enableKid = userProfileViewModel.userProfile()?.enableKids ?: false
        val enablePin = userProfileViewModel.userProfile()?.enablePin ?: false
        val urlThumb = userProfileViewModel.userProfile()?.thumb.orEmpty()
        pinProxy.refreshImageThumb(
            thumb = urlThumb
        )
        pinProxy.refreshImageKid(
            visibility = if (enableKid) View.VISIBLE else View.GONE
        )
        pinProxy.refreshImageLock(
            visibility = if (enablePin) View.VISIBLE else View.GONE
        )
    }

    /**
     * Collection is tied to the view lifecycle and restarts on each STARTED. Every emission is
     * checked against all three sub-states in turn, so a single state can trigger more than one
     * branch.
     */
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userProfileViewModel.uiState.collect {
                    // Login states not started from this dialog are ignored, so a login from
                    // another screen in the graph cannot navigate away from here.
                    if (it.loginUserProfileUiState != null &&
                        it.loginUserProfileUiState.fromDialog
                    ) {
                        if (!it.loginUserProfileUiState.isLoading) {
                            binding.pbLoading.root.hide()
                            if (!it.loginUserProfileUiState.hasError) {
                                userProfileTrackingProxy.sendLogLoginProfile(
                                    screenType = if (args.fromScreen == "Home") {
                                        UserProfileTrackingProxy.ScreenType.HOME
                                    } else {
                                        UserProfileTrackingProxy.ScreenType.USER_PROFILES
                                    }
                                )
                                // Navigates through the parent fragment's controller, because the
                                // home action is global to the welcome graph rather than local to
                                // this dialog.
                                parentFragment?.findNavController()?.navigateSafe(
                                    direction = WelcomeNavDirections.actionGlobalToHome()
                                )
                            } else {
                                binding.tvError.showMessageError(
                                    it.loginUserProfileUiState.message,
                                    binding.pbLoading.root,
                                    requestFocus = false
                                )
                            }
                        } else {
                            binding.pbLoading.root.show()
                        }
                    }

                    // This check is not filtered by fromDialog. A successful verify chains
                    // straight into loginUserProfile and leaves the loader showing, since the
                    // loader is hidden here only on error. The login branch above then hides it
                    // once login finishes.
                    if (it.verifyPinUserProfilesUiState != null) {
                        if (!it.verifyPinUserProfilesUiState.isLoading) {
                            if (!it.verifyPinUserProfilesUiState.hasError) {
                                loginUserProfile()
                            } else {
                                binding.pbLoading.root.hide()
                                binding.tvError.showMessageError(
                                    it.verifyPinUserProfilesUiState.message,
                                    binding.pbLoading.root,
                                    requestFocus = false
                                )
                            }
                        } else {
                            binding.pbLoading.root.show()
                        }
                    }

                    // Handles the check started by onClickedForgotPin. States with fromDialog
                    // false belong to other screens and are skipped.
                    if (it.userPassManagementCheckUiState != null &&
                        it.userPassManagementCheckUiState.fromDialog
                    ) {
                        if (it.userPassManagementCheckUiState.isLoading) {
                            binding.pbLoading.root.show()
                        } else {
                            // A response with no nested data goes down the error branch, just like
                            // hasError, and shows the state's message.
                            val data = it.userPassManagementCheckUiState.data?.data
                            if (!it.userPassManagementCheckUiState.hasError &&
                                data != null
                            ) {
                                binding.pbLoading.root.hide()
                                // Hands the navigation choice to the provider based on
                                // userPassManagementType. Both controllers are passed so the
                                // provider can use either the parent graph or this dialog's own
                                // one. The processOther lambda opens the full management-code
                                // confirmation with fixed title, description and negative-button
                                // texts.
                                passManagementProvider.checkUserPassManagementType(
                                    controller = parentFragment?.findNavController(),
                                    currentNavController = findNavController(),
                                    type = data.userPassManagementType,
                                    preProcessBeforeNavigation = {
                                    },
                                    processOther = {
                                        findNavController().navigateSafe(
                                            direction = WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                                                title = "Nhập mã quản lý",
                                                des = "Vui lòng nhập mã quản lý gồm 6 số (0-9) để thực hiện thiết lập lại mã PIN.",
                                                titleButtonNegative = "Quên mã quản lý"
                                            )
                                        )
                                    }
                                )
                            } else {
                                binding.pbLoading.root.hide()
                                binding.tvError.showMessageError(
                                    it.userPassManagementCheckUiState.message,
                                    binding.pbLoading.root,
                                    requestFocus = false
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each key is cleared before it is registered, so recreating the view leaves one listener per
     * key and not a stale one still tied to the old view.
     */
    private fun registerResultListeners() {
        clearFragmentResultListener("ConfirmPasswordDialog")
        setFragmentResultListener(
            "ConfirmPasswordDialog"
        ) { requestKey: String, bundle: Bundle ->
            onConfirmPasswordResult(requestKey, bundle)
        }
        clearFragmentResultListener("DialogRequestKey")
        setFragmentResultListener(
            "DialogRequestKey"
        ) { requestKey: String, bundle: Bundle ->
            onDialogResult(requestKey, bundle)
        }
    }

    /**
     * A true result does something only when the waiting state equals the key set by
     * onClickedForgotPin. In that case it opens PIN setup and passes fromScreen through.
     */
    private fun onConfirmPasswordResult(requestKey: String, bundle: Bundle) {
        val result = bundle.getBoolean("Result", false)
        if (result) {
            Logger.debug("Testing 2: ${userProfileViewModel.stateToWaitingFragmentResult()}")
            when (userProfileViewModel.stateToWaitingFragmentResult()) {
                "CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER" -> {
                    findNavController().navigateSafe(
                        direction = UserProfileConfirmPinDialogDirections
                            .actionUserProfileConfirmPinDialogToUserProfilePinFragment(
                                fromScreen = args.fromScreen,
                                title = "Thiết lập mã PIN hồ sơ",
                                des = "Vui lòng nhập mã PIN gồm 4 số (0-9) để thực hiện thiết lập mã PIN hồ sơ người dùng."
                            )
                    )
                }
            }
        }
        // The waiting state is cleared whatever the result was. This way a later password
        // confirmation, or one that was cancelled, cannot be sent to PIN setup again.
        userProfileViewModel.refreshStateToWaitingFragmentResult(
            state = ""
        )
    }

    /**
     * Runs only when DialogResult is true. The request key string in the bundle is forwarded so
     * the provider can pick the next screen.
     */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("DialogResult", false)) {
            val result = bundle.getString("DialogRequestKey", "")
            passManagementProvider.checkResultsFragmentOrDialog(
                controller = parentFragment?.findNavController(),
                currentNavController = findNavController(),
                requestKey = result!!,
                preProcessBeforeNavigation = {
                }
            )
        }
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so it is left only through
     * navigation. The soft keyboard is kept hidden while the PIN is entered.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setWindowAnimations(R.style.Dialog_Animation)
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = UserProfileConfirmPinDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * setStyle has to run here, before onCreateDialog builds the dialog, for the full-screen
     * transparent theme to take effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    /**
     * The proxy is released and the shared UI state is reset before the binding is dropped. This
     * way a finished verify or login state left in the view model is not acted on by the next
     * dialog that collects it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pinProxy.release()
        userProfileViewModel.resetUiState()
        viewBinding = null
    }
}
