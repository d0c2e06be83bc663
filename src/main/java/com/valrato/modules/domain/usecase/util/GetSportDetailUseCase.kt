/*
 * Loads one page of a sport block from MoviesRepository and maps it into a Result holding a list
 * of SportGroup, running on the injected dispatcher. It also reads the live-icon setting from
 * SharedPreferences and passes it to the mapper.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.toSportScheduleOrResult
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSportDetailUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(
        type: String,
        blockId: String,
        blockType: String,
        customData: String,
        pageIndex: String,
        pageSize: String,
        pageId: String
    ): Result<List<SportGroup>> {
        return withContext(dispatcher) {
            // Every argument is passed by name and unchanged, including pageIndex and pageSize,
            // which stay Strings rather than numbers.
            moviesRepository.getBlockSportItem(
                type = type,
                blockId = blockId,
                blockType = blockType,
                customData = customData,
                pageIndex = pageIndex,
                pageSize = pageSize,
                pageId = pageId
            ).toResult {
                // isFull is always true here. configIconLive is read only when toResult runs this
                // lambda, not when invoke is entered.
                it.toSportScheduleOrResult(isFull = true, iconImageLive = sharedPreferences.configIconLive())
            }
        }
    }
}
