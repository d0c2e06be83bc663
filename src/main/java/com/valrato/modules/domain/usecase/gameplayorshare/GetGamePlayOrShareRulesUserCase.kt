/*
 * Loads the game rules from the repository and returns them as a Result of
 * GamePlayOrShareRulesAndTutorial, the same type the tutorial use case produces.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareRulesAndTutorial
import com.valrato.modules.domain.model.gameplayorshare.toRulesAndTutorialDomain
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetGamePlayOrShareRulesUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    suspend operator fun invoke(): Result<GamePlayOrShareRulesAndTutorial> =
        gamePlayOrShareRepository
            .gamePlayOrShareRules()
            .toResult {
                // Rules use the same toRulesAndTutorialDomain mapper as the tutorial, so a change
                // to that mapper changes both use cases.
                toRulesAndTutorialDomain()
            }
}
