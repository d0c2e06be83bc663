package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.model.user.profile.UserProfileLogin
import com.valrato.modules.domain.model.user.profile.UserProfileRecommendation
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Groups the profile use cases so one object can be passed around instead of nine.
 */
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
) {
    /**
     * Every holder of this proxy shares one flow, starting from UiState() defaults; it is exposed
     * as mutable, so code outside this class can replace its value.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * userProfiles uses the tv-module UserProfile model, while metaData and messageData use the
     * domain UserProfile, so both are written fully qualified.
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
     * Sealed, so a when over UiEvent is exhaustive with just these two events.
     */
    sealed interface UiEvent {
        // Every field has a default, so an event can be built with only some of them set.
        data class AddUserProfile(
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val pin: String = ""
        ) : UiEvent

        data class DeleteUserProfile(val profileId: String) : UiEvent
    }

    data class LoginUserProfilesUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileLogin? = null
    )

    data class GetUserProfileRecommendationUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileRecommendation? = null
    )

}
