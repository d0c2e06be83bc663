/*
 * Fetches the channel quality configuration from the utils repository and maps the response to a
 * ConfigQualityChannel through toResult. Callers run it by calling the injected instance like a
 * function.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.ConfigQualityChannel
import com.valrato.modules.domain.model.util.toConfigQualityChannel
import javax.inject.Inject

class GetConfigQualityChannel @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(): Result<ConfigQualityChannel> =
        utilsRepository.getConfigQualityChannel().toResult {
            it.toConfigQualityChannel()
        }
}
