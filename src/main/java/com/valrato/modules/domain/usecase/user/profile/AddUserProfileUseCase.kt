/*
 * Creates a user profile by packing the caller's fields into an AddUserProfileBody and sending it
 * through UsersRepository.addUserProfile. The reply goes through toResult, which returns a Result
 * of UserProfileAdd built by toUserProfileAdd.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileAdd
import com.valrato.modules.domain.model.user.profile.toUserProfileAdd

import javax.inject.Inject

class AddUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * The type argument becomes the body's profileType field. Every other argument is copied,
     * without checks, into the field of the same name.
     */
    suspend operator fun invoke(
        name: String,
        avatarId: String,
        avatarUrl: String,
        type: String,
        pin: String,
    ): Result<UserProfileAdd> = usersRepository.addUserProfile(
        AddUserProfileBody(
            name = name,
            avatarId = avatarId,
            avatarUrl = avatarUrl,
            profileType = type,
            pin = pin,
        )
    ).toResult {
        it.toUserProfileAdd()
    }
}
