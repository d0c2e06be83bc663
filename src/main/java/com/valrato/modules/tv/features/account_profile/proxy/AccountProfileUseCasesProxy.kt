/*
 * Turns profile-related requests into observable state for the account-profile UI. A caller passes
 * a UiEvent to process, which runs the matching use case and publishes the outcome as a UiState
 * through uiState. Each event type owns one nullable slot in UiState, and process writes that slot
 * twice: first as a loading state, then with the data, server message or error flags taken from
 * the Result. The body's status and code strings choose which flags are raised, such as a deleted
 * profile or a required login. resetUiState empties every slot, and the profile id stored in
 * SharedPreferences marks which listed profile is selected.
 */
package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.profile.UserProfileAvatar
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.DeleteUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase
import com.valrato.modules.domain.usecase.v3.V3VerifyNameUseCase
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.valrato.modules.domain.model.user.profile.UserProfileAdd
import com.valrato.modules.domain.model.user.profile.UserProfileEdit
import com.valrato.modules.domain.model.user.profile.UserProfileGetDetail
import com.valrato.modules.domain.model.v3.V3UserAvatarGroup
import com.valrato.modules.domain.model.user.profile.UserProfileLogin
import com.valrato.modules.domain.model.user.profile.UserProfileRecommendation
import com.valrato.modules.domain.model.user.profile.UserProfileVerifyPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.model.v3.V3VerifyName

/**
 * Holds each profile use case and the preferences store, all injected through the constructor,
 * plus one state flow. It keeps no other fields, so the whole observable result of its work is the
 * value of _uiState. Within this class, only process and resetUiState change that value, and
 * callers read it through uiState.
 */
