/*
 * Forwards an old and new PIN to UsersRepository.editPinUserProfile and wraps the response in a
 * domain Result of UserProfileEdit.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileEdit
import com.valrato.modules.domain.model.user.profile.toUserProfileEdit

class EditPinUserProfileUseCase (
    private val usersRepository: UsersRepository
) {
    /**
     * The lambda given to toResult converts the repository's data with toUserProfileEdit.
     */
    suspend operator fun invoke(oldPin: String, newPin: String): Result<UserProfileEdit> =
        usersRepository.editPinUserProfile(oldPin, newPin).toResult { it.toUserProfileEdit() }
}
