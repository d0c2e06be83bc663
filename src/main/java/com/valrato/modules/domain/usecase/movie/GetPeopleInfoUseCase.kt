/*
 * Loads a person's info on the injected dispatcher. When that succeeds and the info has blocks, it
 * fills those blocks with items from GetBlocksVodDetailUseCase, sized by configAmountItemPerPage.
 * The blocks are changed in place, so the Result returned is the same object the first mapping
 * produced.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.PeopleInfo
import com.valrato.modules.domain.model.movie.toData
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPeopleInfoUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val getBlocksVodDetailUseCase: GetBlocksVodDetailUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(id: String): Result<PeopleInfo> {
        return withContext(dispatcher) {
            val responseHomepage = moviesRepository.getPeopleInfo(id)
            val result = responseHomepage.toResult { data ->
                data.toData()
            }
            if (result is Result.Success) {
                if (result.data.blocks.isNotEmpty()) {
                    val currentBlocks = result.data.blocks
                    val amountItem = sharedPreferences.configAmountItemPerPage()
                    // A failed block load is ignored: the person's info is still returned, with
                    // its blocks left as mapped.
                    val responseBlocks = getBlocksVodDetailUseCase(currentBlocks, 1, amountItem, 0)
                    if (responseBlocks is Result.Success) {
                        // Put the loaded items into the matching block, tagged with that block's name
                        responseBlocks.data.forEach { item ->
                            val index = currentBlocks.indexOfFirst { it.uniqueId == item.uniqueId }
                            // indexOfFirst gives -1 when no block shares the loaded uniqueId, so
                            // that loaded entry is dropped; with duplicate ids only the first
                            // block is filled.
                            if (index in currentBlocks.indices) {
                                // Replaces the block's items rather than appending to them.
                                currentBlocks[index].items = item.items.map { it.copy(blockName = item.name) }
                            }
                        }
                    }
                }
            }
            result
        }
    }
}
