/*
 * Holds the account-profile screen's state and hands every UI event to the use-case proxy, whose
 * StateFlow the screen observes for results. Each event runs in its own coroutine in
 * viewModelScope, so those calls are cancelled when the ViewModel is cleared. The selected
 * profile, the master profile and the waiting-state string are plain fields that survive
 * configuration changes but not process death. Only the redirect profile id is kept in
 * SavedStateHandle. When no redirect id was saved, redirectProfileId falls back to the master
 * profile, so updateMasterProfile should be called first.
 */
package com.valrato.modules.tv.features.account_profile.view_model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy.UiEvent
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy.UiState
import com.valrato.modules.tv.user_profile.model.UserProfile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountProfileViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val accountProfileUseCasesProxy: AccountProfileUseCasesProxy
) : ViewModel() {
    /**
     * This is the proxy's own flow, not a copy, so resetUiState changes what this getter's
     * collectors see.
     */
    private val uiState = accountProfileUseCasesProxy.uiState
    /**
     * The AtomicBoolean starts false and is created on first access; every later access gets that
     * same instance, so all holders share one flag.
     */
    private val needFocusActiveAccountProfileShared : Lazy<AtomicBoolean> = lazy { AtomicBoolean(false) }
    private var selectedUserProfile : UserProfile? = null
    private var masterProfile : UserProfile? = null
    /**
     * This is an empty string until it is set, and the class never reads or interprets it.
     */
    private var _currentStateWhenWaitingResult = ""

    fun updateSelectedUserProfile(data: UserProfile?) { selectedUserProfile = data }
    fun selectedUserProfile() : UserProfile? = selectedUserProfile

    fun updateMasterProfile(data: UserProfile?) { masterProfile = data }
    fun masterProfile() : UserProfile? = masterProfile

    fun updateCurrentStateWhenWaitingResult(state: String) { _currentStateWhenWaitingResult = state }
    fun currentStateWhenWaitingResult() : String = _currentStateWhenWaitingResult

    fun getUiState() : StateFlow<UiState> = uiState
    /**
     * Each call returns the same AtomicBoolean, so a flag set through one reference is visible
     * through the others.
     */
    fun getNeedFocusActiveAccountProfileShared() : AtomicBoolean = needFocusActiveAccountProfileShared.value

    /**
     * Every branch launches a separate coroutine, so an event that suspends does not hold back
     * events sent after it. Results come back only through uiState.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.GetUserProfileAvatar -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.GetUserProfileAvatarGroups -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.LoginUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.VerifyPinUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.EditPinUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.EditUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.GetDetailUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.AddUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.GetUserProfileRecommendation -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.GetDetailUserProfileByEdit -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.UserPassManagementCreatePin -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.UserPassManagementCheck -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.VerifyName -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
            is UiEvent.DeleteUserProfile -> viewModelScope.launch {
                accountProfileUseCasesProxy.process(uiEvent)
            }
        }
    }
    fun resetUiState() = accountProfileUseCasesProxy.resetUiState()
    /**
     * This is true only when the selection is the entry with the literal id "IdAddUserProfile". A
     * null selection or null id gives false.
     */
    fun isAddSelectedUserProfile() = selectedUserProfile?.id == "IdAddUserProfile"

    fun saveRedirectProfileId(profileId: String) {
        // Writing to SavedStateHandle keeps the id across process recreation, unlike the plain
        // fields above.
        savedState[REDIRECT_PROFILE_ID] = profileId
    }
    // Falls back to the master profile's id when no non-empty redirect id was saved
    fun redirectProfileId() = savedState.get<String>(REDIRECT_PROFILE_ID).orEmpty().ifEmpty { masterProfile?.id ?: "" }

    companion object {
        /**
         * This key is shared by the save and read paths, so both must use the same name.
         */
        const val REDIRECT_PROFILE_ID = "REDIRECT_PROFILE_ID"
    }

}
