/*
 * Fetches items for every block marked UpdateWhenLoadMore at the same time, choosing the source
 * from the block's id. The fetched items are written straight into the Block objects that the
 * caller passed in. The whole batch runs on the injected dispatcher and must finish within two
 * seconds.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.RuntimeException
import com.valrato.modules.domain.model.TimeOutException
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class GetHighlightItemsUseCase @Inject constructor(
    private val getHistoryUseCase: GetHistoryUseCase,
    private val getFollowUseCase: GetFollowUseCase,
    private val getHighlightItemUseCase: GetHighlightItemUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        pairs: List<Pair<Int, Block>>,
        structureId: String,
        page: Int,
        perPage: Int
    ): Result<List<Pair<Int, Block>>> = withContext(dispatcher) {
        // After 2,000 ms the fetches are cancelled and null falls through to the elvis, which
        // throws TimeOutException.
        withTimeoutOrNull(2_000) {
            try {
                // Copies the list but not the blocks, so indexes from pairs still match here and
                // the caller's Block objects are updated as well.
                val results = pairs.toMutableList()
                val asyncBlock = mutableListOf<Deferred<Unit>>()
                pairs.forEachIndexed { index, block ->
                    if (block.second.itemsState == Block.State.UpdateWhenLoadMore) {
                        val id = block.second.id
                        // History is fetched without any page arguments.
                        if (id == "HistoryId") {
                            asyncBlock.add(
                                async {
                                    process(getHistoryUseCase.invoke(), results, index)
                                }
                            )
                        } else if (id == "FollowId") {
                            asyncBlock.add(
                                async {
                                    // Follow pages are zero-based, so page 2 with perPage 20 asks
                                    // for page 1 of 20 items.
                                    process(getFollowUseCase.invoke("vod", page - 1, perPage), results, index)
                                }
                            )
                        } else {
                            asyncBlock.add(
                                async {
                                    process(getHighlightItemUseCase.invoke(id, page, perPage), results, index)
                                }
                            )
                        }
                    }

                }
                // Every fetch must finish before success is returned, so no block is still being
                // written when results goes out.
                asyncBlock.forEach { it.await() }
                Result.Success(results)
            } catch (ex: CancellationException) {
                // Rethrown as is so that a timeout still yields null instead of becoming
                // RuntimeException.
                throw ex
            } catch (ex: Exception) {
                throw RuntimeException()
            }
        } ?: throw TimeOutException()
    }

    /**
     * Only a Success with non-empty data marks the block Done, stores the items and clears
     * haveErrorApi; errors and empty lists leave the block unchanged.
     */
    private fun process(result: Result<List<Item>>, blocks: MutableList<Pair<Int, Block>>, index: Int) {
        when (result) {
            is Result.Success -> {
                if (result.data?.isNotEmpty() == true) {
                    blocks[index].second.let {
                        it.itemsState = Block.State.Done
                        it.items = result.data
                        it.haveErrorApi = false
                    }
                }
            }
        }
    }
}
