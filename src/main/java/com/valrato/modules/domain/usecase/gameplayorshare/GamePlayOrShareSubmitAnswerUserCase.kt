/*
 * Submits one answer for a game round through the repository and maps the reply to the
 * GamePlayOrShareUserAnswer domain model. All six values are strings, forwarded by name, unchanged
 * and unchecked.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareUserAnswer
import com.valrato.modules.domain.model.gameplayorshare.toUserAnswerDomain
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GamePlayOrShareSubmitAnswerUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {

    suspend operator fun invoke(
        roundId: String,
        typeId: String,
        answerId: String,
        detail: String,
        value: String,
        status: String
    ): Result<GamePlayOrShareUserAnswer> {
        // Named arguments keep the six same-typed strings from being swapped if either signature
        // reorders them.
        return gamePlayOrShareRepository.gamePlayOrShareSubmitAnswer(
            roundId = roundId,
            typeId = typeId,
            answerId = answerId,
            detail = detail,
            value = value,
            status = status
        ).toResult {
            toUserAnswerDomain()
        }
    }
}
