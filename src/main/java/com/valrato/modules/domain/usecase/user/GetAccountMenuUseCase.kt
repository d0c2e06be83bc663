/*
 * Loads the account menu from UsersRepository and converts the response into a list of AccountMenu
 * items, handing the injected SharedPreferences and Platform to that conversion.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.toDomain
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import javax.inject.Inject

class GetAccountMenuUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform
) {
    suspend operator fun invoke(): Result<List<AccountMenu>> {
        return usersRepository.getAccountMenu().toResult { toDomain(sharedPreferences, platform) }
    }
}
