/*
 * Wraps the repository's pingPlayHbo calls so callers get a domain Result of PingHbo. Each
 * overload forwards its arguments and maps the reply through toResult and toPingHbo.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.PingHbo
import com.valrato.modules.domain.model.util.toPingHbo
import javax.inject.Inject

class PingPlayHboUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    suspend operator fun invoke(id: String): Result<PingHbo> {
        utilsRepository.pingPlayHbo(id).let { result ->
            return result.toResult { it.toPingHbo() }
        }
    }

    /**
     * Same mapping as the one-argument form, but the session is also passed to the repository.
     */
    suspend operator fun invoke(id: String, session: String): Result<PingHbo> {
        utilsRepository.pingPlayHbo(id, session).let { result ->
            return result.toResult { it.toPingHbo() }
        }
    }
}
