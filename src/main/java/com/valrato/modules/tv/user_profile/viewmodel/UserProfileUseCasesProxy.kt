/*
 * Turns profile-related UI events into calls on injected use cases and publishes each call's
 * progress and outcome as an immutable UiState on a StateFlow. A caller passes a UiEvent to the
 * suspending process. The matching branch first replaces the whole state with a new UiState that
 * holds only that operation's sub-state, marked as loading. It then awaits the use case and
 * replaces the state again with that sub-state filled with data, a message or a login flag.
 * Because every event starts from a fresh UiState, the state carries at most one operation at a
 * time, and resetUiState returns it to all-null.
 */
package com.valrato.modules.tv.user_profile.viewmodel

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.profile.UserProfile
import com.valrato.modules.domain.model.user.profile.UserProfileAdd
import com.valrato.modules.domain.model.user.profile.UserProfileAvatar
import com.valrato.modules.domain.model.user.profile.UserProfileEdit
import com.valrato.modules.domain.model.user.profile.UserProfileGetDetail
import com.valrato.modules.domain.model.user.profile.UserProfileLogin
import com.valrato.modules.domain.model.user.profile.UserProfileRecommendation
import com.valrato.modules.domain.model.user.profile.UserProfileVerifyPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCreatePinUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * All use cases and the preferences holder come through the injected constructor. The only mutable
 * state is the flow below, so an instance keeps just the result of the last event it processed,
 * shared by every collector of uiState.
 */
