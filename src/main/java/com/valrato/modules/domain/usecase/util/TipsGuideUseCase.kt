/*
 * Fetches tips-guide information from the utilities repository, taking no arguments, and maps the
 * reply to TipsGuide on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.TipsGuide
import com.valrato.modules.domain.model.util.toTipsGuideData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TipsGuideUseCase @Inject constructor (
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Result<TipsGuide> {
        return withContext(dispatcher) {
            // The toTipsGuideData mapping runs inside the same dispatcher switch as the fetch, so
            // neither step runs on the caller's context.
            utilsRepository.getTipsGuideInfo().toResult {
                toTipsGuideData()
            }
        }
    }

}
