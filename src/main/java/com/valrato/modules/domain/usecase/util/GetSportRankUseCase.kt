/*
 * Fetches the ranking for a season from UtilsRepository and maps it to a Result holding a list of
 * Rank, running on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.sport.Rank
import com.valrato.modules.domain.model.sport.toRank
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSportRankUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(seasonId: String): Result<List<Rank>> {
        return withContext(dispatcher) {
            // seasonId is forwarded unchanged, and toRank turns the response into the Rank list
            // that the Result carries.
            utilsRepository.getSportRank(seasonId).toResult {
                it.toRank()
            }
        }
    }
}
