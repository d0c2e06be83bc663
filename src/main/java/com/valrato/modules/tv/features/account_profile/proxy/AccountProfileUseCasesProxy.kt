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
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Groups the profile, PIN and name-check use cases and SharedPreferences behind one injectable
 * object, so a caller takes one dependency instead of fourteen. Each use case is a public val that
 * callers use directly. The proxy adds no logic around them.
 */
class AccountProfileUseCasesProxy @Inject constructor(
    val getUserProfileUseCases: GetUserProfileUseCase,
    val getUserProfileAvatarUseCase: GetUserProfileAvatarUseCase,
    val getUserProfileAvatarGroupsUseCase: V3GetUserAvatarGroupUseCase,
    val getUserProfileRecommendationUseCase: GetUserProfileRecommendationUseCase,
    val loginUserProfileUseCase: LoginUserProfileUseCase,
    val verifyPinUserProfileUseCase: VerifyPinUserProfileUseCase,
    val getDetailUserProfileUseCase: GetDetailUserProfileUseCase,
    val editUserProfileUseCase: EditUserProfileUseCase,
    val addUserProfileUseCase: AddUserProfileUseCase,
    val verifyNameUseCasesProxy: V3VerifyNameUseCase,
    val deleteUserProfileUseCase: DeleteUserProfileUseCase,
    val userPassManagementCheck: UserPassManagementCheckUseCase,
    val userPassManagementCreatePin: UserPassManagementCreatePinUseCase,
    val sharedPreferences: SharedPreferences
) {

    /**
     * Starts from a default UiState() so uiState always has a value, even before any update. Kept
     * private so that only this class can change the state.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * Read-only view of mutableUiState. Collectors get the current value at once, then only
     * changes, because StateFlow skips a value equal to the last one.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
}
