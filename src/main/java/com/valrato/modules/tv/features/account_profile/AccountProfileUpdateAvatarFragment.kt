/*
 * Lets the user pick a profile avatar from the server's avatar groups and applies it to the
 * profile selected in the AccountProfileViewModel that the account_profile_nav screens share. On
 * view creation it starts collecting the view model's UI state and asks for the groups. A login
 * demand goes to login, an empty list shows a one-button warning, and otherwise the groups fill
 * the grid. For a new profile, a click stores the avatar locally and moves on. For an existing
 * profile, a click sends an edit request, and only a successful result copies the held avatar onto
 * the selected profile and leaves the screen.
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
import com.valrato.modules.domain.model.v3.V3UserAvatarGroup
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.AccountProfileUpdateAvatarFragmentBinding
import com.valrato.modules.tv.features.account_profile.adapter.AccountProfileAvatarGroupAdapter
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy.UiEvent
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The avatar of a profile, picked from the server's avatar groups: a new profile (the add entry is
 * selected) takes it and goes on to the confirmation of its creation; a profile being edited is
 * saved with it.
 */
@AndroidEntryPoint
class AccountProfileUpdateAvatarFragment : Hilt_AccountProfileUpdateAvatarFragment() {

    @Inject
    lateinit var platform: Platform

    /**
     * Non-null only between onCreateView and onDestroyView, because binding throws outside that
     * span; callbacks that can outlive the view must not read it.
     */
    private var _binding: AccountProfileUpdateAvatarFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to account_profile_nav, so the selected profile and the UI state carry across every
     * screen of that graph.
     */
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)
    /**
     * The avatar sent in the last edit request. It goes onto the selected profile only when that
     * request succeeds, so a failed edit leaves the profile's avatar as it was.
     */
    private var pendingAvatar: V3UserAvatarGroup.Avatar? = null
    /**
     * Lazy and held by the fragment, so it outlives each view. The lambda reads the selected
     * profile's thumbId at every bind, so the mark follows the view model instead of a value
     * captured once.
     */
    private val groupAdapter by lazy {
        AccountProfileAvatarGroupAdapter({ viewModel.selectedUserProfile()?.thumbId.orEmpty() },
            object : IEventListener<V3UserAvatarGroup.Avatar> {
                override fun onClickedItem(position: Int, item: V3UserAvatarGroup.Avatar) = onClickedAvatar(item)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountProfileUpdateAvatarFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Unhooks the grid from the adapter before the view goes, since the adapter lives on with
        // the fragment and would otherwise keep a reference to the old grid.
        _binding?.vgvThumbs?.adapter = null
        super.onDestroyView()
        // Clears the shared UI state so that a finished load or edit is not handled again the next
        // time the state is collected.
        viewModel.resetUiState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vgvThumbs.adapter = groupAdapter
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            // A failed load leaves the screen once its warning is closed.
            if (bundle.getString("DialogRequestKey", "") == "DialogActionBackRequestKey") findNavController().navigateUp()
        }
        observeUiState()
        viewModel.onUiEvent(UiEvent.GetUserProfileAvatarGroups)
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission passes both sub-states on, and each is acted on only while
                // non-null, so one emission can both fill the grid and act on an edit result.
                viewModel.getUiState().collect { state ->
                    state.getUserProfileAvatarGroupsUiState?.let(::handleAvatarGroupsState)
                    state.editUserProfileUiState?.let(::handleEditState)
                }
            }
        }
    }

    private fun handleAvatarGroupsState(state: AccountProfileUseCasesProxy.GetUserProfileAvatarGroupsUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        val groups = state.avatarGroup?.avatarGroups.orEmpty()
        when {
            // A login demand wins over any groups that came with it, and pops the whole
            // account_profile_nav graph.
            state.isRequiredLogin -> navigateToLogin(
                resultKey = AccountProfileUpdateAvatarFragmentKt.requestKeyRequiredLogin,
                popupToId = R.id.account_profile_nav,
                popUpToInclusive = true
            )
            // A null avatarGroup also lands here. The warning's request key is the value the
            // listener in onViewCreated looks for, and the server's message is used unless it is
            // empty.
            groups.isEmpty() -> navigateToWarning(
                title = getString(R.string.text_user_profile_warning),
                message = state.message.ifEmpty { getString(R.string.text_description_warning) },
                titlePosition = getString(R.string.text_close),
                requestKey = "DialogActionBackRequestKey",
                oneButton = true
            )
            else -> groupAdapter.refresh(groups) { binding.vgvThumbs.requestFocus() }
        }
    }

    /**
     * Does nothing without a selected profile. Example: for an edited profile with enableKids
     * true, the request carries profileType "2", the current name, and the clicked avatar's id and
     * url.
     */
    private fun onClickedAvatar(avatar: V3UserAvatarGroup.Avatar) {
        val profile = viewModel.selectedUserProfile() ?: return
        if (viewModel.isAddSelectedUserProfile()) {
            // Nothing is saved on the server for a new profile here; the avatar only goes onto the
            // draft held in the view model.
            viewModel.updateSelectedUserProfile(profile.copy(thumbId = avatar.id, thumbUrl = avatar.url))
            findNavController().navigateSafe(
                AccountProfileUpdateAvatarFragmentDirections.actionAccountProfileUpdateAvatarFragmentToAccountProfileAddActionFragment()
            )
        } else {
            pendingAvatar = avatar
            // Sent without a PIN: the no-PIN edit keeps the profile's PIN as it is.
            viewModel.onUiEvent(
                UiEvent.EditUserProfile(
                    profileId = profile.id,
                    name = profile.name,
                    avatarId = avatar.id,
                    avatarUrl = avatar.url,
                    profileType = if (profile.enableKids) "2" else "1"
                )
            )
        }
    }

    /**
     * Every result other than loading or login saves a local notification, including on failure.
     * The title is the warning text on error and a fixed success title otherwise, and the server's
     * message is the text. On failure the screen stays, and pendingAvatar is kept until the next
     * click replaces it.
     */
    private fun handleEditState(state: AccountProfileUseCasesProxy.EditUserProfileUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        when {
            state.isRequiredLogin -> navigateToLogin(
                resultKey = AccountProfileUpdateAvatarFragmentKt.requestKeyRequiredLogin,
                popupToId = R.id.account_profile_nav,
                popUpToInclusive = true
            )
            else -> {
                sharedPreferences.saveNotificationLocal(
                    context,
                    SharedPreferences.NotificationLocal(
                        title = if (state.hasError) getString(R.string.text_user_profile_warning) else "Hồ sơ đã được cập nhật",
                        des = state.message
                    )
                )
                if (!state.hasError) {
                    pendingAvatar?.let { avatar ->
                        viewModel.selectedUserProfile()?.let { profile ->
                            viewModel.updateSelectedUserProfile(profile.copy(thumbId = avatar.id, thumbUrl = avatar.url))
                        }
                    }
                    pendingAvatar = null
                    findNavController().navigateUp()
                }
            }
        }
    }
}
