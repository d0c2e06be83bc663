/*
 * Loads the items of every block on a VOD detail page at the same time and writes each outcome
 * back into that Block object in place. invoke starts one async job per block on the injected
 * dispatcher. Each job calls getBlockItemUseCase with a 3000 ms timeout, and then process or
 * processError sets the block's name, items, itemsState, blockItemString and haveErrorApi. When a
 * block has a redirect and its page comes back full, the last item is swapped for a view-all item
 * built from the redirect and from image settings in sharedPreferences.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.general.convertBlockItemToString
import com.valrato.modules.util.fplay.SharedPreferences

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class GetBlocksVodDetailUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val getBlockItemUseCase: GetBlockItemUseCase,
    private val dispatcher: CoroutineDispatcher,
) {
    private val blocksWithoutViewAll by lazy {
        listOf(
            Block.Type.Highlight,
            Block.Type.HighlightHorizontal,
            Block.Type.HighlightSport,
        )
    }

    private fun checkLoadMoreItem(
        listItem: List<Item>,
        block: Block,
        perPage: Int,
    ): List<Item> {
        // perPage here is the realPerPage from processBlockWithTimeout. Example: perPage 10 with a
        // redirect asks for 11 items; if 11 come back, the eleventh becomes the view-all tile,
        // leaving 10 real items. If only 7 come back, the list is returned unchanged.
        return if (listItem.isEmpty() || listItem.size < perPage
            || block.type in this.blocksWithoutViewAll || block.redirect == null
        ) {
            listItem
        } else {
            val newList = listItem.toMutableList()
            newList[newList.lastIndex] = createViewAllItem(block)
            newList
        }
    }

    private fun createViewAllItem(block: Block): Item {
        // The fallback to "" cannot be reached from checkLoadMoreItem, because it only calls this
        // when redirect is non-null.
        return Item(
            id = "view-all",
            idToPlay = block.redirect?.id ?: "",
            type = block.redirect?.type ?: "",
            blockName = block.name,
            blockId = block.id,
            horizontalImage = sharedPreferences.configImageShowAllHorizontal(),
            horizontalTitleImage = sharedPreferences.configImageShowAllHorizontalMedium(),
            verticalImage = sharedPreferences.configImageShowAllVertical(),
            verticalTitleImage = sharedPreferences.configImageShowAllVerticalMedium(),
            squareImage = sharedPreferences.configImageShowAllSquare(),
        )
    }

    private fun process(
        res: Result<List<Item>>,
        block: Block,
        perPage: Int,
    ) {
        when (res) {
            is Result.Success -> {
                val listItems = checkLoadMoreItem(res.data, block, perPage)
                block.apply {
                    // The block keeps its current name when the list is empty or the first item's
                    // blockName is null or empty.
                    name = listItems.firstOrNull()?.blockName.orEmpty().let {
                        if (it.isNotEmpty()) it else name
                    }
                    itemsState = Block.State.Done
                    items = listItems
                    // Blocks whose needRecommend is "0" get an empty blockItemString.
                    blockItemString = if (needRecommend != "0") listItems.convertBlockItemToString() else ""
                    haveErrorApi = false
                }
            }

            is Result.UserError -> {
                // A user error ends loading with an empty list, the same outcome as processError.
                block.apply {
                    itemsState = Block.State.Done
                    items = listOf()
                    haveErrorApi = true
                }
            }

            else -> {
                // Any other non-success result leaves the block in UpdateWhenLoadMore rather than
                // Done, and its existing items are kept.
                block.itemsState = Block.State.UpdateWhenLoadMore
                block.haveErrorApi = true
            }
        }
    }

    private suspend fun processBlockWithTimeout(
        block: Block,
        page: Int,
        perPage: Int,
        handleEvent: Int,
        type: GetBlockUseCase.PageType,
    ) {
        // One extra item is requested so it can be replaced by the view-all item
        val realPerPage = perPage + if (block.redirect != null) 1 else 0
        // TimeoutCancellationException is a subclass of CancellationException, so it must be
        // caught first. Otherwise a slow block would be rethrown and cancel the whole invoke call
        // instead of being marked as failed.
        try {
            val res = withContext(dispatcher) {
                withTimeout(3000) {
                    getBlockItemUseCase(
                        type = block.typeContent,
                        blockId = block.id,
                        blockType = block.convertTypeToString(),
                        customData = block.customData,
                        pageIndex = page.toString(),
                        pageSize = realPerPage,
                        handleEvent = handleEvent.toString(),
                        needRecommend = block.needRecommend,
                        pageType = type,
                        "",
                    )
                }
            }
            process(res, block, realPerPage)
        } catch (e: TimeoutCancellationException) {
            processError(block, "$e")
        } catch (e: CancellationException) {
            // Real cancellation is rethrown so that the caller's cancellation still stops this
            // coroutine.
            throw e
        } catch (e: Exception) {
            processError(block, "$e")
        }
    }

    private fun processError(block: Block, err: String) {
        println("processBlockWithTimeout -> block $block -> $err")
        block.apply {
            itemsState = Block.State.Done
            items = listOf()
            haveErrorApi = true
        }
    }

    suspend operator fun invoke(
        blocks: List<Block>,
        page: Int,
        perPage: Int,
        handleEvent: Int,
        type: GetBlockUseCase.PageType = GetBlockUseCase.PageType.Home,
    ): Result<List<Block>> {
        return try {
            withContext(dispatcher) {
                if (blocks.isEmpty()) {
                    // An empty list is reported as an error, not as an empty success.
                    return@withContext Result.Error.General("Empty Data Exception")
                }
                // Each job handles its own errors, so one failing block does not cancel its
                // siblings. Waiting for every job means Success is only returned after each block
                // has been updated.
                blocks.map {
                    async {
                        processBlockWithTimeout(it, page, perPage, handleEvent, type)
                    }
                }.forEach { it.await() }
                Result.Success(blocks)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only exceptions that escape the per-block handling reach this point, and they become
            // a General error that carries the exception message.
            Result.Error.General("Runtime Exception: ${e.message}")
        }
    }
}
