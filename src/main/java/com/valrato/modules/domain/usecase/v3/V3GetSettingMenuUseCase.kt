/*
 * Fetches the settings menu from the users repository and maps the response into a V3SettingMenu
 * result, switching to an injected dispatcher for the call.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.domain.model.v3.toV3SettingMenu
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3GetSettingMenuUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<V3SettingMenu> =
        withContext(dispatcher) {
            // Only the domain mapping is given here; toResult decides how the repository response
            // becomes a Result.
            return@withContext usersRepository.v3GetSettingMenu().toResult {
                toV3SettingMenu()
            }
        }
}
