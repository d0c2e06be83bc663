/*
 * Fetches the general config from the utils repository and maps the response to the domain Config
 * through toResult. It takes no arguments and is called directly on the injected instance.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.playos.Config
import com.valrato.modules.domain.model.playos.toConfig
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetConfigUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
) {
    suspend operator fun invoke(): Result<Config> =
        utilsRepository.getConfig().toResult {
            it.toConfig()
        }
}
