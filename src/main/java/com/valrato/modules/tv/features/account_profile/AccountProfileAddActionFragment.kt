/*
 * Confirmation screen that sends the profile selected in the shared account-profile view model as
 * an add request, then reacts to the resulting UI state. Once the view exists, initViews starts
 * collecting state, registers fragment result listeners, fills the message from the selected
 * profile, and sets up the buttons and back handling. Every exit path (cancel, back, dialog
 * result, success) first tries handlePopupBackStack, which pops to the name step when the profile
 * asks for it. Otherwise it navigates up or to the profile list. The binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountProfileAddActionFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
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
class AccountProfileAddActionFragment : Hilt_AccountProfileAddActionFragment() {

    @Inject
    lateinit var platform: Platform

    private var binding: AccountProfileAddActionFragmentBinding? = null

    /**
     * Scoped to the account_profile_nav graph, so this instance and the profile selected in it are
     * shared with the other fragments of that graph.
     */
    private val viewModelLazy = hiltNavGraphViewModels<AccountProfileViewModel>(R.id.account_profile_nav)
    /**
     * The tracking proxy is built on first use, when trackRegisterProfile runs after a successful
     * add.
     */
    private val trackingProxyLazy = lazy { createTrackingProxy() }
    private val userProfileTrackingProxy: UserProfileTrackingProxy get() = trackingProxyLazy.value
    val viewModel: AccountProfileViewModel get() = viewModelLazy.value

    /**
     * Runs from onViewCreated, so viewLifecycleOwner and the binding already exist for every step.
     */
    private fun initViews() {
        observeViewModel()
        registerResultListeners()
        initData()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(getBinding) {
            btConfirm.setOnClickListener { onConfirmClick() }
            btCancel.setOnClickListener { onCancelClick() }
            // Gives the confirm button the initial focus.
            btConfirm.requestFocus()
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and does not outlive this screen's view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) { handleBackPress(this) }
    }

    private fun onConfirmClick() {
        submitAddProfile()
    }

    private fun onCancelClick() {
        if (handlePopupBackStack()) return
        findNavController().navigateUp()
    }

    /**
     * If no pop to the name step happens, the callback disables itself before re-dispatching back.
     * Without that, the dispatcher would route the press to this same callback again instead of
     * the next handler.
     */
    private fun handleBackPress(callback: OnBackPressedCallback) {
        if (handlePopupBackStack()) return
        if (callback.isEnabled) {
            callback.isEnabled = false
            requireActivity().onBackPressed()
        }
    }


    private fun registerResultListeners() {
        // Both listeners are tied to this fragment's lifecycle. The second key is the same one
        // handed to navigateToLogin in handleUiState.
        setFragmentResultListener("DialogRequestKey") { _, bundle -> onDialogResult(bundle) }
        setFragmentResultListener("RESULT_KEY_PROFILE_REQUIRE_POPUP_BACK_STACK") { _, bundle -> onPopupBackStackResult(bundle) }
    }

    private fun onDialogResult(bundle: Bundle) {
        // The bundle carries its own inner key. A positive result acts only on the back-action
        // key, and a negative one only on the required-login key. Any other combination is
        // ignored.
        val key = bundle.getString("DialogRequestKey", "")
        if (bundle.getBoolean("DialogResult", false)) {
            if (key == "DialogActionBackRequestKey") {
                try {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // Navigation happens 200 ms later on the view's lifecycle scope, so it is
                        // cancelled if the view is destroyed first.
                        delay(200)
                        withContext(Dispatchers.Main) {
                            if (!handlePopupBackStack()) findNavController().navigateUp()
                        }
                    }
                } catch (_: Exception) {
                }
            }
        } else if (key == "REQUEST_KEY_REQUIRED_LOGIN") {
            if (!handlePopupBackStack()) findNavController().navigateUp()
        }
    }

    private fun onPopupBackStackResult(bundle: Bundle) {
        // Only a true flag pops. The boolean result of handlePopupBackStack is not used here.
        if (bundle.getBoolean("RESULT_KEY_PROFILE_REQUIRE_POPUP_BACK_STACK", false)) {
            handlePopupBackStack()
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts from a fresh
            // collect on each start. Only non-null addUserProfileUiState values reach
            // handleUiState.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { state ->
                    state.addUserProfileUiState?.let { handleUiState(it) }
                }
            }
        }
    }

    private fun initData() {
        val profile = viewModel.selectedUserProfile()
        with(getBinding) {
            // A missing selected profile leaves an empty name inside the message.
            tvMessage.text = String.format(
                "Hồ sơ “%s” đã sẵn sàng để khởi tạo. Bạn có muốn tiếp tục thực hiện không?",
                profile?.name ?: ""
            )
        }
    }

    fun popToUpdateNameFragment() {
        try {
            // Inclusive pop removes the name fragment as well. If that throws, a single ordinary
            // pop is done instead.
            findNavController().popBackStack(R.id.accountProfileUpdateNameFragment, true)
        } catch (e: Exception) {
            findNavController().popBackStack()
        }
    }

    /**
     * Throws if read before onCreateView or after onDestroyView nulls the field.
     */
    val getBinding get() = binding!!

    // Pops back to the name step when the selected profile asks for it; returns whether it did.
    fun handlePopupBackStack(): Boolean {
        viewModel.selectedUserProfile()?.let { profile ->
            if (profile.requirePopupBackStack) {
                popToUpdateNameFragment()
                return true
            }
        }
        return false
    }

    fun handleUiState(uiState: AccountProfileUseCasesProxy.AddUserProfileUiState) = with(uiState) {
        // While loading, only the progress view changes, and the other branches wait for the next
        // state.
        if (isLoading) {
            Utils.show(getBinding.pbLoading.root)
            return@with
        }
        Utils.hide(getBinding.pbLoading.root)

        // Branch order matters: required login wins over hasError, and any state that is neither
        // counts as success.
        when {
            this@with.isRequiredLogin -> {
                // When the profile requires popping back, login returns via the key whose listener
                // calls handlePopupBackStack. Otherwise the whole account_profile_nav graph is
                // popped inclusively before login.
                if (viewModel.selectedUserProfile()?.requirePopupBackStack == true) {
                    this@AccountProfileAddActionFragment.navigateToLogin(
                        resultKey = "RESULT_KEY_PROFILE_REQUIRE_POPUP_BACK_STACK"
                    )
                } else {
                    this@AccountProfileAddActionFragment.navigateToLogin(
                        resultKey = "REQUEST_KEY_REQUIRED_LOGIN",
                        popupToId = R.id.account_profile_nav,
                        popUpToInclusive = true
                    )
                }
            }

            this@with.hasError -> {
                // On error, a local notification with the state's message is saved and the screen
                // stays where it is.
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i di\u0323ch vu\u0323",
                        des = this@with.message,
                    ),
                )
            }

            else -> {
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = "Hồ sơ đã được cập nhật",
                        des = this@with.message,
                    ),
                )
                trackRegisterProfile()
                // On success, the screen pops to the name step when required, or else goes to the
                // profile list.
                if (handlePopupBackStack()) return@with
                findNavController().navigateSafe(AccountProfileAddActionFragmentDirections.actionAccountProfileAddActionFragmentToAccountProfileFragment())
            }
        }
    }

    private fun createTrackingProxy(): UserProfileTrackingProxy {
        // The callbacks read the fragment's members each time they are invoked, rather than
        // copying them at creation.
        return UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@AccountProfileAddActionFragment.sharedPreferences
                override fun trackingInfor() = this@AccountProfileAddActionFragment.trackingInfor
                override fun trackingProxy() = this@AccountProfileAddActionFragment.trackingProxy
            })
        }
    }

    /**
     * Example: a kids profile named "Bi" logs ("Bi", "2"). A missing profile logs an empty name
     * with "1".
     */
    fun trackRegisterProfile() = with(userProfileTrackingProxy) {
        this.sendLogRegisterProfile(
            UserProfileTrackingProxy.ScreenType.USER_PROFILES, viewModel.selectedUserProfile()?.name.orEmpty(),
            if (viewModel.selectedUserProfile()?.enableKids == true) "2" else "1"
        )
    }

    /**
     * With no selected profile, nothing is sent. Example: enableKids false and pin "1234" send
     * type "1" with pin "1234". enableKids true sends type "2" with an empty pin, as does a pin
     * equal to "unknow".
     */
    fun submitAddProfile(): Unit = with(viewModel.selectedUserProfile()) {
        val profile = this ?: return
        viewModel.onUiEvent(
            AccountProfileUseCasesProxy.UiEvent.AddUserProfile(
                name = profile.name,
                avatarId = profile.thumbId,
                avatarUrl = profile.thumb,
                profileType = if (profile.enableKids) "2" else "1",
                pin = if (profile.enableKids || profile.pin == "unknow") "" else profile.pin
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountProfileAddActionFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The UI state is reset before the binding is cleared. onStop resets it too, so both
        // stopping and view destruction end with a reset.
        viewModel.resetUiState()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        viewModel.resetUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
