/*
 * Names a new profile or renames an existing one, working on the selected profile of the
 * AccountProfileViewModel shared by account_profile_nav. Confirm trims the field and sends a name
 * check. Its result shows an error, or moves a new profile on to the PIN guideline with the name
 * stored locally, or sends an edit request for an existing profile. A successful edit stores the
 * name on the selected profile, saves a local notification and goes back. When the navigation
 * argument asks for it, a recommended name and avatar are fetched and fill the field.
 */
package com.valrato.modules.tv.features.account_profile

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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountProfileUpdateNameFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy.UiEvent
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.helper.EditTextHelper.initEditTexts
import com.valrato.modules.tv.features.helper.EditTextHelper.setupOnFocusChangeListener
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.showMessageError
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The name of a profile: a new profile (the add entry is selected) starts from the server's
 * recommended name and avatar, and an accepted name goes on to the PIN guideline; a profile being
 * edited starts from its name, and an accepted name is saved on it.
 */
@AndroidEntryPoint
class AccountProfileUpdateNameFragment : Hilt_AccountProfileUpdateNameFragment() {

    @Inject
    lateinit var platform: Platform

    private var _binding: AccountProfileUpdateNameFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)
    private val args: AccountProfileUpdateNameFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountProfileUpdateNameFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared UI state so a verify or edit result is not acted on again when the
        // state is next collected.
        viewModel.resetUiState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            root.setupOnFocusChangeListener(kbv)
            // An empty field runs emptyAction with the empty-name message; invalidOtpAction is
            // given a no-op on this screen.
            root.initEditTexts(kbv, btPositive, etName,
                emptyAction = { tvError.showMessageError(getString(R.string.warning_message_profile_name_empty)) },
                invalidOtpAction = {})
            btPositive.setOnClickListener { onClickedConfirm() }
            btNegative.setOnClickListener { findNavController().navigateUp() }
            // A new profile starts with an empty field: takeUnless yields null for the add entry,
            // and a TextView shows null text as empty.
            etName.setText(viewModel.selectedUserProfile()?.name.orEmpty().takeUnless { viewModel.isAddSelectedUserProfile() })
            // the keyboard deletes before the cursor: it stands after the name
            etName.setSelection(etName.length())
        }
        observeUiState()
        // Only a navigation with getDefaultProfile set asks for a recommendation; otherwise the
        // field keeps what was set above.
        if (args.getDefaultProfile) viewModel.onUiEvent(UiEvent.GetUserProfileRecommendation)
    }

    /**
     * Example: a field of "  Home  " is sent as "Home", while a field of only spaces trims to
     * empty, shows the empty-name message and sends nothing.
     */
    private fun onClickedConfirm() {
        val name = binding.etName.text.toString().trim()
        // Resets the error line before each attempt so an earlier message does not stay beside a
        // new result.
        binding.tvError.showMessageError("", binding.pbLoading.root)
        if (name.isEmpty()) {
            binding.tvError.showMessageError(getString(R.string.warning_message_profile_name_empty))
            return
        }
        viewModel.onUiEvent(UiEvent.VerifyName(name))
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { state ->
                    state.getUserProfileRecommendationUiState?.let(::handleRecommendationState)
                    state.verifyNameUiState?.let(::handleVerifyNameState)
                    state.editUserProfileUiState?.let(::handleEditState)
                }
            }
        }
    }

    private fun handleRecommendationState(state: AccountProfileUseCasesProxy.GetUserProfileRecommendationUiState) {
        // Loading shows no progress on this screen, unlike the name check and the edit.
        if (state.isLoading) return
        // The new profile takes the recommended avatar; a failed request leaves the name empty.
        state.data?.data?.let { recommended ->
            viewModel.updateSelectedUserProfile(
                viewModel.selectedUserProfile()?.copy(thumbId = recommended.avatarId, thumbUrl = recommended.avatarUrl)
            )
            binding.etName.setText(recommended.name)
            binding.etName.setSelection(binding.etName.length())
        }
    }

    private fun handleVerifyNameState(state: AccountProfileUseCasesProxy.VerifyNameUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // The name is read from the field again when the result arrives, trimmed the same way as
        // in onClickedConfirm.
        val name = binding.etName.text.toString().trim()
        // Checked in order: a login demand, then a rejected name, then add versus edit. For an
        // existing profile, the accepted name starts the edit request, which keeps the profile's
        // avatar and kids type; its result comes back through handleEditState.
        when {
            state.isRequiredLogin -> navigateToLogin(
                resultKey = AccountProfileUpdateNameFragmentKt.requestKeyRequiredLogin,
                popupToId = R.id.account_profile_nav,
                popUpToInclusive = true
            )
            state.hasError -> binding.tvError.showMessageError(state.message)
            viewModel.isAddSelectedUserProfile() -> {
                // Cleared before leaving so this verify result is not handled again, and does not
                // navigate a second time, when the screen collects the state after coming back.
                viewModel.resetUiState()
                viewModel.updateSelectedUserProfile(viewModel.selectedUserProfile()?.copy(name = name))
                findNavController().navigateSafe(
                    AccountProfileUpdateNameFragmentDirections.actionAccountProfileUpdateNameFragmentToAccountProfilePinGuidelineFragment()
                )
            }
            else -> viewModel.selectedUserProfile()?.let { profile ->
                viewModel.onUiEvent(
                    UiEvent.EditUserProfile(
                        profileId = profile.id,
                        name = name,
                        avatarId = profile.thumbId,
                        avatarUrl = profile.thumb,
                        // Sent without a PIN: the no-PIN edit keeps the profile's PIN as it is.
                        profileType = if (profile.enableKids) "2" else "1"
                    )
                )
            }
        }
    }

    private fun handleEditState(state: AccountProfileUseCasesProxy.EditUserProfileUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        when {
            state.isRequiredLogin -> navigateToLogin(
                resultKey = AccountProfileUpdateNameFragmentKt.requestKeyRequiredLogin,
                popupToId = R.id.account_profile_nav,
                popUpToInclusive = true
            )
            // A deleted selected or current profile is treated like an error: its message is shown
            // and the screen stays.
            state.hasError || state.selectedProfileWasDeleted || state.currentProfileWasDeleted ->
                binding.tvError.showMessageError(state.message)
            else -> {
                // The local copy takes the name only after the server has accepted it, trimmed
                // from the field again.
                viewModel.updateSelectedUserProfile(
                    viewModel.selectedUserProfile()?.copy(name = binding.etName.text.toString().trim())
                )
                // Here a notification is saved only on success, unlike the avatar screen, which
                // also saves one on failure.
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(title = "Hồ sơ đã được cập nhật", des = state.message)
                )
                findNavController().navigateUp()
            }
        }
    }
}
