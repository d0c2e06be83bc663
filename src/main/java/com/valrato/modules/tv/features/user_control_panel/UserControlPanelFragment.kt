/*
 * Builds the panel from one load. loadPanel asks UserControlPanelViewModel for the profiles and
 * notifications of the current profile id. showPanel turns the result into three sections
 * (profiles, platform menu options, notifications) and hands them to UserControlPanelProxy, which
 * owns the list after init. Clicks come back through the proxy's callbacks: profiles log in
 * through the view model or the PIN screen, menu actions navigate, and notifications are marked
 * read and dropped from the list at once. onDestroyView releases the proxy before the binding is
 * cleared.
 */
package com.valrato.modules.tv.features.user_control_panel

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationViewType
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.UserControlPanelFragmentBinding
import com.valrato.modules.tv.features.user_control_panel.UserControlPanelViewModel.UiEvent
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation
import com.valrato.modules.tv.features.user_control_panel.model.UserControlPanelInformation.Type
import com.valrato.modules.tv.features.user_control_panel.proxy.UserControlPanelProxy
import com.valrato.modules.tv.handler.ScreenShotHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.model.fakeMenuOptionsForBox
import com.valrato.modules.tv.user_profile.model.fakeMenuOptionsForSmartTv
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The user control panel (home's global action): the account's profiles, the menu actions (account,
 * settings, and the network on a box) and the top mails, in one list driven by UserControlPanelProxy.
 * A failed profile load shows an error row whose retry loads again; a click on a profile logs it in, after its PIN
 * when it has one.
 */
@AndroidEntryPoint
class UserControlPanelFragment : Hilt_UserControlPanelFragment() {

    /**
     * Used only to choose between the box and smart-TV menu options.
     */
    @Inject
    lateinit var platform: Platform

    private var _binding: UserControlPanelFragmentBinding? = null
    /**
     * Throws outside the view's lifetime; UI states are collected only while STARTED, which is
     * inside it.
     */
    private val binding get() = _binding!!

    private val viewModel: UserControlPanelViewModel by viewModels()

    /**
     * One proxy per fragment instance: it is initialised with fresh views in each onViewCreated
     * and released in onDestroyView.
     */
    private val proxy = UserControlPanelProxy()

    /**
     * Built on first use; its callbacks fetch sharedPreferences, trackingInfor and trackingProxy
     * from the fragment each time tracking asks, not when the proxy is built.
     */
    private val userProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences() = this@UserControlPanelFragment.sharedPreferences
                override fun trackingInfor() = this@UserControlPanelFragment.trackingInfor
                override fun trackingProxy() = this@UserControlPanelFragment.trackingProxy
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UserControlPanelFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        proxy.init(
            UserControlPanelProxy.Request(
                viewLifecycleOwner = viewLifecycleOwner,
                vgvUserControlPanel = binding.vgvUserControlPanel,
                ivTopMask = binding.ivTopMask,
                ivBottomMask = binding.ivBottomMask,
                onClickMenuAction = { _, item -> onClickMenuAction(item) },
                onClickUserProfile = { _, item ->
                    when {
                        // The error row that showPanel adds when no profiles load acts as a retry
                        // button.
                        item.errorType -> loadPanel()
                        // a profile with a PIN asks it first, as the profile screens do: the PIN dialog logs it in
                        item.enablePin -> findNavController().navigateSafe(Uri.parse("https://tv.example/user-profile-pin").buildUpon()
                            .appendQueryParameter("id", item.id).appendQueryParameter("fromScreen", "Home")
                            .appendQueryParameter("data", Gson().toJson(item)).build())
                        else -> viewModel.onUiEvent(UiEvent.LoginUserProfile(item.id))
                    }
                },
                onClickNotification = { _, item -> onClickNotification(item) },
            )
        )
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One state can carry both parts; each handler runs for its non-null part, the
                // panel data first.
                viewModel.uiState.collect { state ->
                    state?.getUserProfilesAndNotificationUiState?.let { showPanel(it) }
                    state?.loginUserProfileUiState?.let { onLoginUserProfile(it) }
                }
            }
        }
        // The screen under the panel, as the home captured it before opening it
        ScreenShotHandler.currentScreenShot()?.let { view.background = it }
        // Requested after collection starts; the result reaches showPanel through the flow.
        loadPanel()
    }

    /** A profile logged in opens the home anew, as the profile screens do; a refusal is told as a notice. */
    private fun onLoginUserProfile(state: UserControlPanelViewModel.LoginUserProfilesUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // A refusal is stored as a local notification carrying state.message; the panel stays
        // open.
        if (state.hasError) {
            sharedPreferences.saveNotificationLocal(
                context,
                SharedPreferences.NotificationLocal(title = getString(R.string.text_user_profile_warning), des = state.message)
            )
        } else {
            // The login is logged for tracking before the home graph is opened.
            userProfileTrackingProxy.sendLogLoginProfile(UserProfileTrackingProxy.ScreenType.USER_PROFILES)
            findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToHome())
        }
    }

    private fun loadPanel() {
        // Called when the panel opens and from the error row's retry; each result replaces all
        // three sections.
        viewModel.onUiEvent(UiEvent.GetUserProfilesAndNotification(sharedPreferences.userProfileId()))
    }

    private fun showPanel(state: UserControlPanelViewModel.GetUserProfilesAndNotificationUiState) {
        if (state.isLoading) {
            Utils.show(binding.pbLoading.root)
            return
        }
        Utils.hide(binding.pbLoading.root)
        // With no profiles, a single error row named with state.message is shown; its errorType
        // makes a click on it call loadPanel again.
        val profiles = state.userProfiles.ifEmpty { listOf(UserProfile(name = state.message, errorType = true)) }
        // Menu options are built locally, never loaded: a Box platform gets the box list, and any
        // other platform gets the smart-TV list.
        val menuOptions = if (platform is Box) fakeMenuOptionsForBox else fakeMenuOptionsForSmartTv
        // With no notifications, one TOP_EMPTY placeholder is shown, so the mail section still has
        // a row.
        val notifications = state.notifications.ifEmpty { listOf(Notification(viewType = NotificationViewType.TOP_EMPTY)) }
        // Each id equals its type's name, so across reloads the adapter diffs each section as the
        // same item and rebinds only sections whose content changed.
        proxy.refreshData(
            listOf(
                UserControlPanelInformation(id = Type.Profile.name, type = Type.Profile, data = profiles),
                UserControlPanelInformation(id = Type.MenuAction.name, type = Type.MenuAction, data = menuOptions),
                UserControlPanelInformation(id = Type.Notification.name, type = Type.Notification, data = notifications),
            )
        )
    }

    private fun onClickMenuAction(item: MenuOption) {
        // SETTING and ACCOUNT open the same settings graph; any other type returns without
        // navigating.
        val action = when (item.type) {
            MenuOption.Type.SETTING, MenuOption.Type.ACCOUNT -> UserControlPanelFragmentDirections.actionGlobalToSettingNav()
            MenuOption.Type.SEARCH_GOOGLE -> UserControlPanelFragmentDirections.actionGlobalToGoogleSearch()
            MenuOption.Type.NOTIFICATION_GOOGLE -> UserControlPanelFragmentDirections.actionGlobalToNotification()
            else -> return
        }
        findNavController().navigateSafe(action)
    }

    /** A mail is marked read and leaves the top mails; read-all marks every shown mail read. */
    private fun onClickNotification(item: Notification) {
        if (item.viewType == NotificationViewType.TOP_DELETE_ALL) {
            // Only NotificationItem rows currently in the proxy are marked. The section is then
            // swapped for its empty state immediately, before the request finishes.
            val ids = proxy.currentData().filter { it.type == Type.NotificationItem }.map { it.id }
            viewModel.onUiEvent(UiEvent.MarkReadAllMailBox(ids))
            proxy.refreshDataEmptyNotification()
        } else {
            // The read mark is requested through the view model, and the row is removed locally at
            // once, without waiting for the request's result.
            viewModel.onUiEvent(UiEvent.MarkStateNotification(item.id.orEmpty(), "read"))
            proxy.removeNotification(item)
        }
    }

    override fun onDestroyView() {
        // The proxy is released while the binding is still set; _binding is cleared last.
        proxy.release()
        super.onDestroyView()
        _binding = null
    }
}
