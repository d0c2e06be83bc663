/*
 * Lets the user set a four-digit PIN on the selected user profile, then either returns to the
 * previous screen or logs that profile in and goes home. On view creation the fragment wires the
 * digit fields and buttons and loads the selected profile, falling back to the JSON navigation
 * argument when the view model has none. It then starts collecting the view model's UI state.
 * Confirm sends an EditPinUserProfile event, and the resulting edit-PIN state chooses between
 * loading, deleted-profile warnings, an inline error or success. Success may send a
 * LoginUserProfile event, whose state is handled by two handlers, and warning dialogs report back
 * through a fragment result keyed by request key.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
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
import com.valrato.modules.tv.databinding.AccountProfileUpdatePinFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.helper.EditTextHelper
import com.valrato.modules.tv.features.helper.EditTextHelper.initEditTexts
import com.valrato.modules.tv.features.helper.EditTextHelper.setupOnFocusChangeListener
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.processTextChangeTypeDigit
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The view model is scoped to the account_profile_nav graph, so the selected profile and UI state
 * are shared with other screens of that graph and outlive this fragment's view.
 */
@AndroidEntryPoint
class AccountProfileUpdatePinFragment : Hilt_AccountProfileUpdatePinFragment() {

    /**
     * Backing view binding, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: AccountProfileUpdatePinFragmentBinding? = null
    /**
     * Throws if read while _binding is null, so UI work must stay inside the view lifecycle; state
     * collection is scoped to viewLifecycleOwner for that reason.
     */
    private val binding get() = _binding!!
    internal val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)
    private val args: AccountProfileUpdatePinFragmentArgs by navArgs()

    /**
     * Called from onViewCreated, so listeners, data, the state collector and the result listener
     * are set up again for each new view.
     */
    private fun setupViews() = binding.run {
        bindListeners()
        initData()
        observerData()
        registerDialogResultListener()
    }

    /**
     * The confirm button is enabled only while every digit field under root has data, re-checked
     * after each text change in any of the four fields.
     */
    private fun AccountProfileUpdatePinFragmentBinding.bindListeners() {
        root.setupOnFocusChangeListener(kbv)
        // These four fields hold the PIN digits that concatAllTextInEditTexts later joins into one
        // string.
        listOf(etPassword1, etPassword2, etPassword3, etPassword4).forEach { editText ->
            editText.processTextChangeTypeDigit(root, kbv)
            editText.doAfterTextChanged { btConfirm.isEnabled = EditTextHelper.allEditTextsHasData(root) }
        }
        // Both the empty and the invalid-input callbacks show the same invalid-PIN string; when
        // the fragment has no context, an empty message is shown instead.
        root.initEditTexts(
            kbv,
            btConfirm,
            etPassword1,
            emptyAction = {
                binding.tvError.showMessageError(
                    context?.getString(
                        R.string.warning_message_pin_input_invalid
                    ) ?: ""
                )
            },
            invalidOtpAction = {
                binding.tvError.showMessageError(
                    context?.getString(R.string.warning_message_pin_input_invalid) ?: ""
                )
            }
        )
        // The first call clears any previous error. The PIN is submitted only when every field is
        // filled; otherwise a fixed error text is shown and nothing is sent.
        btConfirm.setOnClickListener {
            tvError.showMessageError("", binding.pbLoading.root)
            if (EditTextHelper.allEditTextsHasData(root)) {
                submitPinUpdate()
            } else {
                binding.tvError.showMessageError(
                    "Mã PIN hồ sơ không đúng, vui lòng thử lại.", binding.pbLoading.root, false
                )
            }
        }
        // Cancel pops back without sending any event.
        btCancel.setOnClickListener { findNavController().navigateUp() }
        // Clears the error text once the input changes
        EditTextHelper.clearTextViewErrorAfterTextChange(root, tvError)
    }

    /**
     * Sends the selected profile id and the concatenated digits. With no selected profile the id
     * is the empty string, and the outcome arrives later as editPinUserProfileUiState.
     */
    private fun AccountProfileUpdatePinFragmentBinding.submitPinUpdate() {
        viewModel.onUiEvent(
            AccountProfileUseCasesProxy.UiEvent.EditPinUserProfile(
                viewModel.selectedUserProfile()?.id ?: "",
                EditTextHelper.concatAllTextInEditTexts(root)
            )
        )
    }

    /**
     * Logs the profile in with the literal "no-pin" and false as its other arguments. The outcome
     * comes back through loginUserProfileUiState and is handled by both login handlers.
     */
    private fun navigateToHomeAfterLogin() {
        viewModel.onUiEvent(
            AccountProfileUseCasesProxy.UiEvent.LoginUserProfile(
                viewModel.selectedUserProfile()?.id ?: "",
                "no-pin",
                false
            )
        )
    }

    private fun AccountProfileUpdatePinFragmentBinding.initData() {
        // Restores the profile from args.data only when the view model's selection is null or has
        // an empty id.
        if ((viewModel.selectedUserProfile()?.id ?: "").isEmpty()) {
            try {
                Gson().fromJson(args.data, UserProfile::class.java).run {
                    viewModel.updateSelectedUserProfile(this)
                }
            } catch (e: Exception) {
                // Any parse failure clears the selection. The view below then shows defaults: an
                // empty thumb and the PIN and kids flags false.
                viewModel.updateSelectedUserProfile(null)
            }
        }

        val userProfile = viewModel.selectedUserProfile()
        viewThumb.updateUI(
            thumb = userProfile?.thumb ?: "",
            enablePin = userProfile?.enablePin == true,
            enableKids = userProfile?.enableKids == true
        )
        // Sets the initial enabled state from the current field contents instead of waiting for
        // the first text change.
        btConfirm.isEnabled = EditTextHelper.allEditTextsHasData(root)

        // The header and description keep their layout text unless the caller passed non-empty
        // values.
        if (args.title.isNotEmpty()) {
            tvHeader.text = args.title
        }

        if (args.des.isNotEmpty()) {
            tvDes.text = args.des
        }
    }

    // region == State handling ==
    private fun observerData() = viewLifecycleOwner.lifecycleScope.launch {
        // Collection stops when the view drops below STARTED and restarts on each return to
        // STARTED.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.getUiState().collect {
                // Each emission passes the login state to both login handlers, before and after
                // the edit-PIN handler. Both handlers toggle the loader on the same flags, and on
                // success both request home.
                it.loginUserProfileUiState?.let(::onLoginUserProfilesState)
                it.editPinUserProfileUiState?.let(::onEditPinState)
                it.loginUserProfileUiState?.let(::onLoginUserProfilesErrorState)
            }
        }
    }

    /**
     * Cases are checked in order: loading, current profile deleted, selected profile deleted,
     * error, success. The first true flag wins, so a state with both isLoading and hasError only
     * shows the loader.
     */
    private fun onEditPinState(it: AccountProfileUseCasesProxy.EditPinUserProfileUiState) {
        if (it.isLoading) {
            binding.pbLoading.run {
                root.show()
            }
        } else if (it.currentProfileWasDeleted) {
            binding.pbLoading.run {
                root.hide()
            }
            // The redirect target is stored before the dialog is shown because the
            // REQUEST_KEY_PROFILE_WAS_DELETED result later logs in with
            // viewModel.redirectProfileId().
            viewModel.saveRedirectProfileId(it.redirectProfileId)
            // A non-empty title or message from shared preferences is used as is; an empty stored
            // value falls back to the bundled strings.
            navigateToWarning(
                title = sharedPreferences.configMessageProfileWasDeletedTitle().let { msg ->
                    if (msg.isEmpty()) {
                        getString(R.string.txt_user_profile_was_deleted_title)
                    } else {
                        msg
                    }
                },
                message = sharedPreferences.configMessageProfileWasDeletedMsg().let { msg ->
                    if (msg.isEmpty()) {
                        getString(R.string.txt_user_profile_was_deleted_message)
                    } else {
                        msg
                    }
                },
                titlePosition = getString(R.string.text_confirm),
                requestKey = "REQUEST_KEY_PROFILE_WAS_DELETED",
                oneButton = true,
                canBack = false
            )
        } else if (it.selectedProfileWasDeleted) {
            binding.pbLoading.run {
                root.hide()
            }
            // Closing this warning goes home when fromScreen is "Home" and to the profile list
            // otherwise, through registerDialogResultListener.
            navigateToWarning(
                title = it.title,
                message = it.message,
                titlePosition = getString(R.string.text_close),
                requestKey = if (args.fromScreen == "Home") {
                    BACK_TO_HOME_REQUEST_KEY
                } else {
                    "REQUEST_KEY_BACK_TO_LIST_PROFILE"
                },
                oneButton = true,
                canBack = false
            )
        } else if (it.hasError) {
            binding.pbLoading.run {
                root.hide()
            }
            // Shows the server message inline; the clear-on-change listener bound in bindListeners
            // removes it when the input changes.
            binding.tvError.showMessageError(it.message, binding.pbLoading.root, false)
        } else {
            // Marks the cached profile as PIN-protected so screens sharing the view model see the
            // change; a null selection stays null.
            viewModel.updateSelectedUserProfile(
                viewModel.selectedUserProfile()?.copy(enablePin = true)
            )
            // With navigateHomeWhenSuccess the loader stays visible during the follow-up login,
            // whose handlers hide it. Otherwise the loader is hidden and the screen pops back.
            // Both paths store the same local notification with the server message.
            if (args.navigateHomeWhenSuccess) {
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Hồ sơ đã được cập nhật", des = it.message
                    )
                )
                navigateToHomeAfterLogin()
            } else {
                binding.pbLoading.run {
                    root.hide()
                }
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Hồ sơ đã được cập nhật", des = it.message
                    )
                )
                findNavController().navigateUp()
            }
            // Tracking runs after navigation is requested and reads the profile already updated
            // above. The screen type follows navigateHomeWhenSuccess, and the profile type is
            // "Kid" or "Normal" from enableKids.
            userProfileTrackingProxy.sendLogModifierProfile(
                if (args.navigateHomeWhenSuccess) {
                    UserProfileTrackingProxy.ScreenType.HOME
                } else {
                    UserProfileTrackingProxy.ScreenType.USER_PROFILES
                },
                viewModel.selectedUserProfile()?.id ?: "",
                viewModel.selectedUserProfile()?.name ?: "",
                "",
                if (viewModel.selectedUserProfile()?.enableKids == true) "Kid" else "Normal"
            )
        }
    }

    /**
     * On login failure the user is sent to the confirm-PIN dialog with fromScreen passed along. On
     * success the login is tracked and the global home action is requested.
     */
    private fun onLoginUserProfilesState(it: AccountProfileUseCasesProxy.LoginUserProfilesUiState) {
        if (it.isLoading) {
            binding.pbLoading.run {
                root.show()
            }
        } else {
            if (it.hasError) {
                binding.pbLoading.run {
                    root.hide()
                }
                findNavController().navigateSafe(
                    AccountProfileUpdatePinFragmentDirections.actionAccountProfileUpdatePinFragmentToAccountProfileConfirmPinDialog(
                        fromScreen = args.fromScreen
                    )
                )
            } else {
                binding.pbLoading.run {
                    root.hide()
                }
                userProfileTrackingProxy.sendLogLoginProfile(
                    if (args.fromScreen == "Home") {
                        UserProfileTrackingProxy.ScreenType.HOME
                    } else {
                        UserProfileTrackingProxy.ScreenType.USER_PROFILES
                    }
                )
                // Navigation goes through the parent fragment's controller; with no parent
                // fragment the call is skipped.
                parentFragment?.findNavController()?.navigateSafe(
                    WelcomeNavDirections.actionGlobalToHome()
                )
            }
        }
    }

    /**
     * Handles the same login state a second time. On error it stores a warning notification with
     * the server message instead of navigating, and on success it also requests home.
     */
    private fun onLoginUserProfilesErrorState(it: AccountProfileUseCasesProxy.LoginUserProfilesUiState) {
        if (it.isLoading) {
            binding.pbLoading.run {
                root.show()
            }
        } else {
            if (it.hasError) {
                binding.pbLoading.run {
                    root.hide()
                }
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = getString(R.string.text_user_profile_warning),
                        des = it.message
                    )
                )
            } else {
                binding.pbLoading.run {
                    root.hide()
                }
                parentFragment?.findNavController()?.navigateSafe(
                    WelcomeNavDirections.actionGlobalToHome()
                )
            }
        }
    }

    /**
     * All warning dialogs answer under the fragment result key DialogRequestKey. The bundle's own
     * DialogRequestKey entry tells which warning answered, and keys not listed below are ignored.
     */
    private fun registerDialogResultListener() {
        // Result of the warning dialog
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val requestKey = bundle.getString("DialogRequestKey", "")
            val isSuccess = bundle.getBoolean("DialogResult", false)
            // A missing DialogResult counts as false, so no action is taken.
            if (isSuccess) {
                requestKey?.let {
                    when (it) {
                        "REQUEST_KEY_PROFILE_WAS_DELETED" -> {
                            // Logs into the redirect profile saved when the deletion was detected;
                            // the login state handlers then take over.
                            viewModel.onUiEvent(
                                AccountProfileUseCasesProxy.UiEvent.LoginUserProfile(
                                    viewModel.redirectProfileId()
                                )
                            )
                        }

                        "REQUEST_KEY_BACK_TO_LIST_PROFILE" -> {
                            try {
                                // Pops back to accountProfileFragment, keeping it on the stack; if
                                // that throws, a single step back is taken instead.
                                findNavController().popBackStack(R.id.accountProfileFragment, false)
                            } catch (e: Exception) {
                                findNavController().popBackStack()
                            }
                        }

                        BACK_TO_HOME_REQUEST_KEY -> {
                            parentFragment?.findNavController()?.navigateSafe(
                                WelcomeNavDirections.actionGlobalToHome()
                            )
                        }
                    }
                }
            }
        }
    }
    // endregion

    // region == Fragment lifecycle ==
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = AccountProfileUpdatePinFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared view model's UI state before the binding is dropped, so state left by
        // this screen is cleared for the next collector.
        viewModel.resetUiState()
        _binding = null
    }
    // endregion

    companion object {
        /**
         * Passed as requestKey to the selected-profile-deleted warning when fromScreen is "Home",
         * and matched in the dialog result listener.
         */
        const val BACK_TO_HOME_REQUEST_KEY = "REQUEST_KEY_BACK_TO_HOME"
    }

    // region == Tracking ==
    private val userProfileTrackingProxy by lazy {
        // Built on first use. The callback object returns the fragment's sharedPreferences,
        // trackingInfor and trackingProxy each time it is asked, rather than taking them once.
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return this@AccountProfileUpdatePinFragment.sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return this@AccountProfileUpdatePinFragment.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@AccountProfileUpdatePinFragment.trackingProxy
                }
            })
        }
    }
    // endregion
}
