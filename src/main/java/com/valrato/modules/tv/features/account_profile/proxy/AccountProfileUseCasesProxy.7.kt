package com.valrato.modules.tv.features.account_profile.proxy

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
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

// Holds the use cases behind the account profile screens, plus the UI event and UI state types.
class AccountProfileUseCasesProxy(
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
    val sharedPreferences: SharedPreferences,
    val uiState: MutableStateFlow<UiState>
){
    /**
     * Every field is nullable and starts as null, so a fresh UiState() holds no result for any
     * call. Because it is a data class held in a MutableStateFlow, setting a value equal to the
     * current one does not notify collectors. So re-emitting an identical result, such as the same
     * error twice, is silently dropped.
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
     * Being sealed, a when-expression over UiEvent that is used as a value must cover every
     * subtype. Adding a new event makes such expressions fail to compile until they handle it.
     */
    sealed interface UiEvent {

        /**
         * Both fields default to empty strings, so an event built without arguments carries
         * neither a profile id nor a pin.
         */
        data class VerifyPinUserProfile(
            val profileId: String = "",
            val pin: String = ""
        ) : UiEvent
    }
}
