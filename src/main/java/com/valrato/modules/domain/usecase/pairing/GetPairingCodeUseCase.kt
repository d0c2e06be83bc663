/*
 * Fetches a pairing code from the repository and maps the response into a PairingCode domain
 * model.
 */
package com.valrato.modules.domain.usecase.pairing

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.pairing.PairingCode
import com.valrato.modules.domain.model.pairing.toPairingCode
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetPairingCodeUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    /**
     * isRetry is passed straight through. There is no dispatcher switch here, so the call runs in
     * the caller's coroutine context.
     */
    suspend operator fun invoke(isRetry: Boolean): Result<PairingCode> =
        utilsRepository.getPairingCode(isRetry).toResult {
            it.toPairingCode()
        }
}
