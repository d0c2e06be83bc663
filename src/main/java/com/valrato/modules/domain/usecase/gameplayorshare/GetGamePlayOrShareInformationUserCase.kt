/*
 * Fetches the game play-or-share information from the repository and returns it as a domain
 * Result, using toResult with toGameInformationEntity to build the GamePlayOrShareInfo model.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareInfo
import com.valrato.modules.domain.model.gameplayorshare.toGameInformationEntity
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetGamePlayOrShareInformationUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    /**
     * As an operator invoke, callers run the instance like a function, useCase(), and it must be
     * called from a coroutine because the repository call suspends.
     */
    suspend operator fun invoke(): Result<GamePlayOrShareInfo> =
        gamePlayOrShareRepository
            .gamePlayOrShareInformation()
            .toResult {
                toGameInformationEntity()
            }
}
