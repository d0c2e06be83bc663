package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.model.user.profile.UserProfileAdd
import com.valrato.modules.domain.model.user.profile.UserProfileEdit
import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.EditUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Bundles the profile use cases so that one object can be passed around instead of eight.
 */
class AccountProfileUseCasesProxy(
    val getUserProfileAvatarUseCase: GetUserProfileAvatarUseCase,
    val avatarGroupUseCase: V3GetUserAvatarGroupUseCase,
    val getUserProfileRecommendationUseCase: GetUserProfileRecommendationUseCase,
    val loginUserProfileUseCase: LoginUserProfileUseCase,
    val verifyPinUserProfileUseCase: VerifyPinUserProfileUseCase,
    val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    val editUserProfileUseCase: EditUserProfileUseCase,
    val addUserProfileUseCase: AddUserProfileUseCase
) {
    /**
     * This is exposed as mutable, so every holder of this proxy can both read and write the same
     * state, and StateFlow keeps only the latest value.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

  fun resetUiState() {
        // update ignores the previous value and swaps in fresh defaults. StateFlow skips emitting
        // a value equal to the current one, so if the state already equals a new UiState(),
        // collectors see no change.
        uiState.update { UiState() }
    }

    /**
     * The defaults describe the idle state: not loading, no error, and no data.
     */
    data class AddUserProfileUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: UserProfileAdd? = null,
        val isRequiredLogin: Boolean = false,
    )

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
     * Unlike EditUserProfileUiState, this has no isRequiredLogin flag.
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
}
