/*
 * Loads the account's profiles each time the view is created and shows them through two menu
 * providers, one listing the profiles and one showing a preview. The GetUserProfile state may send
 * the user to login, to a warning about a deleted current profile, to a warning about an empty
 * list, or fill the menu. A click stores the profile in the graph's view model and navigates
 * depending on whether it is the add entry. Results from the warnings either log into the redirect
 * profile or leave the screen, and a successful login opens home.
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
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.AccountProfileFragmentBinding
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.view_model.AccountProfileViewModel
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The start of account_profile_nav: the account's profiles, with the add entry while there is room,
 * and the focused one's avatar. A click on a profile keeps it (and the main profile) in the graph's
 * view model and opens its detail; the add entry opens the name step of a new profile.
 */
@AndroidEntryPoint
class AccountProfileFragment : Hilt_AccountProfileFragment() {

    @Inject
    lateinit var platform: Platform

    private var _binding: AccountProfileFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to account_profile_nav; the selected profile stored here is the one
     * AccountProfileConfirmPinDialog falls back to when its args carry no id.
     */
    private val viewModel: AccountProfileViewModel by hiltNavGraphViewModels(R.id.account_profile_nav)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AccountProfileFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared state, so another screen of the graph does not handle this screen's
        // last result again.
        viewModel.resetUiState()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first request drives the profile list and receives platform; the second drives the
        // preview and its foreground view.
        initMenuProviders(
            MenuProvider.Request(tvTitle = binding.tvTitleMenu, vgvMenu = binding.vgvMenu, platform = platform),
            MenuProvider.Request(tvTitle = binding.tvTitlePreview, vgvMenu = binding.vgvPreview, vForeground = binding.vForegroundPreview)
        )
        // menuProvider may be null; then no listener is set, and focus and clicks have no effect
        // here.
        menuProvider?.setEventsListener(object : MenuProvider.EventsListener {
            // Focus changes only redraw the avatar, and menus that hold no UserProfile are
            // ignored.
            override fun onSelectedMenu(position: Int, menu: Menu.Infor) {
                (menu.objectToConvert as? UserProfile)?.let {
                    binding.viewThumb.updateUI(it.thumbLocal, it.thumb, it.enablePin, it.enableKids)
                }
            }

            override fun onClickedMenu(position: Int, menu: Menu.Infor) {
                (menu.objectToConvert as? UserProfile)?.let(::onClickedProfile)
            }
        })
        // One listener serves both warnings opened by handleUserProfilesState, told apart by the
        // key in the bundle. The deleted-profile key logs into the id saved by
        // saveRedirectProfileId; any other key does nothing.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when (bundle.getString("DialogRequestKey", "")) {
                "REQUEST_KEY_PROFILE_WAS_DELETED" -> viewModel.onUiEvent(
                    AccountProfileUseCasesProxy.UiEvent.LoginUserProfile(profileId = viewModel.redirectProfileId())
                )
                // Closing the empty-list warning leaves this screen.
                AccountProfileFragmentKt.requestKeyAccountProfilesEmpty -> findNavController().navigateUp()
            }
        }
        observeUiState()
        // Sent on every view creation, so coming back from a detail screen reloads the list.
        viewModel.onUiEvent(AccountProfileUseCasesProxy.UiEvent.GetUserProfile)
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getUiState().collect { state ->
                    state.getUserProfilesUiState?.let(::handleUserProfilesState)
                    state.loginUserProfileUiState?.let(::handleLoginState)
                }
            }
        }
    }

    private fun handleUserProfilesState(state: AccountProfileUseCasesProxy.GetUserProfilesUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        when {
            // The whole graph is popped, and login's result comes back under the required-login
            // key.
            state.isRequiredLogin -> navigateToLogin(
                resultKey = AccountProfileFragmentKt.requestKeyAccountProfilesRequiredLogin,
                popupToId = R.id.account_profile_nav,
                popUpToInclusive = true
            )
            state.currentProfileWasDeleted -> {
                // Confirming the warning logs into the profile the server moved the account to.
                viewModel.saveRedirectProfileId(state.redirectProfileId)
                // Configured texts win, and empty ones fall back to the string resources. The
                // warning has one button and canBack is false.
                navigateToWarning(
                    title = sharedPreferences.configMessageProfileWasDeletedTitle()
                        .ifEmpty { getString(R.string.txt_user_profile_was_deleted_title) },
                    message = sharedPreferences.configMessageProfileWasDeletedMsg()
                        .ifEmpty { getString(R.string.txt_user_profile_was_deleted_message) },
                    titlePosition = getString(R.string.text_confirm),
                    requestKey = "REQUEST_KEY_PROFILE_WAS_DELETED",
                    oneButton = true,
                    canBack = false
                )
            }
            // The close result of this warning, keyed requestKeyAccountProfilesEmpty, navigates up
            // in the listener above.
            state.userProfiles.isEmpty() -> navigateToWarning(
                title = getString(R.string.text_user_profile_warning),
                message = state.message.ifEmpty { getString(R.string.text_description_warning) },
                titlePosition = getString(R.string.text_close),
                requestKey = AccountProfileFragmentKt.requestKeyAccountProfilesEmpty,
                oneButton = true
            )
            else -> {
                // The master profile is the one whose isRoot is "1"; when none matches, null is
                // stored.
                viewModel.updateMasterProfile(state.userProfiles.find { it.isRoot == "1" })
                // The add entry may be appended to the copy before it is bound.
                val profiles = checkAndAddUserProfileMenu(state.userProfiles.toMutableList())
                bindUserProfile(menuProvider, profiles, "Quản lý hồ sơ", false)
                // Back from a deleted profile's detail: the focus goes to the profile in use.
                if (viewModel.getNeedFocusActiveAccountProfileShared().compareAndSet(true, false)) {
                    // compareAndSet clears the flag as it reads it, so only the first load after
                    // the flag was set moves the focus. With no active profile, indexOfFirst gives
                    // -1 and coerceAtLeast turns it into 0.
                    binding.vgvMenu.selectedPosition = profiles.indexOfFirst { it.isActive }.coerceAtLeast(0)
                }
            }
        }
    }

    private fun handleLoginState(state: AccountProfileUseCasesProxy.LoginUserProfilesUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        if (state.hasError) {
            // A failed login is stored as a local notification rather than shown on this screen.
            sharedPreferences.saveNotificationLocal(
                context,
                SharedPreferences.NotificationLocal(title = getString(R.string.text_user_profile_warning), des = state.message)
            )
        } else {
            // Home is reached with the parent fragment's controller and the global action; without
            // a parent, nothing happens.
            parentFragment?.findNavController()?.navigateSafe(WelcomeNavDirections.actionGlobalToHome())
        }
    }

    private fun onClickedProfile(profile: UserProfile) {
        // Stored before isAddSelectedUserProfile is asked, so that check sees this profile.
        viewModel.updateSelectedUserProfile(profile)
        findNavController().navigateSafe(
            if (viewModel.isAddSelectedUserProfile()) {
                // The name step opens with defaultProfile set to true.
                AccountProfileFragmentDirections.actionAccountProfileFragmentToAccountProfileUpdateNameFragment(defaultProfile = true)
            } else {
                AccountProfileFragmentDirections.actionAccountProfileFragmentToAccountProfileDetailFragment()
            }
        )
    }
}
