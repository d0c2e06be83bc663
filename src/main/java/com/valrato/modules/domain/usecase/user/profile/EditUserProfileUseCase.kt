/*
 * Updates an existing user profile through UsersRepository with two invoke overloads, which
 * callers pick by argument list. One sends only a new PIN. The other sends name, avatar and type,
 * and picks the PIN or no-PIN repository call. Both paths end in toResult with toUserProfileEdit,
 * so callers always get a Result of UserProfileEdit.
 */
package com.valrato.modules.domain.usecase.user.profile

import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody
import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.profile.UserProfileEdit
import com.valrato.modules.domain.model.user.profile.toUserProfileEdit

import javax.inject.Inject

class EditUserProfileUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
) {
    /**
     * This is the PIN-only overload: it passes the profile id and the pin straight to the
     * two-argument editPinUserProfile, and sends no name, avatar or type.
     */
    suspend operator fun invoke(
        profileId: String,
        pin: String,
    ): Result<UserProfileEdit> = usersRepository.editPinUserProfile(
        profileId,
        pin
    ).toResult {
        it.toUserProfileEdit()
    }

    /**
     * Full edit: when enablePincode is false, the pin argument is dropped. For example,
     * enablePincode = false with pin "1234" sends a body that has no pin field at all.
     */
    suspend operator fun invoke(
        profileId: String,
        name: String,
        avatarId: String,
        avatarUrl: String,
        type: String,
        enablePincode: Boolean,
        pin: String
    ): Result<UserProfileEdit> {
        // A profile without a PIN code is edited through the no-PIN endpoint, whose body
        // carries no pin.
        return if (!enablePincode) {
            usersRepository.editPinUserProfileNoPin(
                id = profileId,
                body = EditUserProfileNoPinBody(
                    name = name,
                    avatarId = avatarId,
                    avatarUrl = avatarUrl,
                    profileType = type
                )
            ).toResult {
                it.toUserProfileEdit()
            }
        } else {
            // On this branch the pin goes into the body as given. Only the body type and the
            // repository overload differ from the branch above.
            usersRepository.editPinUserProfile(
                id = profileId,
                body = EditUserProfileBody(
                    name = name,
                    avatarId = avatarId,
                    avatarUrl = avatarUrl,
                    profileType = type,
                    pin = pin
                )
            ).toResult {
                it.toUserProfileEdit()
            }
        }
    }
}
