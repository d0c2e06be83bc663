/*
 * Fetches the videos that follow a content id within a structure and maps them into Item values
 * tagged "next_videos", with SharedPreferences handed to toItem. The limit is passed straight
 * through, and the call runs on the caller's coroutine context.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.playos.toItem
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject

class GetNextVideoItemsUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(contentId: String, structureId: String, limit: Int): Result<List<Item>> {
        // The final argument 0 is the only other difference from GetNextPlaylistItemsUseCase,
        // which passes 1.
        val responseHomepage = moviesRepository.getNextVideoItems(contentId, structureId, limit, 0)
        return responseHomepage.toResult { data ->
            data.toItem(sharedPreferences, "next_videos")
        }
    }
}
