/*
 * Fetches rank groups for a season from UtilsRepository and maps them to a Result holding a list
 * of Rank, running on the injected dispatcher.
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

class GetSportRankGroupUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(seasonId: String): Result<List<Rank>> {
        return withContext(dispatcher) {
            // Uses the same toRank mapping as GetSportRankUseCase; only the repository endpoint,
            // getSportRankGroup, differs.
            utilsRepository.getSportRankGroup(seasonId).toResult {
                it.toRank()
            }
        }
    }
}
