/*
 * Fetches user info through the view model's use case and folds the outcome into mutableUiState:
 * the data on success, an error flag on failure, and isLoading cleared in both cases.
 */
package com.valrato.modules.tv.welcome

import com.valrato.modules.domain.model.Result
import kotlinx.coroutines.flow.update

suspend fun UserInfoLoader(
    model: WelcomeViewModel
) {
    when (val result = model.utilsUseCase.getUserInforUseCase()) {
        is Result.Success -> {
            model.mutableUiState.update {
                // When userInforUiState is null it stays null, so only isLoading changes.
                it.copy(
                    userInforUiState = it.userInforUiState?.copy(
                        userInfor = result.data
                    ),
                    isLoading = false
                )
            }
        }

        is Result.Error -> {
            model.mutableUiState.update {
                it.copy(
                    userInforUiState = it.userInforUiState?.copy(
                        hasError = true
                    ),
                    isLoading = false
                )
            }
        }
    }
}
