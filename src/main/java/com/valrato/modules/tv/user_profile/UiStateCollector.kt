/*
 * Turns each UiState emitted by the profile view model into side effects on the owning dashboard
 * fragment: the progress indicator, local notifications, tracking events, dashboard refreshes and
 * navigation. Each emission can carry three sub-states (add, recommendation, edit), and they are
 * handled independently in that order, so any of them that is non-null gets acted on. The add and
 * edit branches share one shape: show pbLoading while loading; once done, hide it, then go to
 * login, succeed or report an error. The fragment's binding is dereferenced with !!, so emissions
 * must only arrive while the fragment has a view; the fragment collects inside its view lifecycle
 * scope for this reason.
 */
package com.valrato.modules.tv.user_profile

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector
 * */
class UiStateCollector(private val ownerFragment: UserProfileDashboardFragment): FlowCollector<UserProfileUseCasesProxy.UiState> {

    /**
     * Runs once per emission and works through every sub-state in turn; a single value may trigger
     * both a recommendation fill and an add or edit result.
     */
    override suspend fun emit(value: UserProfileUseCasesProxy.UiState) {
        value.run {
            addUserProfileUiState?.let {
                // Loading and finished are the only two phases; the progress indicator is shown on
                // the first and hidden on the second before any other branch runs.
                if (!it.isLoading) {
                    Utils.hide(ownerFragment.binding!!.pbLoading.root)
                    // The login-required check comes before the error check, so a login-required
                    // result never shows the error notification.
                    if (!it.isRequiredLogin) {
                        if (!it.hasError) {
                            // Falls back to an empty id when the response body or its data is
                            // missing, and the view model is still refreshed with that empty id.
                            val newUserProfileId = it.data?.data?.id ?: ""
                            ownerFragment.viewModel.refreshUserProfileIdAfterAddOrUpdate(newUserProfileId)
                            saveNotificationLocal(
                                ownerFragment.sharedPreferences, ownerFragment.context, SharedPreferences.NotificationLocal(
                                    title = "Hồ sơ đã được tạo",
                                    des = it.message,
                                )
                            )
                            // The tracked profile type is "2" for a kids profile and "1"
                            // otherwise, and is read from the view model after the id refresh.
                            ownerFragment.userProfileTrackingProxy.sendLogRegisterProfile(
                                type = UserProfileTrackingProxy.ScreenType.USER_PROFILES,
                                userProfileName = ownerFragment.viewModel.userProfile()?.name
                                    ?: "",
                                userProfileType = if (ownerFragment.viewModel.userProfile()?.enableKids == true) "2" else "1"
                            )
                            // On success the dashboard is left at once; the notification saved
                            // above is what reports the outcome.
                            ownerFragment.findNavController().navigateUp()
                        } else {
                            // On failure only a warning notification is saved, and the user stays
                            // on the dashboard with the values they entered.
                            saveNotificationLocal(
                                ownerFragment.sharedPreferences, ownerFragment.context, SharedPreferences.NotificationLocal(
                                    title = ownerFragment.getString(R.string.text_user_profile_warning),
                                    des = it.message,
                                )
                            )
                        }
                    } else {
                        // Login is opened through the parent fragment and pops user_profile_nav
                        // inclusively; the result key is the one registerResultListener in the
                        // fragment checks for.
                        ownerFragment.parentFragment?.navigateToLogin(
                            resultKey = "RequiredLoginInUserProfileDashBoard",
                            playDirect = false,
                            popupToId = R.id.user_profile_nav,
                            popUpToInclusive = true
                        )
                    }
                } else {
                    Utils.show(ownerFragment.binding!!.pbLoading.root)
                }
            }

            // The recommendation has no progress handling and acts only when it finished without
            // error and has data; it fills only fields that are still empty.
            getUserProfileRecommendationUiState?.let {
                if (!it.isLoading) {
                    if (!it.hasError && it.data != null) {
                        // Fill in the recommended name only while the profile name is still empty
                        if ((it.data?.data?.name?.length ?: 0) > 0) {
                            // The name is filled only when the current profile name is an empty
                            // string; a null name fails the isEmpty() == true check and is left
                            // alone.
                            ownerFragment.viewModel.userProfile()?.let { profile ->
                                if (profile.name?.isEmpty() == true) {
                                    // A mutable copy of the dashboard items is scanned for the
                                    // NAME entry and that entry is replaced with a copy carrying
                                    // the new description. For example, with items [NAME,
                                    // ENABLE_KID, THUMB, PIN], index 0 is replaced and the proxy
                                    // is refreshed with the updated list.
                                    val listItem = ownerFragment.dashboardProxy.dashboardData().toMutableList()
                                    listItem.forEachIndexed { index, dashboard ->
                                        if (dashboard.type == UserProfile.Dashboard.Type.NAME) {
                                            ownerFragment.viewModel.refreshName(it.data?.data?.name ?: "")
                                            listItem[index] = listItem[index].copy(
                                                itemDescription = it.data?.data?.name ?: ""
                                            )
                                            ownerFragment.dashboardProxy.refresh(listItem)
                                        }
                                    }
                                }
                            }
                        }

                        // The avatar is applied only when the recommendation has a non-empty URL
                        // and the profile's thumb is an empty string, not null.
                        if ((it.data?.data?.avatarUrl?.length ?: 0) > 0) {
                            ownerFragment.viewModel.userProfile()?.let { profile ->
                                if (profile.thumb?.isEmpty() == true) {
                                    // The avatar id falls back to an empty string, so the view
                                    // model may get a URL without an id.
                                    ownerFragment.viewModel.refreshThumb(
                                        it.data?.data?.avatarId ?: "",
                                        it.data?.data?.avatarUrl ?: ""
                                    )
                                    ownerFragment.dashboardProxy.refreshImageThumb(it.data?.data?.avatarUrl ?: "")
                                }
                            }
                        }
                    }
                }
            }

            // Handles the edit result the same way as the add result, except that on success it
            // stores the new avatar before leaving the screen.
            editUserProfileUiState?.let {
                if (!it.isLoading) {
                    Utils.hide(ownerFragment.binding!!.pbLoading.root)
                    if (!it.isRequiredLogin) {
                        if (!it.hasError) {
                            val idUserProfileAfterEdit = it.data?.data?.id ?: ""
                            ownerFragment.viewModel.refreshUserProfileIdAfterAddOrUpdate(idUserProfileAfterEdit)
                            saveNotificationLocal(
                                ownerFragment.sharedPreferences, ownerFragment.context, SharedPreferences.NotificationLocal(
                                    title = "Hồ sơ đã được cập nhật",
                                    des = it.message,
                                )
                            )
                            // The "before" name is empty when the cached name equals the current
                            // name, and otherwise it is the current name. The type labels here are
                            // "Kid"/"Normal", not the "2"/"1" used for the add event.
                            ownerFragment.userProfileTrackingProxy.sendLogModifierProfile(
                                type = UserProfileTrackingProxy.ScreenType.USER_PROFILES,
                                userProfileId = ownerFragment.viewModel.userProfile()?.id ?: "",
                                userProfileNameBefore = if (ownerFragment.viewModel.getValueCacheNameProfile() == ownerFragment.viewModel.userProfile()?.name) "" else ownerFragment.viewModel.userProfile()?.name ?: "",
                                userProfileNameAfter = "",
                                userProfileType = if (ownerFragment.viewModel.userProfile()?.enableKids == true) "Kid" else "Normal"
                            )
                            // Launched in the view lifecycle scope, so destroying the view during
                            // the delay cancels the coroutine and skips both the save and the
                            // navigation.
                            ownerFragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Short pause before storing the new thumb and leaving the screen
                                delay(500)
                                val newThumbId = it.data?.data?.avatarId ?: ""
                                val newThumbUrl = it.data?.data?.avatarUrl ?: ""
                                // The avatar is saved only when both id and URL are non-empty; the
                                // refresh flag is set together with the saved values.
                                if (newThumbId.isNotEmpty() && newThumbUrl.isNotEmpty()) {
                                    ownerFragment.sharedPreferences.setRefreshUserProfileThumb(true)
                                    ownerFragment.sharedPreferences.saveUserProfile(
                                        values = hashMapOf(
                                            "UserProfileAvatarId" to newThumbId,
                                            "UserProfileAvatarUrl" to newThumbUrl
                                        )
                                    )
                                }
                                // Navigation is done on the main dispatcher because NavController
                                // must be used from the main thread.
                                withContext(Dispatchers.Main){
                                    ownerFragment.findNavController().navigateUp()
                                }
                            }
                        } else {
                            // An edit error saves the same warning notification as an add error
                            // and keeps the user on the dashboard.
                            saveNotificationLocal(
                                ownerFragment.sharedPreferences, ownerFragment.context, SharedPreferences.NotificationLocal(
                                    title = ownerFragment.getString(R.string.text_user_profile_warning),
                                    des = it.message,
                                )
                            )
                        }
                    } else {
                        // Login redirect identical to the add branch, with the same result key and
                        // pop target.
                        ownerFragment.parentFragment?.navigateToLogin(
                            resultKey = "RequiredLoginInUserProfileDashBoard",
                            playDirect = false,
                            popupToId = R.id.user_profile_nav,
                            popUpToInclusive = true
                        )
                    }
                } else {
                    // While the edit request is in flight the progress indicator stays visible.
                    Utils.show(ownerFragment.binding!!.pbLoading.root)
                }
            }
        }
    }
}
