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
     * This overload edits only the PIN. The id and new PIN go positionally to the repository, with
     * no old PIN or other profile fields.
     */
    suspend operator fun invoke(
        id: String,
        pinNew: String,
    ): Result<UserProfileEdit> = usersRepository.editPinUserProfile(
        id,
        pinNew
    ).toResult {
        it.toUserProfileEdit()
    }

    suspend operator fun invoke(
        id: String,
        name: String,
        pinOld: String,
        pinNew: String,
        avatar: String,
        isNoPin: Boolean,
        pinType: String
    ): Result<UserProfileEdit> {
        // A profile whose PIN type is "unknow" is edited through the no-PIN endpoint
        return if (pinType == "unknow") {
            // The no-PIN body carries no pinType. The match on "unknow" is exact and
            // case-sensitive, so any other spelling takes the other branch.
            usersRepository.editPinUserProfileNoPin(
                id = id,
                body = EditUserProfileNoPinBody(
                    name = name,
                    pinOld = pinOld,
                    pinNew = pinNew,
                    avatar = avatar
                )
            ).toResult {
                it.toUserProfileEdit()
            }
        } else {
            // Every other pinType value is sent here together with the name, both PINs and the
            // avatar.
            usersRepository.editPinUserProfile(
                id = id,
                body = EditUserProfileBody(
                    name = name,
                    pinOld = pinOld,
                    pinNew = pinNew,
                    avatar = avatar,
                    pinType = pinType
                )
            ).toResult {
                it.toUserProfileEdit()
            }
        }
    }
}
