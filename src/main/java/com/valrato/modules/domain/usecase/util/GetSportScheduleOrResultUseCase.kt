/*
 * Fetches the sport schedule and results for one season from the utils repository and maps the
 * response into a Result of domain items. Both the fetch and the mapping run on the injected
 * dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.sport.SportScheduleOrResult
import com.valrato.modules.domain.model.sport.toSportScheduleOrResult
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSportScheduleOrResultUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(seasonId: String): Result<List<SportScheduleOrResult>> {
        return withContext(ioDispatcher) {
            utilsRepository.getSportScheduleAndResult(seasonId).toResult {
                // The live-icon setting is read from preferences each time the response is mapped,
                // so every call uses the value stored at that moment.
                toSportScheduleOrResult(sharedPreferences.configIconLive())
            }
        }
    }
}
