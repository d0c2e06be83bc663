/*
 * Fetches the app version from the repository as an injectable, callable use case and maps the
 * reply with toAppVersion inside a Result.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.AppVersion
import com.valrato.modules.domain.model.util.toAppVersion
import javax.inject.Inject

class GetAppVersionUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository
) {
    /**
     * Takes no input and adds no dispatcher switch of its own, unlike GameInfoUseCase.
     */
    suspend operator fun invoke(): Result<AppVersion> =
        utilsRepository
            .getAppVersion()
            .toResult { it.toAppVersion() }
}
