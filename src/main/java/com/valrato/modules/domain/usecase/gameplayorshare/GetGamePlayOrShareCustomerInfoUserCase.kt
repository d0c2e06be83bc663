/*
 * Fetches customer info for the game play-or-share feature through the repository and maps it to
 * the GamePlayOrShareCustomerInfo domain model.
 */
package com.valrato.modules.domain.usecase.gameplayorshare

import com.valrato.modules.data.repository.GamePlayOrShareRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.gameplayorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.domain.model.gameplayorshare.toCustomerInfoDomain
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetGamePlayOrShareCustomerInfoUserCase @Inject constructor(
    private val gamePlayOrShareRepository: GamePlayOrShareRepository
) {
    suspend operator fun invoke(): Result<GamePlayOrShareCustomerInfo> {
        // The repository is called with no arguments, so the customer is chosen there rather than
        // by the caller.
        val customerInfoData = gamePlayOrShareRepository.gamePlayOrShareCustomerInfo()
        return customerInfoData.toResult {
            toCustomerInfoDomain()
        }
    }
}
