/*
 * Loads the game tutorial from the repository and returns it as a Result of
 * GamePlayOrShareRulesAndTutorial. The repository call is the only difference from
 * GetGamePlayOrShareRulesUserCase.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRulesAndTutorial
import com.valrato.modules.domain.model.gameplayorshare.toRulesAndTutorialDomain
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetGamePlayOrShareTutorialUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    suspend operator fun invoke(): Result<GamePlayOrShareRulesAndTutorial> =
        gamePlayOrShareRepository
            .gamePlayOrShareTutorial()
            .toResult {
                // Shares toRulesAndTutorialDomain with the rules use case, so tutorial and rules
                // data must fit the same domain shape.
                toRulesAndTutorialDomain()
            }
}
