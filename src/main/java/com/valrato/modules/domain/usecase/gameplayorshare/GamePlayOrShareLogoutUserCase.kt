/*
 * Logs out through the repository and maps the reply to the GamePlayOrShareLogout domain model.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareLogout
import com.valrato.modules.domain.model.gameplayorshare.toLogoutDomain
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GamePlayOrShareLogoutUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    /**
     * Takes no parameters, so which user is logged out is left to the repository.
     */
    suspend operator fun invoke(): Result<GamePlayOrShareLogout> {
        return gamePlayOrShareRepository.gamePlayOrShareLogOut().toResult {
            toLogoutDomain()
        }
    }
}
