/*
 * A full-screen dialog whose flow runs through the shared AccountProfileViewModel. The confirm
 * button sends the typed PIN for verification; a successful check triggers login with the same
 * digits, and a successful login sends tracking and opens home. The forgot-PIN button records a
 * waiting state and asks the view model for the account's management type. The provider then
 * decides the route, and the ConfirmPasswordDialog result, checked against that waiting state,
 * leads to the update-PIN screen. Login and management-check states are handled only when marked
 * fromDialog.
 */
package com.valrato.modules.tv.features.account_profile

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.valrato.modules.tv.databinding.AccountProfileConfirmPinDialogBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy.UiEvent
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.helper.EditTextHelper
import com.valrato.modules.tv.features.helper.EditTextHelper.initEditTexts
import com.valrato.modules.tv.features.helper.EditTextHelper.setupOnFocusChangeListener
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks for a profile's PIN before logging into it (the profile of args.id, else the selected one):
 * a right PIN logs in and opens home; forgotten, the account's management code is asked first,
 * then a new PIN is set.
 */
@AndroidEntryPoint
class AccountProfileConfirmPinDialog : Hilt_AccountProfileConfirmPinDialog() {

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var trackingInfor: Infor

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: AccountProfileConfirmPinDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to account_profile_nav, so the selected profile and the waiting state are shared with
     * AccountProfileFragment and the other screens of that graph.
     */
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)
    private val args: AccountProfileConfirmPinDialogArgs by navArgs()
    /**
     * Computed on every read: args.id when given, otherwise the selected profile's id, or empty
     * when nothing is selected.
     */
    private val profileId get() = args.id.ifEmpty { viewModel.selectedUserProfile()?.id.orEmpty() }
    /**
     * Built on first use for the confirm-PIN screen with full confirm. It serves both the
     * management check and the results of the dialogs it opens.
     */
    private val passManagementProvider by lazy {
        UserPassManagementProviderImp(UserPassManagementProvider.Screen.CONFIRM_PIN, sharedPreferences, useFullConfirm = true)
    }
    /**
     * Built on first use. The callback hands over the injected fields only when tracking asks for
     * them, which happens after injection.
     */
    private val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@AccountProfileConfirmPinDialog.sharedPreferences
                override fun trackingInfor() = this@AccountProfileConfirmPinDialog.trackingInfor
                override fun trackingProxy() = this@AccountProfileConfirmPinDialog.trackingProxy
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateDialog builds the dialog, so the full-screen transparent
        // style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen_Transparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Keeps the system soft keyboard hidden whenever the window gains focus.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountProfileConfirmPinDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared state, so the next screen in the graph that collects it does not
        // handle this dialog's last result again.
        viewModel.resetUiState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened with the profile as JSON and nothing selected yet: that profile is the one asked for.
        if (viewModel.selectedUserProfile()?.id.orEmpty().isEmpty() && args.data.isNotEmpty()) {
            // Malformed JSON becomes null through runCatching, which is passed on instead of
            // throwing.
            viewModel.updateSelectedUserProfile(runCatching { Gson().fromJson(args.data, UserProfile::class.java) }.getOrNull())
        }
        with(binding) {
            // The profile may be null; the thumb then gets 0, an empty URL, and both flags off.
            viewModel.selectedUserProfile().let {
                viewThumb.updateUI(it?.thumbLocal ?: 0, it?.thumb.orEmpty(), it?.enablePin == true, it?.enableKids == true)
            }
            root.setupOnFocusChangeListener(kbv)
            listOf(etPassword1, etPassword2, etPassword3, etPassword4).forEach { it.processTextChangeTypeDigit(root, kbv) }
            // emptyAction shows the invalid-PIN message, and invalidOtpAction does nothing on this
            // screen.
            root.initEditTexts(kbv, btConfirm, etPassword1,
                emptyAction = { tvError.showMessageError(getString(R.string.warning_message_pin_input_invalid)) },
                invalidOtpAction = {})
            // The error text clears as soon as any field changes.
            EditTextHelper.clearTextViewErrorAfterTextChange(root, tvError)
            btConfirm.setOnClickListener {
                // For example, with all four fields holding 1, 2, 3 and 4, the joined text goes
                // out with profileId; if any field is empty, only the error shows and nothing is
                // sent.
                if (EditTextHelper.allEditTextsHasData(root)) {
                    viewModel.onUiEvent(UiEvent.VerifyPinUserProfile(profileId, EditTextHelper.concatAllTextInEditTexts(root)))
                } else {
                    tvError.showMessageError(getString(R.string.warning_message_pin_input_invalid), pbLoading.root, requestFocus = false)
                }
            }
            btForgotPin.setOnClickListener {
                // Recorded before the check so the ConfirmPasswordDialog listener can tell that a
                // result belongs to this forgot-PIN flow.
                viewModel.updateCurrentStateWhenWaitingResult("CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER")
                // fromDialog tags the resulting state as this dialog's, which is how
                // observeUiState picks it out.
                viewModel.onUiEvent(UiEvent.UserPassManagementCheck(fromDialog = true))
            }
        }
        registerResultListeners()
        observeUiState()
    }

    private fun registerResultListeners() {
        setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
            // The management code was confirmed for a forgotten PIN: a new one is set, then home opens.
            if (bundle.getBoolean("Result", false) &&
                viewModel.currentStateWhenWaitingResult() == "CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER"
            ) {
                // navigateHomeWhenSuccess is true, and the screen this dialog was opened from is
                // passed on.
                findNavController().navigateSafe(
                    AccountProfileConfirmPinDialogDirections.actionAccountProfileConfirmPinDialogToAccountProfileUpdatePinFragment(
                        title = "Thiết lập mã PIN hồ sơ",
                        des = "Vui lòng nhập mã PIN gồm 4 số (0-9) để thực hiện thiết lập mã PIN hồ sơ người dùng.",
                        fromScreen = args.fromScreen,
                        navigateHomeWhenSuccess = true
                    )
                )
            }
            // The waiting state is cleared on every result, whether or not it matched, so a later
            // or unrelated result cannot open the update screen.
            viewModel.updateCurrentStateWhenWaitingResult("")
        }
        // Results from dialogs opened by passManagementProvider go back to it with their request
        // key; a false DialogResult is ignored.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            if (bundle.getBoolean("DialogResult", false)) {
                passManagementProvider.checkResultsFragmentOrDialog(
                    parentFragment?.findNavController(), findNavController(), bundle.getString("DialogRequestKey", ""), {}
                )
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while started. A single state may carry several parts, and each
                // present part is handled in turn; verify states are not filtered by origin.
                viewModel.getUiState().collect { state ->
                    state.verifyPinUserProfilesUiState?.let(::handleVerifyPinState)
                    // Login and management-check states raised by other screens in the graph are
                    // skipped by the fromDialog filter.
                    state.loginUserProfileUiState?.takeIf { it.fromDialog }?.let(::handleLoginState)
                    state.userPassManagementCheckUiState?.takeIf { it.fromDialog }?.let(::handleUserPassManagementCheck)
                }
            }
        }
    }

    private fun handleVerifyPinState(state: AccountProfileUseCasesProxy.VerifyPinUserProfilesUiState) {
        when {
            // While loading, the spinner shows; on error, the message is shown and the spinner is
            // passed along with it.
            state.isLoading -> Utils.show(binding.pbLoading.root)
            state.hasError -> binding.tvError.showMessageError(state.message, binding.pbLoading.root, requestFocus = false)
            // A right PIN logs in at once; the loading stays until the login answers.
            else -> viewModel.onUiEvent(
                UiEvent.LoginUserProfile(profileId, EditTextHelper.concatAllTextInEditTexts(binding.root), fromDialog = true)
            )
        }
    }

    private fun handleLoginState(state: AccountProfileUseCasesProxy.LoginUserProfilesUiState) {
        when {
            state.isLoading -> Utils.show(binding.pbLoading.root)
            // A failed login shows the message in place, so the user can retype the PIN.
            state.hasError -> binding.tvError.showMessageError(state.message, binding.pbLoading.root, requestFocus = false)
            else -> {
                Utils.hide(binding.pbLoading.root)
                // The logged screen type depends on where the dialog was opened from: Home, or
                // otherwise the profile list.
                userProfileTrackingProxy.sendLogLoginProfile(
                    if (args.fromScreen == "Home") UserProfileTrackingProxy.ScreenType.HOME
                    else UserProfileTrackingProxy.ScreenType.USER_PROFILES
                )
                // Home is reached with the parent fragment's controller and the global action;
                // without a parent, nothing happens.
                parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToHome())
            }
        }
    }

    private fun handleUserPassManagementCheck(state: AccountProfileUseCasesProxy.UserPassManagementCheckUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        val data = state.data?.data
        // A missing payload counts as an error, so the provider is only called with real data.
        if (state.hasError || data == null) {
            binding.tvError.showMessageError(state.message, binding.pbLoading.root, requestFocus = false)
            return
        }
        // The provider chooses the route from userPassManagementType; the trailing lambda, when it
        // runs, opens the full confirm-password screen.
        passManagementProvider.checkUserPassManagementType(
            parentFragment?.findNavController(), findNavController(), data.userPassManagementType, {}
        ) {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                    title = "Nhập mã quản lý",
                    des = "Vui lòng nhập mã quản lý gồm 6 số (0-9) để thực hiện thiết lập lại mã PIN.",
                    titleButtonNegative = "Quên mã quản lý"
                )
            )
        }
    }
}
