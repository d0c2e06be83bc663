package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.model.user.profile.UserProfileAvatar
import com.valrato.modules.domain.model.user.profile.UserProfileGetDetail
import com.valrato.modules.domain.model.v3.V3UserAvatarGroup
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Groups the profile use cases into one constructor dependency. Each one is a public val, so
 * callers invoke them directly.
 */
class AccountProfileUseCasesProxy constructor(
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
     * An empty avatars list, not null, stands for "nothing loaded".
     */
    data class GetUserProfileAvatarsUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val avatars: List<UserProfileAvatar.Data> = emptyList(),
        val title: String = "",
        val isRequiredLogin: Boolean = false
    )

    /**
     * avatarGroup stays null until a group is loaded.
     */
    data class GetUserProfileAvatarGroupsUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val avatarGroup: V3UserAvatarGroup? = null,
        val title: String = "",
        val isRequiredLogin: Boolean = false
    )

    /**
     * Defaults describe the idle state: not loading, no error, no detail data, and neither
     * deletion flag set.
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
     * Mirrors GetDetailUserProfileUiState but has no isRequiredLogin flag.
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
    )

    /**
     * StateFlow drops a new value that equals the current one, so collectors only see changed
     * states.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

}
