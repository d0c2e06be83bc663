package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.model.user.profile.UserProfileVerifyPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCreatePin
import com.valrato.modules.domain.model.v3.V3VerifyName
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
 * Bundles the profile use cases and one shared state flow into a single constructor dependency.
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
     * Collectors get the default UiState first. StateFlow skips a new value equal to the current
     * one, and data-class equality compares every field, so re-emitting an unchanged state does
     * not notify anyone. The flow is public and mutable, so any holder of this proxy can write to
     * it.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * Only the verify-pin state lives in the shared flow; the other state classes below are not
     * part of it.
     */
    data class UiState(
        val verifyPinUserProfiles: VerifyPinUserProfilesUiState = VerifyPinUserProfilesUiState()
    )


    /**
     * The defaults stand for idle: not loading, no error, empty message, no data, and no
     * deleted-profile notice.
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

    data class VerifyNameUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: V3VerifyName? = null
    )

    data class UserPassManagementCheckUiState(
        val fromDialog: Boolean = false,
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: UserPassManagementCheck? = null
    )

    data class UserPassManagementCreatePinUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val isRequiredLogin : Boolean = false,
        val data: UserPassManagementCreatePin? = null
    )

}
