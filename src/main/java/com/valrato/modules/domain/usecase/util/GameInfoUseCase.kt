/*
 * Fetches game info for a key from the repository and maps the reply to the domain GameInfo inside
 * a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.GameInfo
import com.valrato.modules.domain.model.util.toDomain
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GameInfoUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(key: String): Result<GameInfo> =
        withContext(dispatcher) {
            utilsRepository
                .getGameInfo(key)
                .toResult { it.toDomain() }
        }
}
