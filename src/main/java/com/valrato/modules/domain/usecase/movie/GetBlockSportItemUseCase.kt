/*
 * Fetches a page of sport-block items from the movies repository and turns the response into a
 * Result holding a list of SportGroup. The repository call and its mapping both run on the
 * injected dispatcher, and the conversion is given the live-icon setting from shared preferences.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.model.sport.toSportScheduleOrResult
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetBlockSportItemUseCase @Inject constructor(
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
            // All seven string arguments are passed through unchanged and in the same order, so
            // the parameter order here must match the repository method.
            return@withContext moviesRepository.getBlockSportItem(
                type,
                blockId,
                blockType,
                customData,
                pageIndex,
                pageSize,
                pageId
            )
                .toResult {
                    // The preference is read only when toResult invokes this lambda, not when the
                    // use case is constructed.
                    it.toSportScheduleOrResult(
                        iconImageLive = sharedPreferences.configIconLive()
                    )
                }
        }
    }
}