class UserProfileUseCasesProxy @Inject constructor(
    private val getUserProfileUseCases: GetUserProfileUseCase,
    private val getUserProfileAvatarUseCase: GetUserProfileAvatarUseCase,
    private val getUserProfileRecommendationUseCase: GetUserProfileRecommendationUseCase,
    private val loginUserProfileUseCase: LoginUserProfileUseCase,
    private val verifyPinUserProfileUseCase: VerifyPinUserProfileUseCase,
    private val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    private val editUserProfileUseCase: EditUserProfileUseCase,
    private val addUserProfileUseCase: AddUserProfileUseCase,
    private val userPassManagementCheck: UserPassManagementCheckUseCase,
    private val userPassManagementCreatePin: UserPassManagementCreatePinUseCase,
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Backing holder, written only by process and resetUiState. It starts as a UiState whose
     * sub-state slots are all null, so a collector that subscribes before any event sees no
     * operation at all.
     */
    private val mutableUiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(value = UiState())
    /**
     * Read-only view of the same flow: collectors see every value assigned to mutableUiStateFlow
     * but cannot assign one themselves.
     */
    private val uiStateFlow: StateFlow<UiState> = mutableUiStateFlow.asStateFlow()

    /**
     * Returns the read-only flow. StateFlow gives a new collector the latest value at once and
     * skips a value equal to the current one, and UiState is a data class, so publishing an
     * identical state again produces no emission.
     */
    val uiState: StateFlow<UiState>
        get() = uiStateFlow

    /**
     * Puts back an all-null UiState. A collector that subscribes after this call receives the
     * empty state rather than the outcome of the previous event.
     */
    fun resetUiState() {
        mutableUiStateFlow.value = UiState()
    }

    /**
     * Handles one event per call on the caller's coroutine. It suspends while the use case runs
     * and returns only after the final state is published. Two calls running at once on different
     * coroutines each replace the whole state, so whichever publishes last is what collectors
     * keep.
     */
    suspend fun process(event: UiEvent) {
        // Each UiEvent subtype has its own branch, and each branch follows the same three steps:
        // publish a loading snapshot, await the use case, and publish that snapshot with the
        // outcome filled in.
        when (event) {
            is UiEvent.GetUserProfile -> {
                // A fresh UiState with only this slot set, so a sub-state published by an earlier
                // event is dropped here. The snapshot is kept in currentUiState and becomes the
                // base for the final state.
                val currentUiState = UiState(getUserProfilesUiState = GetUserProfilesUiState(isLoading = true))
                // Assigned before the suspending call, so observers see isLoading true for as long
                // as the request runs.
                mutableUiStateFlow.value = currentUiState

                val result = getUserProfileUseCases()
                // Kotlin's when takes the first matching branch, so RequiredLogin is tested before
                // the general Result.Error case. A login-required result therefore keeps its own
                // message and flag instead of getting the fixed generic text.
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Maps each domain profile to the TV model. selected compares the
                        // preferences' stored profile id with each id, reading it once per item.
                        // The flags come from plain string equality: pinType "1" gives isPin true
                        // and isLock false, "2" gives the reverse, and any other value leaves both
                        // false. type "2" sets isCustom, and isRoot "1" sets userRoot. An empty
                        // list from the server yields an empty userProfiles.
                        val userProfiles: MutableList<com.valrato.modules.tv.user_profile.model.UserProfile> = data.data.map { data ->
                            com.valrato.modules.tv.user_profile.model.UserProfile(
                                id = data.id,
                                name = data.name,
                                selected = sharedPreferences.userProfileId() == data.id,
                                avatarId = data.avatarId,
                                avatarUrl = data.avatarUrl,
                                type = data.type,
                                isRoot = data.isRoot,
                                pinType = data.pinType,
                                isCustom = data.type == "2",
                                isPin = data.pinType == "1",
                                isLock = data.pinType == "2",
                                allowEdit = data.allowEdit,
                                userRoot = data.isRoot == "1",
                            )
                        }.toMutableList()
                        // The lambda ignores the flow's current value and rebuilds from
                        // currentUiState, so the published state is the loading snapshot with this
                        // slot completed. The safe-call copy always runs because the slot was
                        // created non-null above. message keeps its empty default on success.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfilesUiState = currentUiState.getUserProfilesUiState?.copy(
                                    isLoading = false,
                                    userProfiles = userProfiles,
                                    title = data.title
                                )
                            )
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Clears loading, sets isRequiredLogin for the screen to act on, and
                        // passes through the Result's own message.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfilesUiState = currentUiState.getUserProfilesUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // This sub-state has no hasError flag. A failure shows only as isLoading
                        // false with the fixed generic message, or with isRequiredLogin in the
                        // branch above.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfilesUiState = currentUiState.getUserProfilesUiState?.copy(
                                    isLoading = false,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetUserProfileAvatar -> {
                // Same three steps as the profile list. Publishing this snapshot drops any profile
                // list the state held before.
                val currentUiState = UiState(getUserProfileAvatarsUiState = GetUserProfileAvatarsUiState(isLoading = true))
                mutableUiStateFlow.value = currentUiState

                val result = getUserProfileAvatarUseCase()
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Rebuilds each avatar as UserProfileAvatar.Data from its id, url and
                        // default, keeping the server's order. An empty source gives an empty
                        // list.
                        val avatars: List<UserProfileAvatar.Data> = data.data.map { data ->
                            UserProfileAvatar.Data(
                                id = data.id,
                                url = data.url,
                                default = data.default
                            )
                        }
                        // Only isLoading and avatars change. message keeps its empty default on
                        // success, just as in the profile-list branch.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfileAvatarsUiState = currentUiState.getUserProfileAvatarsUiState?.copy(
                                    isLoading = false,
                                    avatars = avatars,
                                )
                            )
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Login-required outcome for avatars: loading ends, the flag is set, and
                        // the Result's message is kept.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfileAvatarsUiState = currentUiState.getUserProfileAvatarsUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // Generic failure for avatars. As with profiles, the fixed text in message
                        // is the only failure marker.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfileAvatarsUiState = currentUiState.getUserProfileAvatarsUiState?.copy(
                                    isLoading = false,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.LoginUserProfile -> {
                // fromDialog is copied into the loading snapshot. None of the later copies touch
                // it, so it survives every outcome and lets the collector tell where the login
                // request came from.
                val fromDialog = event.fromDialog
                // hasError is set to false explicitly so the loading snapshot never carries an
                // error flag. The success path never changes it.
                val currentUiState = UiState(loginUserProfileUiState = LoginUserProfilesUiState(fromDialog = fromDialog, isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // Passes the profile id and pin positionally. Only Success and Error are matched
                // below, and this sub-state has no login-required flag.
                val result = loginUserProfileUseCase(event.profileId, event.pin)
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // A Success Result is not enough: the payload's status must equal the
                        // string "1" before data is stored. For example, a status of "0" publishes
                        // isLoading false, hasError true, the server's msg, and data left null.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    loginUserProfileUiState = currentUiState.loginUserProfileUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            // Server-side rejection: the payload's msg is shown and data stays
                            // null, so a non-null data means the status check passed.
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    loginUserProfileUiState = currentUiState.loginUserProfileUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        // Transport or other failure: hasError true with the fixed generic
                        // message, and data stays null.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                loginUserProfileUiState = currentUiState.loginUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetUserProfileRecommendation -> {
                // This event carries no input. The snapshot starts with hasError false, which the
                // success path leaves as it is.
                val currentUiState = UiState(getUserProfileRecommendationUiState = GetUserProfileRecommendationUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                val result = getUserProfileRecommendationUseCase()
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Same two-step check as login: a Success Result, and then status equal to
                        // "1", before data is stored.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getUserProfileRecommendationUiState = currentUiState.getUserProfileRecommendationUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getUserProfileRecommendationUiState = currentUiState.getUserProfileRecommendationUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getUserProfileRecommendationUiState = currentUiState.getUserProfileRecommendationUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.VerifyPinUserProfile -> {
                // The snapshot for pin verification drops any other operation's sub-state. Its
                // slot starts loading with no error.
                val currentUiState = UiState(verifyPinUserProfilesUiState = VerifyPinUserProfilesUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // Sends the profile id and the entered pin. Only Success and Error outcomes are
                // matched for this operation.
                val result = verifyPinUserProfileUseCase(event.profileId, event.pin)
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The pin counts as accepted only when status is "1". Any other status
                        // publishes hasError true with the server's msg and no data.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    verifyPinUserProfilesUiState = currentUiState.verifyPinUserProfilesUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    verifyPinUserProfilesUiState = currentUiState.verifyPinUserProfilesUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                verifyPinUserProfilesUiState = currentUiState.verifyPinUserProfilesUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetDetailUserProfile -> {
                // Fills the getDetailUserProfileUiState slot. The edit variant further down calls
                // the same use case but fills a different slot.
                val currentUiState = UiState(getDetailUserProfileUiState = GetDetailUserProfileUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // Looks the profile up by the id carried in the event.
                val result = getDetailUserProfileUseCase(event.profileId)
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The detail payload is stored only when status is "1". Otherwise hasError
                        // is set and the server's msg is shown.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getDetailUserProfileUiState = currentUiState.getDetailUserProfileUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getDetailUserProfileUiState = currentUiState.getDetailUserProfileUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getDetailUserProfileUiState = currentUiState.getDetailUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.GetDetailUserProfileByEdit -> {
                // Same request as GetDetailUserProfile, published under
                // getDetailUserProfileByEditUiState. A collector can therefore tell which of the
                // two events produced the detail.
                val currentUiState = UiState(getDetailUserProfileByEditUiState = GetDetailUserProfileByEditUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                val result = getDetailUserProfileUseCase(event.profileId)
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The status check and outcomes are identical to the plain detail branch.
                        // Only the slot being filled differs.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getDetailUserProfileByEditUiState = currentUiState.getDetailUserProfileByEditUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    getDetailUserProfileByEditUiState = currentUiState.getDetailUserProfileByEditUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg,
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                getDetailUserProfileByEditUiState = currentUiState.getDetailUserProfileByEditUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại",
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.EditPinUserProfile -> {
                // A pin-only edit has its own slot, separate from the full-profile edit, even
                // though both call the same use case.
                val currentUiState = UiState(editPinUserProfileUiState = EditPinUserProfileUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // Only profileId and pin are passed by name. Every other parameter of the use case
                // is left to the defaults its signature declares.
                val result = editUserProfileUseCase(
                    profileId = event.profileId,
                    pin = event.pin
                )
                // This branch has no login-required case, unlike the full edit below, so
                // EditPinUserProfileUiState carries no such flag.
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    editPinUserProfileUiState = currentUiState.editPinUserProfileUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    editPinUserProfileUiState = currentUiState.editPinUserProfileUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                editPinUserProfileUiState = currentUiState.editPinUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.EditUserProfile -> {
                // Full-profile edit; the snapshot starts loading with no error and no login flag.
                val currentUiState = UiState(editUserProfileUiState = EditUserProfileUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // Every field of the event is forwarded by name. profileType goes to type and
                // enablePin to enablePincode.
                val result = editUserProfileUseCase(
                    profileId = event.profileId,
                    name = event.name,
                    avatarId = event.avatarId,
                    avatarUrl = event.avatarUrl,
                    type = event.profileType,
                    enablePincode = event.enablePin,
                    pin = event.pin,
                )
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The edited profile payload is kept only when status is "1". Any other
                        // status gives hasError true with the server's msg.
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    editUserProfileUiState = currentUiState.editUserProfileUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    editUserProfileUiState = currentUiState.editUserProfileUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Login required on edit: isRequiredLogin is set and hasError stays false,
                        // so a collector must check both flags to see every non-success outcome.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                editUserProfileUiState = currentUiState.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // Generic failure on edit: hasError true with the fixed message.
                        // isRequiredLogin keeps its false default.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                editUserProfileUiState = currentUiState.editUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.AddUserProfile -> {
                // Creating a profile. The snapshot replaces whatever the state held, including an
                // edit or detail result.
                val currentUiState = UiState(addUserProfileUiState = AddUserProfileUiState(isLoading = true, hasError = false))
                mutableUiStateFlow.value = currentUiState

                // No profile id is sent, since the profile does not exist yet. The other fields go
                // by name, with profileType mapped to type.
                val result = addUserProfileUseCase(
                    name = event.name,
                    avatarId = event.avatarId,
                    avatarUrl = event.avatarUrl,
                    type = event.profileType,
                    pin = event.pin,
                )
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // The new profile's payload is stored only when status is "1".
                        if (data.status == "1") {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    addUserProfileUiState = currentUiState.addUserProfileUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    addUserProfileUiState = currentUiState.addUserProfileUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Same login-required handling as edit: the flag is set, the Result's
                        // message is kept, and hasError is not set.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                addUserProfileUiState = currentUiState.addUserProfileUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                addUserProfileUiState = currentUiState.addUserProfileUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }


            is UiEvent.UserPassManagementCheck -> {
                // Builds the check snapshot with fromDialog copied from the event and both error
                // flags reset. fromDialog survives every outcome below.
                val currentUiState = UiState(userPassManagementCheckUiState = UserPassManagementCheckUiState(
                        fromDialog = event.fromDialog,
                        isLoading = true,
                        hasError = false,
                        isRequiredLogin = false
                    )
                )
                mutableUiStateFlow.value = currentUiState

                // Takes no arguments. The outcome depends only on the use case and the session
                // behind it.
                val result = userPassManagementCheck()
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // Here status is compared with the number 1, not with the string "1" used
                        // by the profile operations above. A payload with any other status
                        // publishes hasError true with the server's msg.
                        if (data.status == 1) {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    userPassManagementCheckUiState = currentUiState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    userPassManagementCheckUiState = currentUiState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Login required: isRequiredLogin true and hasError left false, with the
                        // Result's message kept.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                userPassManagementCheckUiState = currentUiState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                userPassManagementCheckUiState = currentUiState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }


            is UiEvent.UserPassManagementCreatePin -> {
                // The pin-creation snapshot starts loading with both error flags false. This
                // sub-state carries no fromDialog.
                val currentUiState = UiState(userPassManagementCreatePinUiState = UserPassManagementCreatePinUiState(
                    isLoading = true,
                    hasError = false,
                    isRequiredLogin = false
                ))
                mutableUiStateFlow.value = currentUiState

                // Sends the pin and its confirmation as two separate values and leaves comparing
                // them to the use case.
                val result = userPassManagementCreatePin(event.pin, event.pinConfirm)
                when (result) {
                    is Result.Success -> {
                        val data = result.data
                        // As in the check branch, status is compared with the number 1. data is
                        // stored only when it matches.
                        if (data.status == 1) {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    userPassManagementCreatePinUiState = currentUiState.userPassManagementCreatePinUiState?.copy(
                                        isLoading = false,
                                        message = data.msg,
                                        data = data
                                    )
                                )
                            }
                        } else {
                            mutableUiStateFlow.update {
                                currentUiState.copy(
                                    userPassManagementCreatePinUiState = currentUiState.userPassManagementCreatePinUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        message = data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Login-required outcome for pin creation, handled the same way as in the
                        // check branch.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                userPassManagementCreatePinUiState = currentUiState.userPassManagementCreatePinUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // Generic failure for pin creation: hasError true and the fixed message,
                        // with data left null.
                        mutableUiStateFlow.update {
                            currentUiState.copy(
                                userPassManagementCreatePinUiState = currentUiState.userPassManagementCreatePinUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * One nullable slot per operation. null means that operation has not run since the last reset,
     * or that a later event replaced the state. Every branch of process builds this with exactly
     * one slot set and only copies that slot, so at most one slot is non-null at any time.
     */
    data class UiState(
        val getUserProfilesUiState: GetUserProfilesUiState? = null,
        val getUserProfileAvatarsUiState: GetUserProfileAvatarsUiState? = null,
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
    )

    /**
     * Profile-list state. Failure shows only through message and isRequiredLogin, as there is no
     * hasError. userProfiles holds the list already mapped with selection and flags.
     */
    data class GetUserProfilesUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val userProfiles: List<com.valrato.modules.tv.user_profile.model.UserProfile> = emptyList(),
        val title: String = "",
        val isRequiredLogin: Boolean = false,
    )

    /**
     * Avatar state with the same failure markers as the profile list. avatars is filled only on
     * success.
     */
    data class GetUserProfileAvatarsUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val avatars: List<UserProfileAvatar.Data> = emptyList(),
        val title: String = "",
        val isRequiredLogin: Boolean = false,
    )

    /**
     * Login state. data is non-null only after a Success whose status is "1". hasError is true for
     * every other outcome, and fromDialog echoes the event.
     */
    data class LoginUserProfilesUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileLogin? = null,
    )

    /**
     * Pin verification state. data is set only on an accepted pin, and hasError covers both server
     * rejection and generic failure.
     */
    data class VerifyPinUserProfilesUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileVerifyPin? = null,
    )

    /**
     * Detail state filled by GetDetailUserProfile. data holds the payload only after a status of
     * "1".
     */
    data class GetDetailUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileGetDetail? = null,
    )

    /**
     * Same shape as GetDetailUserProfileUiState, but filled only by GetDetailUserProfileByEdit.
     */
    data class GetDetailUserProfileByEditUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileGetDetail? = null,
    )

    /**
     * State of the pin-only edit. It shares the UserProfileEdit payload type with the full edit
     * but lives in its own slot.
     */
    data class EditPinUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileEdit? = null,
    )

    /**
     * Full-edit state. After loading, exactly one outcome shows: data set, hasError true, or
     * isRequiredLogin true.
     */
    data class EditUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileEdit? = null,
        val isRequiredLogin: Boolean = false,
    )

    /**
     * Add state with the same three possible outcomes as the full edit, holding a UserProfileAdd
     * payload on success.
     */
    data class AddUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileAdd? = null,
        val isRequiredLogin: Boolean = false,
    )

    /**
     * Recommendation state. It has no login-required flag, because process matches only Success
     * and Error here.
     */
    data class GetUserProfileRecommendationUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileRecommendation? = null,
    )

    /**
     * State for the management check. fromDialog echoes the event, and data holds the payload only
     * when its status equals 1.
     */
    data class UserPassManagementCheckUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null,
    )

    /**
     * Pin-creation state, with the same outcome flags as the check except fromDialog.
     */
    data class UserPassManagementCreatePinUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCreatePin? = null,
    )

    /**
     * Sealed, so process can match every event with when. Objects stand for requests with no
     * input, and data classes carry the values passed to the use cases.
     */
    sealed interface UiEvent {
        // A single shared instance, since loading the profile list takes no input.
        object GetUserProfile : UiEvent
        object GetUserProfileAvatar : UiEvent
        // Every field has a default, so callers can name only what they need. fromDialog is not
        // sent to the use case and only appears in the published state.
        data class LoginUserProfile(
            val profileId: String = "",
            val pin: String = "",
            val fromDialog: Boolean = false,
        ) : UiEvent
        data class GetDetailUserProfile(
            val profileId: String = "",
        ) : UiEvent
        data class GetDetailUserProfileByEdit(
            val profileId: String = "",
        ) : UiEvent
        // The widest event: all of its fields are forwarded to the edit use case by process.
        data class EditUserProfile(
            val profileId: String = "",
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val enablePin: Boolean = false,
            val pin: String = "",
        ) : UiEvent
        // Carries just the id and pin that process passes to the pin-only edit.
        data class EditPinUserProfile(
            val profileId: String = "",
            val pin: String = "",
        ) : UiEvent
        data class VerifyPinUserProfile(
            val profileId: String = "",
            val pin: String = "",
        ) : UiEvent
        // Like EditUserProfile without profileId or enablePin, matching the arguments process
        // passes to the add use case.
        data class AddUserProfile(
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val pin: String = "",
        ) : UiEvent
        object GetUserProfileRecommendation : UiEvent
        // Unlike the other events, these last two declare no defaults, so every field must be
        // given when they are constructed.
        data class UserPassManagementCheck(
            val fromDialog: Boolean,
        ) : UiEvent
        // Both values are forwarded unchanged to the use case in the order pin, then pinConfirm.
        data class UserPassManagementCreatePin(
            val pin: String,
            val pinConfirm: String,
        ) : UiEvent
    }
}
