package com.valrato.modules.tv.features.account_profile.proxy

import com.valrato.modules.domain.usecase.user.profile.AddUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetDetailUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileAvatarUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileRecommendationUseCase
import com.valrato.modules.domain.usecase.user.profile.GetUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.LoginUserProfileUseCase
import com.valrato.modules.domain.usecase.user.profile.VerifyPinUserProfileUseCase
import com.valrato.modules.domain.usecase.v3.V3GetUserAvatarGroupUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bundles the profile use cases and one shared state flow, all injected and exposed as public
 * vals. Because uiState is a MutableStateFlow rather than a read-only StateFlow, any holder of
 * this proxy can write to it.
 */
class AccountProfileUseCasesProxy @Inject constructor(
    val getUserProfileUseCase: GetUserProfileUseCase,
    val getUserProfileAvatarUseCase: GetUserProfileAvatarUseCase,
    val avatarGroupUseCase: V3GetUserAvatarGroupUseCase,
    val getUserProfileRecommendationUseCase: GetUserProfileRecommendationUseCase,
    val loginUserProfileUseCase: LoginUserProfileUseCase,
    val verifyPinUserProfileUseCase: VerifyPinUserProfileUseCase,
    val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    val addUserProfileUseCase: AddUserProfileUseCase,
    val uiState: MutableStateFlow<UiState>
) {

    /**
     * Events without data are singleton objects. Events with data are data classes, so two events
     * with equal fields are equal.
     */
    interface UiEvent {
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
        data class LoginUserProfile(
            val profileId: String = "",
            val pin: String = "",
            val fromDialog: Boolean = false
        ): UiEvent
        data class EditUserProfile(
            val profileId: String = "",
            val name: String = "",
            val avatarId: String = "",
            val avatarUrl: String = "",
            val profileType: String = "",
            val enablePin: Boolean = false,
            val pin: String = ""
        ): UiEvent
        /**
         * Unlike most events here, name has no default and must always be passed.
         */
        data class VerifyName(
            val name: String
        ): UiEvent
        data class EditPinUserProfile(
            val profileId: String = "",
            val pin: String = ""
        ): UiEvent
        data class UserPassManagementCheck(
            val fromDialog: Boolean
        ): UiEvent
        /**
         * Both values are required. Nothing in this type checks that they match.
         */
        data class UserPassManagementCreatePin(
            val pin: String,
            val pinConfirm: String
        ): UiEvent
    }
}
