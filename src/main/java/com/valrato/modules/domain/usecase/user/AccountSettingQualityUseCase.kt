package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.AccountSettingQuality
import com.valrato.modules.domain.model.user.toDomain
import javax.inject.Inject

class AccountSettingQualityUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke()
    : Result<AccountSettingQuality> {
        // The quality settings are derived from the profile-list reply; no other request is made.
        val result = usersRepository.getListProfile()
        return result.toResult { it.toDomain() }
    }
}
