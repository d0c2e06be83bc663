/*
 * Forwards user-profile UI events to UserProfileUseCasesProxy and keeps screen-scoped values that
 * fragments share through this Hilt view model. Each UiEvent is handed to the proxy in its own
 * coroutine on viewModelScope. Results are not returned to the caller: they arrive through the
 * proxy's uiState flow, which is exposed here unchanged. The rest is plain in-memory state: a
 * working UserProfile copy, the selected dashboard position, navigation arguments, a cached name
 * and a waiting-fragment state string. Each of these is written by a refresh method and read by a
 * getter.
 */
package com.valrato.modules.tv.user_profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userProfileUseCasesProxy: UserProfileUseCasesProxy
) : ViewModel() {

    /**
     * Stored exactly as given, including negatives. Clamping to 0 happens only when it is read
     * through selectedPositionDashboardItem.
     */
    private var selectedPosition = 0
    /**
     * Working copy edited by the refresh methods below. It stays null until refreshUserProfile
     * sets it.
     */
    private var userProfile: UserProfile? = null
    private var profileIdAfterAddOrUpdate: String? = null

    private var title: String = ""
    fun argsTitle(): String = title

    private var permission: String = ""
    fun argsPermission(): String = permission

    private var waitingFragmentState: String = ""
    fun stateToWaitingFragmentResult(): String = waitingFragmentState

    /**
     * This is the proxy's own flow, not a copy, so collectors here see every state the proxy
     * emits, including the one produced by resetUiState.
     */
    val uiState: StateFlow<UserProfileUseCasesProxy.UiState> = userProfileUseCasesProxy.uiState

    private var cacheNameProfile: String = ""
    fun getValueCacheNameProfile(): String = cacheNameProfile

    /**
     * Each call starts an independent coroutine that is cancelled when the view model is cleared.
     * Separate events are not queued behind one another here.
     */
    private fun launchInViewModelScope(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * For example, after refreshSelectedPositionDashboardItem(-1) this returns 0, and after
     * refreshSelectedPositionDashboardItem(3) it returns 3.
     */
    fun selectedPositionDashboardItem(): Int =
        if (selectedPosition < 0) 0 else selectedPosition

    /**
     * Every branch forwards the event unchanged to the proxy's process in a fresh coroutine. Any
     * outcome is reported through uiState.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {

            is UiEvent.GetUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.GetUserProfileAvatar -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.LoginUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.VerifyPinUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.EditPinUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.EditUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.GetDetailUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.AddUserProfile -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.GetUserProfileRecommendation -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.GetDetailUserProfileByEdit -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.UserPassManagementCreatePin -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }

            is UiEvent.UserPassManagementCheck -> launchInViewModelScope {
                userProfileUseCasesProxy.process(uiEvent)
            }
        }
    }
    fun userProfile() = userProfile

    fun refreshSelectedPositionDashboardItem(position: Int) {
        selectedPosition = position
    }
    fun refreshStateToWaitingFragmentResult(state: String) {
        waitingFragmentState = state
    }

    fun userProfileIdAfterAddOrUpdate() = profileIdAfterAddOrUpdate

    fun refreshUserProfileIdAfterAddOrUpdate(value: String) {
        profileIdAfterAddOrUpdate = value
    }

    /**
     * Replaces the whole working copy. The field-level refresh methods below only take effect once
     * this has stored a non-null profile.
     */
    fun refreshUserProfile(profile: UserProfile?) {
        userProfile = profile
    }

    fun refreshName(name: String) {
        // copy keeps every other field. If no profile has been set, the safe call leaves
        // userProfile null and the name is discarded.
        userProfile = userProfile?.copy(name = name)
    }

    fun refreshEnableKids(enableKids: Boolean) {
        userProfile = userProfile?.copy(enableKids = enableKids)
    }

    fun refreshPin(enablePin: Boolean) {
        userProfile = userProfile?.copy(enablePin = enablePin)
    }

    fun refreshPinValue(pin: String) {
        userProfile = userProfile?.copy(pin = pin)
    }

    fun refreshThumb(thumbId: String, thumb: String) {
        // Both values are updated in a single copy, so thumbId and thumbUrl are always changed
        // together.
        userProfile = userProfile?.copy(thumbId = thumbId, thumbUrl = thumb)
    }
    fun refreshArgsTitle(title: String) {
        this.title = title
    }

    fun refreshArgsPermission(permission: String) {
        this.permission = permission
    }

    fun refreshCacheNameProfile(cacheNameProfile: String) {
        this.cacheNameProfile = cacheNameProfile
    }

    /**
     * Delegates to the proxy. Because uiState is the proxy's flow, collectors of this view model
     * observe the reset state.
     */
    fun resetUiState() {
        userProfileUseCasesProxy.resetUiState()
    }
}
