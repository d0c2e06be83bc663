/*
 * Fetches the items that follow a playlist entry and maps them into Item values tagged
 * "next_playlist", handing SharedPreferences to the mapping.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.playos.toItem
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject

class GetNextPlaylistItemsUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(id: String, limit: Int): Result<List<Item>> {
        // Same repository call as GetNextVideoItemsUseCase, but the id fills the slot where that
        // class passes structureId, and the final argument is 1 rather than 0.
        val responseHomepage = moviesRepository.getNextVideoItems("", id, limit, 1)
        return responseHomepage.toResult { data ->
            data.toItem(sharedPreferences, "next_playlist")
        }
    }
}
