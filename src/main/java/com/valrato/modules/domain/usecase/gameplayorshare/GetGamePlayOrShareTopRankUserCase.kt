/*
 * Requests the top ranking from the repository and returns it as a Result of
 * GamePlayOrShareTopRank, using toTopRankDomain inside toResult.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareTopRank
import com.valrato.modules.domain.model.gameplayorshare.toTopRankDomain
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetGamePlayOrShareTopRankUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    /**
     * Suspending operator invoke, called as useCase() from a coroutine, with the result taken
     * directly from the repository call and the mapper, with no extra checks.
     */
    suspend operator fun invoke(): Result<GamePlayOrShareTopRank> =
        gamePlayOrShareRepository
            .gamePlayOrShareTopRank()
            .toResult {
                toTopRankDomain()
            }
}
