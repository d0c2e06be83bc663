/*
 * Logs a user in to the game play-or-share service by name through the repository and maps the
 * reply to the GamePlayOrShareLogin domain model.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareLogin
import com.valrato.modules.domain.model.gameplayorshare.toLoginDomain
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GamePlayOrShareLoginUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    /**
     * The user name is forwarded unchanged, even if empty; no validation happens here.
     */
    suspend operator fun invoke(userName: String): Result<GamePlayOrShareLogin> {
        return gamePlayOrShareRepository.gamePlayOrShareLogin(userName = userName).toResult {
            // The block's receiver is the repository data, so toLoginDomain is called on it
            // without naming it.
            toLoginDomain()
        }
    }
}
