/*
 * Fills in highlight blocks that are marked to load more items, fetching each one's items
 * concurrently on the injected dispatcher and writing successful, non-empty results back into the
 * blocks. invoke starts one async task per pending block, and each task hands its result to
 * process along with its own list index. The whole batch is bounded by a two-second timeout, which
 * surfaces as TimeOutException.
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

class GetVodHighlightItemsUseCase @Inject constructor(
    val getVodHighlightItemUseCase: GetVodHighlightItemUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        blocks: List<Pair<Int, Block>>,
        page: Int,
        perPage: Int
    ): Result<List<Pair<Int, Block>>> = withContext(dispatcher) {
        // Loads every block waiting for more items in parallel, giving up after 2 seconds
        withTimeoutOrNull(2000L) {
            try {
                // A shallow copy. Positions match the input, so each task's index addresses its
                // own slot, and the Block objects are the same instances as in the input, so
                // updates show there too.
                val blocksLoadMore = blocks.toMutableList()
                val taskList = ArrayList<Deferred<Unit>>()
                for (index in blocks.indices) {
                    val block = blocks[index].second
                    if (block.itemsState == Block.State.UpdateWhenLoadMore) {
                        taskList.add(async {
                            process(getVodHighlightItemUseCase(block.id, page, perPage), blocksLoadMore, index)
                        })
                    }
                }
                taskList.forEach { task ->
                    task.await()
                }
                Result.Success(blocksLoadMore)
            } catch (e: CancellationException) {
                // Rethrown so that the timeout's own cancellation reaches withTimeoutOrNull, which
                // then yields null, instead of being turned into a RuntimeException.
                throw e
            } catch (e: Exception) {
                throw RuntimeException()
            }
        } ?: throw TimeOutException()
    }

    private fun process(
        result: Result<List<Item>>,
        blocks: MutableList<Pair<Int, Block>>,
        index: Int
    ) {
        when (result) {
            is Result.Success -> {
                // A failed or empty result leaves the block untouched, still in
                // UpdateWhenLoadMore.
                if (!result.data.isNullOrEmpty()) {
                    blocks[index].second.itemsState = Block.State.Done
                    blocks[index].second.items = result.data
                    blocks[index].second.haveErrorApi = false
                }
            }

            else -> {}
        }
    }
}
