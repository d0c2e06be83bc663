/*
 * Backs the user control panel screen. Each UiEvent given to onUiEvent starts a coroutine that
 * calls one domain use case and publishes the outcome through a single StateFlow of UiState, which
 * the screen observes. The loading events first replace the whole state with a fresh UiState that
 * holds only their own sub-state, marked as loading, and then fill that sub-state with data, a
 * server message, or error flags. When a profile or mailbox request reports that login is
 * required, the MQTT subscription is dropped before the state is published. The two mark events
 * send their request without touching uiState, and a pending profile switch id is kept in the
 * SavedStateHandle.
 */
package com.valrato.modules.tv.features.user_control_panel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.profile.UserProfileGetDetail
import com.valrato.modules.domain.model.user.profile.UserProfileLogin
import com.valrato.modules.domain.model.util.MailBoxMarkReadResult
import com.valrato.modules.domain.model.util.MailboxDetail
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.model.util.NotificationMarkState
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import com.valrato.modules.domain.model.user.profile.UserProfile

/**
 * Hilt supplies every dependency, including the SavedStateHandle that backs requireProfileIdSwitch
 * and saveRequireIdSwitch.
 */
@HiltViewModel
class UserControlPanelViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getUserProfileUseCases: GetUserProfileUseCase,
    private val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    private val loginUserProfileUseCase: LoginUserProfileUseCase,
    private val getTopMailboxUseCase: GetTopMailboxUseCase,
    private val markReadAllMailBoxUseCase: MarkReadAllMailBoxUseCase,
    private val getMarkStateNotificationUseCase: MarkStateNotificationUseCase,
    private val getMailboxDetailUseCase: GetMailboxDetailUseCase,
    private val mqttFacade: MqttFacade
) : ViewModel() {
    companion object{
        /**
         * Key under which saveRequireIdSwitch stores, and requireProfileIdSwitch reads, the
         * pending profile id.
         */
        const val REQUIRE_PROFILE_ID_SWITCH = "require_profile_id_switch"
    }
    /**
     * Nullable so that resetStates can clear it. It starts as an empty UiState with every
     * sub-state null, so collectors must handle both a null state and a state whose sub-states are
     * all null.
     */
    private val mutableUiState = MutableStateFlow<UiState?>(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Launches in viewModelScope, so the block is cancelled when the view model is cleared; the
     * loading events use this, while the mark events do not.
     */
    private fun launchInViewModelScope(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    fun unsubscribeMqttIfConnected(){
        // Runs in a new scope that is not tied to viewModelScope, so this call returns at once
        // without waiting for the facade, and the unsubscribe is not cancelled when the view model
        // is cleared.
        CoroutineScope(EmptyCoroutineContext).launch {
            mqttFacade.checkAndUnSubscribeIfHasConnected()
        }
    }

    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetUserProfilesAndNotification -> launchInViewModelScope {
                // Starts from a new UiState rather than copying the current one, so any sub-state
                // left by earlier events is cleared while this request loads.
                val initUiState = UiState(
                    getUserProfilesAndNotificationUiState = GetUserProfilesAndNotificationUiState(
                        isLoading = true,
                    )
                )
                mutableUiState.update {
                    initUiState
                }

                // Both requests start before either is awaited, so they run at the same time;
                // awaiting notifications first does not change the total wait, which is set by the
                // slower call.
                val deferredGetUserProfile =
                    viewModelScope.async { getUserProfileUseCases() }

                val deferredGetNotification =
                    viewModelScope.async { getTopMailboxUseCase() }

                val getNotificationResult = deferredGetNotification.await()
                val getUserProfileResult = deferredGetUserProfile.await()

                // Taken from initUiState, which was built with this sub-state set, so it is never
                // null here and the ?.copy calls below always give a value.
                val getUserProfilesAndNotificationState =
                    initUiState.getUserProfilesAndNotificationUiState

                // A failed notification fetch does not block the profile result: notifications
                // fall back to an empty list, and isErrorNotification records the failure.
                val notifications = if(getNotificationResult is Result.Success){
                    getNotificationResult.data
                } else{
                    emptyList()
                }
                if (getUserProfileResult is Result.Success) {

                    // Maps each domain profile to the TV model. activate is true only for the
                    // profile whose id equals the event's profileId; for example, event id "7"
                    // marks just the entry with id "7". typeIsKid is true for type "2". pinType
                    // "1" sets pinTypeIsNumPad, "2" sets pinTypeIsQWERTY, and any other value
                    // leaves both false. isRootBoolean is true only for isRoot "1".
                    val userProfiles =
                        getUserProfileResult.data.data.map { dataProfileResult ->
                            com.valrato.modules.tv.user_profile.model.UserProfile(
                                id = dataProfileResult.id,
                                name = dataProfileResult.name,
                                activate = if (uiEvent.profileId == dataProfileResult.id) true else false,
                                imageId = dataProfileResult.avatarId,
                                imageUrl = dataProfileResult.avatarUrl,
                                type = dataProfileResult.type,
                                isRoot = dataProfileResult.isRoot,
                                pinType = dataProfileResult.pinType,
                                typeIsKid = dataProfileResult.type == "2",
                                pinTypeIsNumPad = dataProfileResult.pinType == "1",
                                pinTypeIsQWERTY = dataProfileResult.pinType == "2",
                                allowEdit = dataProfileResult.allowEdit,
                                isRootBoolean = dataProfileResult.isRoot == "1",
                            )
                        }.toMutableList()

                    // Copies from initUiState, not from the current flow value, so this result
                    // overwrites any state that another event wrote in the meantime.
                    mutableUiState.update {
                        initUiState.copy(
                            getUserProfilesAndNotificationUiState = getUserProfilesAndNotificationState?.copy(
                                isLoading = false,
                                title = getUserProfileResult.data.title,
                                isErrorNotification = if (getNotificationResult is Result.Error) true else false,
                                userProfiles = userProfiles,
                                notifications = notifications,
                                currentProfileWasDeleted = getUserProfileResult.data.currentProfileWasDeleted,
                                redirectProfileId = getUserProfileResult.data.redirectProfileId
                            )
                        )
                    }
                } else if(getUserProfileResult is Result.UserError.RequiredLogin){
                    // The branches are tested in order, so a RequiredLogin result is handled here
                    // before the general Error branch. It drops the MQTT subscription and then
                    // flags isRequiredLogin with the server's message and no profiles.
                    unsubscribeMqttIfConnected()
                    mutableUiState.update {
                        initUiState.copy(
                            getUserProfilesAndNotificationUiState = getUserProfilesAndNotificationState?.copy(
                                isLoading = false,
                                message = getUserProfileResult.message,
                                isRequiredLogin = true,
                                isErrorNotification = if (getNotificationResult is Result.Error) true else false,
                                notifications = notifications
                            )
                        )
                    }
                }else if (getUserProfileResult is Result.Error) {
                    // Any other error shows a fixed message rather than the server's, while still
                    // keeping the notifications that loaded.
                    mutableUiState.update {
                        initUiState.copy(
                            getUserProfilesAndNotificationUiState = getUserProfilesAndNotificationState?.copy(
                                isLoading = false,
                                message = "Đã xảy ra lỗi, vui lòng thử lại",
                                isErrorNotification = (getNotificationResult is Result.Error),
                                notifications = notifications
                            )
                        )
                    }
                }
            }


            is UiEvent.MarkReadAllMailBox -> {
                // Runs on the IO dispatcher in a scope outside viewModelScope; the result of the
                // marking is discarded and uiState does not change.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    markReadAllMailBoxUseCase(uiEvent.ids)
                }
            }

            is UiEvent.MarkStateNotification -> {
                // Follows the same pattern as MarkReadAllMailBox: the id and status are sent, and
                // the result is not kept.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    getMarkStateNotificationUseCase(uiEvent.id, uiEvent.status)
                }
            }

            is UiEvent.GetNotification -> launchInViewModelScope {
                // Replaces the state with a fresh UiState that holds only the loading notification
                // sub-state.
                mutableUiState.update {
                    UiState(
                        getNotificationUiState = GetNotificationUiState(
                            isLoading = true,
                        )
                    )
                }
                val result = getTopMailboxUseCase()
                // The updates below use it?.copy on the current value, so if resetStates has set
                // the state to null in the meantime, it stays null and this result is dropped.
                if (result is Result.Error) {
                    mutableUiState.update {
                        it?.copy(
                            getNotificationUiState = GetNotificationUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                haveError = true,
                            )
                        )
                    }
                } else if (result is Result.Success) {
                    mutableUiState.update {
                        it?.copy(
                            getNotificationUiState = GetNotificationUiState(
                                isLoading = false,
                                data = result.data,
                            )
                        )
                    }
                }
            }

            is UiEvent.LoginUserProfile -> launchInViewModelScope {
                // The login used for switching profiles follows the same reset-then-fill pattern
                // as the profile list.
                val initUiState = UiState(
                    loginUserProfileUiState = LoginUserProfilesUiState(
                        isLoading = true,
                    )
                )
                mutableUiState.update {
                    initUiState
                }
                val getLoginUserProfileResult =
                    loginUserProfileUseCase.invoke(uiEvent.profileId, uiEvent.pin)

                // Non-null for the same reason as the profile list's sub-state.
                val loginUserProfileState = initUiState.loginUserProfileUiState

                // status is checked before code, so a response with status "1" counts as a success
                // whatever its code. Only responses with another status reach the code "3" check,
                // and all the rest become hasError with the server's msg.
                if (getLoginUserProfileResult is Result.Success) {
                    if (getLoginUserProfileResult.data.status == "1") { // switch profile successfully
                        mutableUiState.update {
                            initUiState.copy(
                                loginUserProfileUiState = loginUserProfileState?.copy(
                                    isLoading = false,
                                    message = getLoginUserProfileResult.data.msg,
                                    data = getLoginUserProfileResult.data
                                )
                            )
                        }
                    } else if (getLoginUserProfileResult.data.code == "3") { // selected profile was deleted, error code is 3
                        mutableUiState.update {
                            initUiState.copy(
                                loginUserProfileUiState = loginUserProfileState?.copy(
                                    isLoading = false,
                                    selectedProfileWasDeleted = true,
                                    selectedProfileWasDeletedTitle = getLoginUserProfileResult.data.message.title,
                                    selectedProfileWasDeletedMessage = getLoginUserProfileResult.data.message.content
                                )
                            )
                        }
                    } else {
                        mutableUiState.update {
                            initUiState.copy(
                                loginUserProfileUiState = loginUserProfileState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = getLoginUserProfileResult.data.msg
                                )
                            )
                        }
                    }
                } else if (getLoginUserProfileResult is Result.Error) {
                    // A Result.Error shows a fixed message, not one from the server; no data or
                    // deleted-profile fields are set.
                    mutableUiState.update {
                        initUiState.copy(
                            loginUserProfileUiState = loginUserProfileState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        )
                    }
                }
            }

            is UiEvent.GetDetailUserProfile -> launchInViewModelScope {
                // Uses the same reset-then-fill pattern and the same status-then-code ordering as
                // LoginUserProfile.
                val initUiState = UiState(
                    getDetailUserProfileUiState = GetDetailUserProfileUiState(
                        isLoading = true,
                    )
                )

                mutableUiState.update {
                    initUiState
                }

                val getUserProfileDetailResult =
                    getDetailUserProfileUseCase.invoke(uiEvent.profileId)

                val getDetailUserProfileState = initUiState.getDetailUserProfileUiState

                if (getUserProfileDetailResult is Result.Success) {
                    if (getUserProfileDetailResult.data.status == "1") { // profile detail loaded successfully
                        // profileId is copied from the event, and only in this success branch, so
                        // it records which profile the loaded detail belongs to.
                        mutableUiState.update {
                            initUiState.copy(
                                getDetailUserProfileUiState = getDetailUserProfileState?.copy(
                                    isLoading = false,
                                    message = getUserProfileDetailResult.data.msg,
                                    data = getUserProfileDetailResult.data,
                                    profileId = uiEvent.profileId
                                )
                            )
                        }
                    } else if (getUserProfileDetailResult.data.code == "3") { // selected profile was deleted, error code is 3
                        mutableUiState.update {
                            initUiState.copy(
                                getDetailUserProfileUiState = getDetailUserProfileState?.copy(
                                    isLoading = false,
                                    selectedProfileWasDeleted = true,
                                    selectedProfileWasDeletedTitle = getUserProfileDetailResult.data.message.title,
                                    selectedProfileWasDeletedMessage = getUserProfileDetailResult.data.message.content
                                )
                            )
                        }
                    } else {
                        mutableUiState.update {
                            initUiState.copy(
                                getDetailUserProfileUiState = getDetailUserProfileState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = getUserProfileDetailResult.data.msg
                                )
                            )
                        }
                    }
                } else if (getUserProfileDetailResult is Result.Error) {
                    mutableUiState.update {
                        initUiState.copy(
                            getDetailUserProfileUiState = getDetailUserProfileState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        )
                    }
                }
            }

            is UiEvent.GetMailBoxDetail -> launchInViewModelScope {
                // Mailbox detail starts from a fresh state; the later updates use it?.copy, as
                // GetNotification does, so a reset made in the meantime drops the result.
                mutableUiState.update {
                    UiState(
                        mailboxDetailUiState = MailboxDetailUiState(
                            isLoading = true
                        )
                    )
                }
                // category and id pick the message to load; the call suspends inside
                // viewModelScope.
                val result = getMailboxDetailUseCase(uiEvent.category, uiEvent.id)
                // Checked before the general Error branch; on required login, the MQTT
                // subscription is dropped before the error is published.
                if(result is Result.UserError.RequiredLogin){
                    unsubscribeMqttIfConnected()
                    mutableUiState.update {
                        it?.copy(
                            mailboxDetailUiState = MailboxDetailUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }
                }else if(result is Result.Error){
                    mutableUiState.update {
                        it?.copy(
                            mailboxDetailUiState = MailboxDetailUiState(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                } else if(result is Result.Success ){
                    // categoryName comes from the event, not from the result, and is set only on
                    // success, together with data.
                    mutableUiState.update {
                        it?.copy(
                            mailboxDetailUiState = MailboxDetailUiState(
                                isLoading = false,
                                data = result.data,
                                categoryName = uiEvent.categoryName
                            )
                        )
                    }
                }
            }


        }
    }

    /**
     * Sets the state to null rather than to an empty UiState. A GetNotification or
     * GetMailBoxDetail result still in flight is then dropped, while the profile, login and detail
     * events still write their results because they copy from their own initUiState.
     */
    fun resetStates() {
        mutableUiState.update {
            null
        }
    }

    /**
     * Each event fills one of these nullable sub-states; a null sub-state means that request has
     * not run since the state was last replaced.
     */
    data class UiState(
        val getUserProfilesAndNotificationUiState: GetUserProfilesAndNotificationUiState? = null,
        val markStateUiState: MarkStateUiState? = null,
        val markRealAllMailBoxUiState: MarkRealAllMailBoxUiState? = null,
        val getNotificationUiState: GetNotificationUiState? = null,
        val loginUserProfileUiState: LoginUserProfilesUiState? = null,
        val getDetailUserProfileUiState: GetDetailUserProfileUiState? = null,
        val mailboxDetailUiState: MailboxDetailUiState? = null
    )

    /**
     * Only GetNotification fills this: haveError with errorMessage on failure, data on success.
     */
    data class GetNotificationUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin : Boolean = false,
        val haveError: Boolean = false,
        val data: List<Notification> = emptyList()
    )

    /**
     * hasError, selectedProfileWasDeleted and data are set in separate branches, so at most one of
     * them is set for a finished request.
     */
    data class LoginUserProfilesUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileLogin? = null,
        val selectedProfileWasDeleted: Boolean = false,
        val selectedProfileWasDeletedTitle: String = "",
        val selectedProfileWasDeletedMessage: String = ""
    )

    data class GetDetailUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileGetDetail? = null,
        val profileId: String = "",
        val selectedProfileWasDeleted: Boolean = false,
        val selectedProfileWasDeletedTitle: String = "",
        val selectedProfileWasDeletedMessage: String = ""
    )

    /**
     * userProfiles and notifications default to empty lists, so a failed request shows none
     * instead of null; title, currentProfileWasDeleted and redirectProfileId are filled only when
     * the profile request succeeds.
     */
    data class GetUserProfilesAndNotificationUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val title: String = "",
        val isRequiredLogin: Boolean = false,
        val isErrorNotification: Boolean = false,
        val userProfiles: List<com.valrato.modules.tv.user_profile.model.UserProfile> = emptyList(),
        val notifications: List<Notification> = emptyList(),
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = ""
    )

    data class MarkStateUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: NotificationMarkState? = null
    )

    data class MarkRealAllMailBoxUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin : Boolean = false,
        val data: MailBoxMarkReadResult? = null
    )

    /**
     * isRequiredLogin is set only by the RequiredLogin branch of GetMailBoxDetail.
     */
    data class MailboxDetailUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: MailboxDetail? = null,
        val categoryName: String = ""
    )


    /**
     * Inputs to onUiEvent; each variant carries exactly the values that one use case call needs,
     * and GetNotification is an object because it takes none.
     */
    sealed interface UiEvent {
        data class LoginUserProfile(
            val profileId: String = "",
            val pin: String = ""
        ) : UiEvent

        // profileId decides which mapped profile gets activate set; unlike the other profile
        // events, it has no default.
        data class GetUserProfilesAndNotification(val profileId: String) : UiEvent

        data class GetDetailUserProfile(
            val profileId: String = ""
        ) : UiEvent

        data class MarkStateNotification(val id: String, val status: String) : UiEvent

        // ids are passed on as given, so an empty list is still sent to the use case.
        data class MarkReadAllMailBox(val ids: List<String>) : UiEvent

        data class GetMailBoxDetail(
            val category: String,
            val id: String,
            val categoryName: String
        ) : UiEvent

        object GetNotification : UiEvent

    }

    /**
     * Returns the saved profile id, or an empty string when none has been saved.
     */
    fun requireProfileIdSwitch() : String{
        return savedState.get<String>(REQUIRE_PROFILE_ID_SWITCH) ?: ""
    }

    /**
     * Overwrites any earlier saved id under the same key that requireProfileIdSwitch reads.
     */
    fun saveRequireIdSwitch(profileId: String){
        savedState[REQUIRE_PROFILE_ID_SWITCH] = profileId
    }

    // Runs the given suspending block in the view model's scope.
    fun launch(block: suspend () -> Unit) = viewModelScope.launch { block() }

    /**
     * Calls the top-mailbox use case directly and bypasses uiState, so the caller gets the raw
     * Result.
     */
    suspend fun fetchTopMailbox(): Result<List<Notification>> = getTopMailboxUseCase()

    /**
     * Calls the profile list use case directly, without any mapping or state update.
     */
    suspend fun fetchUserProfile(): Result<UserProfile> = getUserProfileUseCases()
}