class AccountProfileUseCasesProxy @Inject constructor(
    val getUserProfileUseCase: GetUserProfileUseCase,
    val getUserProfileAvatarUseCase: GetUserProfileAvatarUseCase,
    val avatarGroupUseCase: V3GetUserAvatarGroupUseCase,
    val getUserProfileRecommendationUseCase: GetUserProfileRecommendationUseCase,
    val loginUserProfileUseCase: LoginUserProfileUseCase,
    val verifyPinUserProfileUseCase: VerifyPinUserProfileUseCase,
    val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    val editUserProfileUseCase: EditUserProfileUseCase,
    val addUserProfileUseCase: AddUserProfileUseCase,
    val verifyNameUseCase: V3VerifyNameUseCase,
    val deleteUserProfileUseCase: DeleteUserProfileUseCase,
    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    val userPassManagementCreatePinUseCase: UserPassManagementCreatePinUseCase,
    val sharedPreferences: SharedPreferences
) {

    /**
     * Starts as UiState() with all fifteen slots null, meaning no event has run yet. Each write
     * from process or resetUiState stores a new UiState instance rather than changing the old one,
     * so a collector that holds an earlier value never sees it change.
     */
    val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * Puts the flow back to an all-null UiState, the same value it held at construction. StateFlow
     * drops a value equal to the current one, so calling this when nothing has run yet emits
     * nothing to collectors.
     */
    fun resetUiState() {
        _uiState.value = UiState()
    }

    /**
     * Suspends for as long as the chosen use case runs and has one branch per UiEvent subtype. If
     * two calls run side by side, both write the flow, and whichever finishes last decides what
     * collectors see. No branch merges its result with a state another branch wrote.
     */
    suspend fun process(event: UiEvent) {
        // Each event replaces the whole UI state with a fresh one holding only its own loading state,
        // and the result is then applied on top of that fresh state.
        when(event) {
            is UiEvent.GetUserProfile -> {
                // Every other slot is null in this object, so collectors see the previous event's
                // result disappear as soon as this loading state is published.
                val updatedState = UiState(
                    getUserProfilesUiState = GetUserProfilesUiState(
                        isLoading = true,
                        isRequiredLogin = false
                    )
                )
                // The lambda ignores the current value, so this is a plain overwrite: whatever
                // another event left in the flow is dropped, not merged.
                _uiState.update { updatedState }

                // Suspends until the use case returns a Result. Nothing is written in between, so
                // collectors stay on the loading state for the whole call.
                val result = getUserProfileUseCase.invoke()
                // Branches are tried in order, so RequiredLogin is matched before the general
                // Error branch. Success fills the list, RequiredLogin raises the login flag with
                // the Result's own message, and Error shows the fixed error text.
                when(result) {
                    is Result.Success -> {
                        // The result is built on updatedState, the loading snapshot, and not on
                        // the flow's current value. A state that another event wrote during the
                        // call is therefore replaced, not kept.
                        val state = updatedState
                        // The slot cannot be null here because updatedState was built with it, so
                        // the safe call always yields a copy. Fields that are not named keep their
                        // loading values; for example, message stays empty on success.
                        val userProfiles = state.getUserProfilesUiState?.copy(
                            isLoading = false,
                            userProfiles = result.data.data.map {
                                // Each domain profile becomes a UI profile: the raw string fields
                                // are copied and the flags are derived by string equality.
                                // Example: type "2", isRoot "0" and pinType "2" give isKid true,
                                // isParent false, isUserPin false and isSystemPin true. A pinType
                                // of "0" leaves both pin flags false. isSelected is true only
                                // where the id equals the one read from sharedPreferences, which
                                // is read again for each profile. An empty server list gives an
                                // empty list here.
                                UserProfile(
                                    id = it.id,
                                    name = it.name,
                                    isSelected = sharedPreferences.userProfileId() == it.id,
                                    avatarId = it.avatarId,
                                    avatarUrl = it.avatarUrl,
                                    type = it.type,
                                    isRoot = it.isRoot,
                                    pinType = it.pinType,
                                    allowEdit = it.allowEdit,
                                    isKid = it.type == "2",
                                    isParent = it.isRoot == "1",
                                    isUserPin = it.pinType == "1",
                                    isSystemPin = it.pinType == "2"
                                )
                            }.toMutableList(),
                            metaData = result.data.metaData,
                            messageData = result.data.message,
                            currentProfileWasDeleted = result.data.currentProfileWasDeleted,
                            redirectProfileId = result.data.redirectProfileId
                        )
                        // Besides the list, the server's metaData, message object,
                        // currentProfileWasDeleted flag and redirectProfileId pass through
                        // unchanged. A collector can therefore react to a deleted current profile
                        // straight from the list response.
                        _uiState.update { state.copy(getUserProfilesUiState = userProfiles) }
                    }
                    is Result.UserError.RequiredLogin -> {
                        // RequiredLogin uses the message carried by the Result instead of the
                        // fixed text and raises isRequiredLogin. userProfiles stays as the empty
                        // default.
                        val state = updatedState
                        val userProfilesState = state.getUserProfilesUiState?.copy(
                            isLoading = false,
                            message = result.message,
                            isRequiredLogin = true
                        )
                        _uiState.update { state.copy(getUserProfilesUiState = userProfilesState) }
                    }
                    is Result.Error -> {
                        // Any other failure ends with the fixed error text. None of the Result's
                        // details are copied into the state, and isRequiredLogin stays false.
                        val state = updatedState
                        val userProfilesState = state.getUserProfilesUiState?.copy(
                            isLoading = false,
                            message = "Đã xảy ra lỗi, vui lòng thử lại"
                        )
                        _uiState.update { state.copy(getUserProfilesUiState = userProfilesState) }
                    }
                }
            }
            is UiEvent.GetUserProfileAvatar -> {
                // Avatar loading follows the same three-way pattern as the profile list and writes
                // only the avatar slot.
                val updatedState = UiState(
                    getUserProfileAvatarsUiState = GetUserProfileAvatarsUiState(
                        isLoading = true,
                        isRequiredLogin = false
                    )
                )
                _uiState.update { updatedState }

                val result = getUserProfileAvatarUseCase.invoke()
                when(result) {
                    is Result.Success -> {
                        val state = updatedState
                        // Each avatar is rebuilt as UserProfileAvatar.Data from its id, url and
                        // default values, passed by position in that order. Only these three
                        // fields are carried over.
                        val userProfileAvatarState = state.getUserProfileAvatarsUiState?.copy(isLoading = false, avatars = result.data.data.map {  UserProfileAvatar.Data(it.id, it.url, it.default) })
                        _uiState.update { state.copy(getUserProfileAvatarsUiState = userProfileAvatarState) }
                    }
                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        // On RequiredLogin the avatars list stays empty and the Result's message
                        // is shown with isRequiredLogin set.
                        val userProfileAvatarState = state.getUserProfileAvatarsUiState?.copy(isLoading = false, message = result.message,  isRequiredLogin = true)
                        _uiState.update { state.copy(getUserProfileAvatarsUiState = userProfileAvatarState) }
                    }
                    is Result.Error -> {
                        val state = updatedState
                        val userProfileAvatarState = state.getUserProfileAvatarsUiState?.copy(isLoading = false, message =  "Đã xảy ra lỗi, vui lòng thử lại")
                        _uiState.update { state.copy(getUserProfileAvatarsUiState = userProfileAvatarState) }
                    }
                }
            }
            is UiEvent.GetUserProfileAvatarGroups -> {
                // Avatar groups use the same three outcomes. On success the whole
                // V3UserAvatarGroup from the Result is stored as it is in avatarGroup, with no
                // mapping.
                val updatedState = UiState(
                    getUserProfileAvatarGroupsUiState = GetUserProfileAvatarGroupsUiState(
                        isLoading = true,
                        isRequiredLogin = false
                    )
                )
                _uiState.update { updatedState }

                val result = avatarGroupUseCase.invoke()
                when(result) {
                    is Result.Success -> {
                        val state = updatedState
                        val userProfileAvatarGroupState = state.getUserProfileAvatarGroupsUiState?.copy(isLoading = false, avatarGroup = result.data)
                        _uiState.update { state.copy(getUserProfileAvatarGroupsUiState = userProfileAvatarGroupState) }
                    }
                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        val userProfileAvatarGroupState = state.getUserProfileAvatarGroupsUiState?.copy(isLoading = false, message = result.message, isRequiredLogin = true)
                        _uiState.update { state.copy(getUserProfileAvatarGroupsUiState = userProfileAvatarGroupState) }
                    }
                    is Result.Error -> {
                        val state = updatedState
                        val userProfileAvatarGroupState = state.getUserProfileAvatarGroupsUiState?.copy(isLoading = false, message =  "Đã xảy ra lỗi, vui lòng thử lại")
                        _uiState.update { state.copy(getUserProfileAvatarGroupsUiState = userProfileAvatarGroupState) }
                    }
                }
            }
            is UiEvent.LoginUserProfile -> {
                // The event's fromDialog flag is copied into the loading state. Every later state
                // is a copy of this one, so the flag survives into the final state and lets a
                // collector tell which kind of caller asked for the login.
                val updatedState = UiState(
                    loginUserProfileUiState = LoginUserProfilesUiState(
                        fromDialog = event.fromDialog,
                        isLoading = true
                    )
                )
                _uiState.update { updatedState }

                // The profile id and pin go straight to the use case; neither is checked here.
                val result = loginUserProfileUseCase.invoke(event.profileId, event.pin)
                when (result) {
                    is Result.Error -> {
                        // For login, Error is listed before Success and sets hasError with the
                        // fixed text.
                        val state = updatedState
                        val loginUserProfileState =
                            state.loginUserProfileUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(loginUserProfileUiState = loginUserProfileState) }
                    }

                    is Result.Success -> {
                        // A Success still needs the body's status to equal the string "1" before
                        // the login data is stored. The test is exact string equality, so "01" or
                        // " 1" takes the failure path.
                        if (result.data.status == "1") {
                            val state = updatedState
                            val loginUserProfileState =
                                state.loginUserProfileUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(loginUserProfileUiState = loginUserProfileState) }
                        } else {
                            // Any other status counts as a refusal: hasError is set, the server's
                            // msg is shown and data stays null. A collector can tell success from
                            // refusal by data as well as by hasError.
                            val state = updatedState
                            val loginUserProfileState =
                                state.loginUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(loginUserProfileUiState = loginUserProfileState) }
                        }
                    }
                }
            }
            is UiEvent.GetUserProfileRecommendation -> {
                // The recommendation state has no isRequiredLogin field. The outcomes are Error,
                // or Success split on status "1".
                val updatedState = UiState(
                    getUserProfileRecommendationUiState = GetUserProfileRecommendationUiState(isLoading = true)
                )
                _uiState.update { updatedState }

                val result = getUserProfileRecommendationUseCase.invoke()
                when (result) {
                    is Result.Error -> {
                        val state = updatedState
                        val getUserProfileRecommendationState =
                            state.getUserProfileRecommendationUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update {
                            state.copy(
                                getUserProfileRecommendationUiState = getUserProfileRecommendationState
                            )
                        }
                    }

                    is Result.Success -> {
                        // Status "1" stores the recommendation body and its msg. Any other status
                        // sets hasError with the server's msg and leaves data null.
                        if (result.data.status == "1") {
                            val state = updatedState
                            val getUserProfileRecommendationState =
                                state.getUserProfileRecommendationUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update {
                                state.copy(
                                    getUserProfileRecommendationUiState = getUserProfileRecommendationState
                                )
                            }
                        } else {
                            val state = updatedState
                            val getUserProfileRecommendationState =
                                state.getUserProfileRecommendationUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update {
                                state.copy(
                                    getUserProfileRecommendationUiState = getUserProfileRecommendationState
                                )
                            }
                        }
                    }
                }
            }
            is UiEvent.VerifyPinUserProfile -> {
                // PIN verification sorts a Success into three cases by the body: status "1", then
                // code "3", then everything else.
                val updatedState = UiState(
                    verifyPinUserProfilesUiState = VerifyPinUserProfilesUiState(isLoading = true)
                )
                _uiState.update { updatedState }

                val result = verifyPinUserProfileUseCase.invoke(event.profileId, event.pin)
                when(result) {
                    is Result.Error -> {
                        val state = updatedState
                        val verifyPinUserProfileState =
                            state.verifyPinUserProfilesUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(verifyPinUserProfilesUiState = verifyPinUserProfileState) }
                    }
                    is Result.Success -> {
                        // Status "1" is tested before code "3", so a body carrying both counts as
                        // verified.
                        if (result.data.status == "1") {
                            val state = updatedState
                            val verifyPinUserProfileState =
                                state.verifyPinUserProfilesUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(verifyPinUserProfilesUiState = verifyPinUserProfileState) }
                        } else if (result.data.code == "3") {
                            // Code "3" sets selectedProfileWasDeleted and puts the server's title
                            // and content into their own fields. hasError stays false and message
                            // stays empty, so a collector must check the flag, not hasError, to
                            // catch this case.
                            val state = updatedState
                            val verifyPinUserProfileState =
                                state.verifyPinUserProfilesUiState?.copy(
                                    isLoading = false,
                                    selectedProfileWasDeleted = true,
                                    selectedProfileWasDeletedTitle = result.data.profileWasDeletedTitle,
                                    selectedProfileWasDeletedMessage = result.data.profileWasDeletedContent
                                )
                            _uiState.update { state.copy(verifyPinUserProfilesUiState = verifyPinUserProfileState) }
                        } else {
                            // Any other status and code is a plain failure that shows the server's
                            // msg.
                            val state = updatedState
                            val verifyPinUserProfileState =
                                state.verifyPinUserProfilesUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(verifyPinUserProfilesUiState = verifyPinUserProfileState) }
                        }
                    }
                }
            }
            is UiEvent.GetDetailUserProfile -> {
                // Profile detail tests four Success cases in order: status "1", code "4", code
                // "3", then the rest. A body with status "1" never reaches the code checks.
                val updatedState = UiState(
                    getDetailUserProfileUiState = GetDetailUserProfileUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                val result = getDetailUserProfileUseCase.invoke(event.profileId)
                when (result) {
                    is Result.Success -> {
                        if (result.data.status == "1") {
                            val state = updatedState
                            val detailUserProfileState =
                                state.getDetailUserProfileUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                        } else if (result.data.code == "4") {
                            // Code "4" marks the current profile as deleted. It takes
                            // redirectProfileId from the nested data object and title and content
                            // from the nested message object. For example, code "4" with
                            // redirectProfileId "p2" gives currentProfileWasDeleted true and
                            // redirectProfileId "p2", with hasError false.
                            val state = updatedState
                            val detailUserProfileState =
                                state.getDetailUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    currentProfileWasDeleted = true,
                                    redirectProfileId = result.data.data.redirectProfileId
                                )
                            _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                        } else if (result.data.code == "3") {
                            // Code "3" marks the selected profile, not the current one, as
                            // deleted. No redirect id is set, so redirectProfileId keeps its empty
                            // default.
                            val state = updatedState
                            val detailUserProfileState =
                                state.getDetailUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    selectedProfileWasDeleted = true
                                )
                            _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                        } else {
                            // Any other status and code sets hasError and shows the body's msg,
                            // not the nested message content used by codes "3" and "4".
                            val state = updatedState
                            val detailUserProfileState =
                                state.getDetailUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // RequiredLogin sets isRequiredLogin and the Result's message and leaves
                        // hasError false.
                        val state = updatedState
                        val detailUserProfileState = state.getDetailUserProfileUiState?.copy(
                            isLoading = false,
                            isRequiredLogin = true,
                            message = result.message
                        )
                        _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                    }

                    is Result.Error -> {
                        // A failed call sets hasError with the fixed text, and the flags for
                        // deleted profiles stay false.
                        val state = updatedState
                        val detailUserProfileState = state.getDetailUserProfileUiState?.copy(
                            isLoading = false,
                            hasError = true,
                            message = "Đã xảy ra lỗi, vui lòng thử lại"
                        )
                        _uiState.update { state.copy(getDetailUserProfileUiState = detailUserProfileState) }
                    }
                }
            }
            is UiEvent.GetDetailUserProfileByEdit -> {
                // Uses the same branching as GetDetailUserProfile but writes to a separate slot. A
                // collector can therefore tell whether this event or GetDetailUserProfile asked
                // for the detail.
                val updatedState = UiState(
                    getDetailUserProfileByEditUiState = GetDetailUserProfileByEditUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                // Calls the same getDetailUserProfileUseCase as the detail branch above, with the
                // event's profile id; only the slot that is written differs.
                val result = getDetailUserProfileUseCase.invoke(event.profileId)
                when (result) {
                    is Result.Success -> {
                        if (result.data.status == "1") {
                            val state = updatedState
                            val detailUserProfileByEditState =
                                state.getDetailUserProfileByEditUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                        } else if (result.data.code == "4") {
                            val state = updatedState
                            val detailUserProfileByEditState =
                                state.getDetailUserProfileByEditUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    currentProfileWasDeleted = true,
                                    redirectProfileId = result.data.data.redirectProfileId
                                )
                            _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                        } else if (result.data.code == "3") {
                            val state = updatedState
                            val detailUserProfileByEditState =
                                state.getDetailUserProfileByEditUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    selectedProfileWasDeleted = true
                                )
                            _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                        } else {
                            val state = updatedState
                            val detailUserProfileByEditState =
                                state.getDetailUserProfileByEditUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        val detailUserProfileByEditState = state.getDetailUserProfileByEditUiState?.copy(
                            isLoading = false,
                            isRequiredLogin = true,
                            message = result.message
                        )
                        _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val detailUserProfileByEditState = state.getDetailUserProfileByEditUiState?.copy(
                            isLoading = false,
                            hasError = true,
                            message = "Đã xảy ra lỗi, vui lòng thử lại"
                        )
                        _uiState.update { state.copy(getDetailUserProfileByEditUiState = detailUserProfileByEditState) }
                    }
                }
            }
            is UiEvent.EditPinUserProfile -> {
                // PIN editing goes through editUserProfileUseCase with only the profile id and
                // pin. This is a two-argument invoke of the use case that EditUserProfile calls
                // with seven arguments.
                val updatedState = UiState(
                    editPinUserProfileUiState = EditPinUserProfileUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                val result = editUserProfileUseCase.invoke(event.profileId, event.pin)
                when (result) {
                    is Result.Error -> {
                        // Error is tested first and gets the fixed text. The state type for this
                        // event has no isRequiredLogin field.
                        val state = updatedState
                        val editPinUserProfileState =
                            state.editPinUserProfileUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(editPinUserProfileUiState = editPinUserProfileState) }
                    }

                    is Result.Success -> {
                        // Success is split as for profile detail: status "1", then code "4" with a
                        // redirect id, then code "3", then a plain failure with the server's msg.
                        if (result.data.status == "1") {
                            val state = updatedState
                            val editPinUserProfileState =
                                state.editPinUserProfileUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(editPinUserProfileUiState = editPinUserProfileState) }
                        } else if (result.data.code == "4") {
                            val state = updatedState
                            val editPinUserProfileState =
                                state.editPinUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    currentProfileWasDeleted = true,
                                    redirectProfileId = result.data.data.redirectProfileId
                                )
                            _uiState.update { state.copy(editPinUserProfileUiState = editPinUserProfileState) }
                        } else if (result.data.code == "3") {
                            val state = updatedState
                            val editPinUserProfileState =
                                state.editPinUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    selectedProfileWasDeleted = true
                                )
                            _uiState.update { state.copy(editPinUserProfileUiState = editPinUserProfileState) }
                        } else {
                            val state = updatedState
                            val editPinUserProfileState =
                                state.editPinUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(editPinUserProfileUiState = editPinUserProfileState) }
                        }
                    }
                }
            }
            is UiEvent.EditUserProfile -> {
                // The full profile edit tests code "3" before code "4". The two codes are
                // different strings, so this order does not change which branch runs.
                val updatedState = UiState(
                    editUserProfileUiState = EditUserProfileUiState(isLoading = true, hasError = false)
                )
                _uiState.update { updatedState }

                // The arguments go by position in the order profileId, name, avatarId, avatarUrl,
                // profileType, enablePin, pin. Swapping two of the String arguments would still
                // compile but would send the wrong values.
                val result = editUserProfileUseCase.invoke(
                    event.profileId,
                    event.name,
                    event.avatarId,
                    event.avatarUrl,
                    event.profileType,
                    event.enablePin,
                    event.pin,
                )
                when (result) {
                    is Result.Success -> {
                        if (result.data.status == "1") {
                            val state = updatedState
                            val editUserProfileState =
                                state.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                        } else if (result.data.code == "3") {
                            val state = updatedState
                            val editUserProfileState =
                                state.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.message.title,
                                    message = result.data.message.content,
                                    selectedProfileWasDeleted = true
                                )
                            _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                        } else if (result.data.code == "4") {
                            // For code "4" only the deleted flag and the redirect id are set.
                            // Title and message keep their empty defaults, whereas code "3" copies
                            // the server's title and content.
                            val state = updatedState
                            val editUserProfileState =
                                state.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    currentProfileWasDeleted = true,
                                    redirectProfileId = result.data.data.redirectProfileId
                                )
                            _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                        } else {
                            val state = updatedState
                            val editUserProfileState =
                                state.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // RequiredLogin keeps hasError false and raises isRequiredLogin with the
                        // Result's message.
                        val state = updatedState
                        val editUserProfileState =
                            state.editUserProfileUiState?.copy(
                                isLoading = false,
                                message = result.message,
                                isRequiredLogin = true
                            )
                        _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val editUserProfileState =
                            state.editUserProfileUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(editUserProfileUiState = editUserProfileState) }
                    }
                }
            }
            is UiEvent.AddUserProfile -> {
                // Adding a profile needs no profile id. The use case takes name, avatarId,
                // avatarUrl, profileType and pin in that order.
                val updatedState = UiState(
                    addUserProfileUiState = AddUserProfileUiState(isLoading = true, hasError = false)
                )
                _uiState.update { updatedState }

                val result = addUserProfileUseCase.invoke(
                    event.name,
                    event.avatarId,
                    event.avatarUrl,
                    event.profileType,
                    event.pin
                )
                when (result) {
                    is Result.Success -> {
                        // Success splits only on status "1". The created profile is stored in
                        // data; any other status sets hasError with the server's msg.
                        if (result.data.status == "1") {
                            val state = updatedState
                            val addUserProfileState =
                                state.addUserProfileUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(addUserProfileUiState = addUserProfileState) }
                        } else {
                            val state = updatedState
                            val addUserProfileState =
                                state.addUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(addUserProfileUiState = addUserProfileState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // RequiredLogin keeps hasError false and raises isRequiredLogin with the
                        // Result's message.
                        val state = updatedState
                        val addUserProfileState =
                            state.addUserProfileUiState?.copy(
                                isLoading = false,
                                message = result.message,
                                isRequiredLogin = true
                            )
                        _uiState.update { state.copy(addUserProfileUiState = addUserProfileState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val addUserProfileState =
                            state.addUserProfileUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(addUserProfileUiState = addUserProfileState) }
                    }
                }
            }
            is UiEvent.UserPassManagementCheck -> {
                // fromDialog is copied from the event into the loading state and kept through
                // every outcome, as with login.
                val updatedState = UiState(
                    userPassManagementCheckUiState = UserPassManagementCheckUiState(
                        fromDialog = event.fromDialog,
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                val result = userPassManagementCheckUseCase.invoke()
                when (result) {
                    is Result.Success -> {
                        // Here status is compared with the number 1, not the string "1" used by
                        // the profile branches, so this body's status field is numeric. A status
                        // of 0 or 2 takes the failure path.
                        if (result.data.status == 1) {
                            val state = updatedState
                            val userPassManagementCheckState =
                                state.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(userPassManagementCheckUiState = userPassManagementCheckState) }
                        } else {
                            val state = updatedState
                            val userPassManagementCheckState =
                                state.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(userPassManagementCheckUiState = userPassManagementCheckState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        val userPassManagementCheckState =
                            state.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                message = result.message,
                                isRequiredLogin = true
                            )
                        _uiState.update { state.copy(userPassManagementCheckUiState = userPassManagementCheckState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val userPassManagementCheckState =
                            state.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(userPassManagementCheckUiState = userPassManagementCheckState) }
                    }
                }
            }
            is UiEvent.UserPassManagementCreatePin -> {
                // Creating a PIN sends both entries to the use case; this code does not check
                // whether pin and pinConfirm match.
                val updatedState = UiState(
                    userPassManagementCreatePinUiState = UserPassManagementCreatePinUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                val result = userPassManagementCreatePinUseCase.invoke(event.pin, event.pinConfirm)
                when (result) {
                    is Result.Success -> {
                        // Status is compared with the number 1 again. Only then is the created-PIN
                        // body stored; otherwise hasError is set with the server's msg.
                        if (result.data.status == 1) {
                            val state = updatedState
                            val userPassManagementCreatePinState =
                                state.userPassManagementCreatePinUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(userPassManagementCreatePinUiState = userPassManagementCreatePinState) }
                        } else {
                            val state = updatedState
                            val userPassManagementCreatePinState =
                                state.userPassManagementCreatePinUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(userPassManagementCreatePinUiState = userPassManagementCreatePinState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        val userPassManagementCreatePinState =
                            state.userPassManagementCreatePinUiState?.copy(
                                isLoading = false,
                                message = result.message,
                                isRequiredLogin = true
                            )
                        _uiState.update { state.copy(userPassManagementCreatePinUiState = userPassManagementCreatePinState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val userPassManagementCreatePinState =
                            state.userPassManagementCreatePinUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(userPassManagementCreatePinUiState = userPassManagementCreatePinState) }
                    }
                }
            }
            is UiEvent.VerifyName -> {
                // The name check writes only the verifyName slot and uses the same loading,
                // success, RequiredLogin and Error shape as the other branches.
                val updatedState = UiState(
                    verifyNameUiState = VerifyNameUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                // The name is passed on as the event holds it. On status "1" the V3VerifyName body
                // is stored; otherwise hasError is set with the server's msg.
                val result = verifyNameUseCase.invoke(event.name)
                when (result) {
                    is Result.Success -> {
                        if (result.data.status == "1") {
                            val state = updatedState
                            val verifyNameUiState =
                                state.verifyNameUiState?.copy(
                                    isLoading = false,
                                    message = result.data.msg,
                                    data = result.data
                                )
                            _uiState.update { state.copy(verifyNameUiState = verifyNameUiState) }
                        } else {
                            val state = updatedState
                            val verifyNameUiState =
                                state.verifyNameUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = result.data.msg
                                )
                            _uiState.update { state.copy(verifyNameUiState = verifyNameUiState) }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        val state = updatedState
                        val verifyNameUiState =
                            state.verifyNameUiState?.copy(
                                isLoading = false,
                                message = result.message,
                                isRequiredLogin = true
                            )
                        _uiState.update { state.copy(verifyNameUiState = verifyNameUiState) }
                    }

                    is Result.Error -> {
                        val state = updatedState
                        val verifyNameUiState =
                            state.verifyNameUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(verifyNameUiState = verifyNameUiState) }
                    }
                }
            }
            is UiEvent.DeleteUserProfile -> {
                // Deletion reads its outcome from different body fields than the other branches,
                // and it has three error flags.
                val updatedState = UiState(
                    deleteUserProfileUiState = DeleteUserProfileUiState(
                        isLoading = true,
                        hasError = false
                    )
                )
                _uiState.update { updatedState }

                val result = deleteUserProfileUseCase.invoke(event.profileId)
                when (result) {
                    is Result.Success -> {
                        // Success is read from the body's isSuccess boolean and its errorCode
                        // string instead of status and code. On success the server's title and
                        // content become the state's title and message, and no error flag is set.
                        if (result.data.isSuccess) {

                            val state = updatedState
                            val deleteUserProfileState =
                                state.deleteUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.title,
                                    message = result.data.content
                                )
                            _uiState.update { state.copy(deleteUserProfileUiState = deleteUserProfileState) }

                        } else if (result.data.errorCode == "3") {

                            // errorCode "3" sets profileWasDeleted with the server's title and
                            // content, and sets neither errorFromResponse nor hasError.
                            val state = updatedState
                            val deleteUserProfileState =
                                state.deleteUserProfileUiState?.copy(
                                    isLoading = false,
                                    title = result.data.title,
                                    message = result.data.content,
                                    profileWasDeleted = true
                                )
                            _uiState.update { state.copy(deleteUserProfileUiState = deleteUserProfileState) }

                        } else {

                            // Other refusals set errorFromResponse, not hasError. A collector can
                            // therefore separate a refusal that carries server text from the Error
                            // branch below, which sets hasError with the fixed text.
                            val state = updatedState
                            val deleteUserProfileState =
                                state.deleteUserProfileUiState?.copy(
                                    isLoading = false,
                                    errorFromResponse = true,
                                    title = result.data.title,
                                    message = result.data.content
                                )
                            _uiState.update { state.copy(deleteUserProfileUiState = deleteUserProfileState) }

                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // RequiredLogin here stops loading and shows the Result's message, while
                        // isRequiredLogin and every error flag stay false.
                        val state = updatedState
                        val deleteUserProfileState =
                            state.deleteUserProfileUiState?.copy(
                                isLoading = false,
                                message = result.message
                            )
                        _uiState.update { state.copy(deleteUserProfileUiState = deleteUserProfileState) }
                    }

                    is Result.Error -> {
                        // A failed call sets hasError with the fixed text; title stays empty.
                        val state = updatedState
                        val deleteUserProfileState =
                            state.deleteUserProfileUiState?.copy(
                                isLoading = false,
                                hasError = true,
                                message = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        _uiState.update { state.copy(deleteUserProfileUiState = deleteUserProfileState) }
                    }
                }
            }
        }
    }

    /**
     * Read-only view of _uiState, which process writes. Collectors get the current value at once,
     * then only changes, because StateFlow skips a value equal to the last one.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * State of an add request. data is non-null only after status "1". hasError comes with the
     * server's msg or the fixed text, and isRequiredLogin comes with the Result's message.
     */
    data class AddUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileAdd? = null,
        val isRequiredLogin: Boolean = false,
    )

    /**
     * A delete request keeps its outcomes apart: profileWasDeleted for errorCode "3",
     * errorFromResponse for other refusals, and hasError for Error results. title is filled only
     * from the response body.
     */
    data class DeleteUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val errorFromResponse: Boolean = false,
        val title: String = "",
        val message: String = "",
        val isRequiredLogin: Boolean = false,
        val profileWasDeleted: Boolean = false,
    )

    /**
     * Result of a PIN edit. currentProfileWasDeleted comes together with redirectProfileId for
     * code "4", and selectedProfileWasDeleted is set for code "3". The class has no
     * isRequiredLogin field.
     */
    data class EditPinUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val title: String = "",
        val message: String = "",
        val data: UserProfileEdit? = null,
        val selectedProfileWasDeleted: Boolean = false,
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = "",
    )

    /**
     * Matches EditPinUserProfileUiState plus isRequiredLogin. For code "4" its title and message
     * stay empty.
     */
    data class EditUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val title: String = "",
        val message: String = "",
        val data: UserProfileEdit? = null,
        val isRequiredLogin: Boolean = false,
        val selectedProfileWasDeleted: Boolean = false,
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = "",
    )

    /**
     * Avatar list state. avatars holds the mapped list after a Success and is empty otherwise,
     * with message holding the error text.
     */
    data class GetUserProfileAvatarsUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val avatars: List<UserProfileAvatar.Data> = emptyList(),
        val title: String = "",
        val isRequiredLogin: Boolean = false
    )

    /**
     * avatarGroup stays null until a Success stores the group object unchanged.
     */
    data class GetUserProfileAvatarGroupsUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val avatarGroup: V3UserAvatarGroup? = null,
        val title: String = "",
        val isRequiredLogin: Boolean = false
    )

    /**
     * Detail state that covers four Success outcomes. title is filled only for codes "3" and "4",
     * from the body's nested message. message holds either msg or that nested message's content.
     */
    data class GetDetailUserProfileUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val hasError: Boolean = false,
        val title: String = "",
        val message: String = "",
        val data: UserProfileGetDetail? = null,
        val selectedProfileWasDeleted: Boolean = false,
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = "",
    )

    /**
     * Mirrors GetDetailUserProfileUiState, with its isRequiredLogin flag placed last.
     */
    data class GetDetailUserProfileByEditUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val title: String = "",
        val message: String = "",
        val data: UserProfileGetDetail? = null,
        val selectedProfileWasDeleted: Boolean = false,
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = "",
        val isRequiredLogin: Boolean = false,
    )

    /**
     * userProfiles, metaData and messageData use fully qualified names because two types named
     * UserProfile are involved: the imported UI model and the domain model, whose nested MetaData
     * and Message appear here. message holds error text, while messageData holds the server's
     * message object after a Success.
     */
    data class GetUserProfilesUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val userProfiles: List<com.valrato.modules.tv.user_profile.model.UserProfile> = emptyList(),
        val metaData: com.valrato.modules.domain.model.user.profile.UserProfile.MetaData? = null,
        val messageData: com.valrato.modules.domain.model.user.profile.UserProfile.Message? = null,

        val isRequiredLogin: Boolean = false,
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = ""
    )

    /**
     * Requests accepted by process, each handled by exactly one branch there. Requests without
     * parameters are singleton objects and the rest are data classes, so two events with equal
     * fields are equal.
     */
    sealed interface UiEvent {
        // Every field defaults to an empty string, so an event built with no arguments is accepted
        // and sends empty values to the use case.
        data class AddUserProfile(
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val pin: String = ""
        ) : UiEvent

        // Among the events that carry a profileId, this is the only one without a default, so a
        // delete cannot be built without an id.
        data class DeleteUserProfile(val profileId: String) : UiEvent

        // Object events carry no data. process matches them with is, which for an object means
        // that very instance.
        object GetUserProfile: UiEvent

        object GetUserProfileAvatar: UiEvent

        object GetUserProfileRecommendation: UiEvent

        object GetUserProfileAvatarGroups: UiEvent

        data class GetDetailUserProfile(
            val profileId: String = ""
        ): UiEvent

        data class GetDetailUserProfileByEdit(
            val profileId: String = ""
        ): UiEvent

        // fromDialog defaults to false and is echoed in LoginUserProfilesUiState. profileId and
        // pin default to empty strings.
        data class LoginUserProfile(
            val profileId: String = "",
            val pin: String = "",
            val fromDialog: Boolean = false
        ): UiEvent

        // enablePin is the only Boolean input of the edit call; the other six values are strings
        // that default to empty.
        data class EditUserProfile(
            val profileId: String = "",
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val enablePin: Boolean = false,
            val pin: String = ""
        ): UiEvent

        // name has no default, so the event cannot be built without one.
        data class VerifyName(
            val name: String
        ): UiEvent

        // Carries only the two values passed to the two-argument edit call; both default to empty
        // strings.
        data class EditPinUserProfile(
            val profileId: String = "",
            val pin: String = ""
        ): UiEvent

        // fromDialog is required here, whereas LoginUserProfile defaults it to false.
        data class UserPassManagementCheck(
            val fromDialog: Boolean
        ): UiEvent

        // Both entries are required and are passed unchanged to the use case, in this order.
        data class UserPassManagementCreatePin(
            val pin: String,
            val pinConfirm: String
        ): UiEvent

        // Both fields default to empty strings and go unchanged to verifyPinUserProfileUseCase.
        data class VerifyPinUserProfile(
            val profileId: String = "",
            val pin: String = ""
        ) : UiEvent
    }

    /**
     * Has no isRequiredLogin field. data holds the login body only after status "1", and
     * fromDialog echoes the event.
     */
    data class LoginUserProfilesUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileLogin? = null
    )

    /**
     * data is set only after status "1". hasError comes with either the server's msg or the fixed
     * text.
     */
    data class GetUserProfileRecommendationUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileRecommendation? = null
    )

    /**
     * One nullable slot per event type. Through process and resetUiState at most one slot is
     * non-null at a time, and which slot that is tells a collector which event the state belongs
     * to. All slots null means nothing has run or the state was reset.
     */
    data class UiState(
        val getUserProfilesUiState: GetUserProfilesUiState? = null,
        val getUserProfileAvatarsUiState: GetUserProfileAvatarsUiState? = null,
        val getUserProfileAvatarGroupsUiState: GetUserProfileAvatarGroupsUiState? = null,
        val loginUserProfileUiState: LoginUserProfilesUiState? = null,
        val verifyPinUserProfilesUiState: VerifyPinUserProfilesUiState? = null,
        val getDetailUserProfileUiState: GetDetailUserProfileUiState? = null,
        val editPinUserProfileUiState: EditPinUserProfileUiState? = null,
        val editUserProfileUiState: EditUserProfileUiState? = null,
        val addUserProfileUiState: AddUserProfileUiState? = null,
        val getUserProfileRecommendationUiState: GetUserProfileRecommendationUiState? = null,
        val getDetailUserProfileByEditUiState: GetDetailUserProfileByEditUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
        val userPassManagementCreatePinUiState: UserPassManagementCreatePinUiState? = null,
        val verifyNameUiState: VerifyNameUiState? = null,
        val deleteUserProfileUiState: DeleteUserProfileUiState? = null
    )

    /**
     * For code "3" the server's title and content go into selectedProfileWasDeletedTitle and
     * selectedProfileWasDeletedMessage, because this class has no title field.
     */
    data class VerifyPinUserProfilesUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileVerifyPin? = null,
        val selectedProfileWasDeleted: Boolean = false,
        val selectedProfileWasDeletedTitle: String = "",
        val selectedProfileWasDeletedMessage: String = "",
        val currentProfileWasDeleted: Boolean = false,
        val redirectProfileId: String = "",
    )

    /**
     * data holds the V3VerifyName body only after status "1". isRequiredLogin comes with the
     * Result's message.
     */
    data class VerifyNameUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: V3VerifyName? = null
    )

    /**
     * fromDialog echoes the event and survives every outcome. data is stored only when the numeric
     * status is 1.
     */
    data class UserPassManagementCheckUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: UserPassManagementCheck? = null
    )

    /**
     * data holds the created-PIN body only when the numeric status is 1. Otherwise hasError or
     * isRequiredLogin explains the message.
     */
    data class UserPassManagementCreatePinUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: UserPassManagementCreatePin? = null
    )
}
