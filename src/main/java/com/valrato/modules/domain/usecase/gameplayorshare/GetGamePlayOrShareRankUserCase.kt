/*
 * Fetches the player ranking from GamePlayOrShareRepository and returns it as a Result of
 * GamePlayOrShareRank, with the toRankDomain mapper passed through toResult.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRank
import com.valrato.modules.domain.model.gameplayorshare.toRankDomain
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetGamePlayOrShareRankUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    /**
     * Operator invoke lets callers write useCase() inside a coroutine, and the body is a single
     * expression, so no extra work runs before or after the repository call.
     */
    suspend operator fun invoke(): Result<GamePlayOrShareRank> =
        gamePlayOrShareRepository
            .gamePlayOrShareRank()
            .toResult {
                toRankDomain()
            }
}
