/*
 * Loads content for a list of page blocks concurrently and writes each result back into the Block
 * objects themselves. invoke starts one async job for every block whose itemsState is
 * ProcessingUpdateData. It picks the sport, event-trigger or general item use case by block type,
 * then passes the Result to processSport, processEventTrigger or process, which set the block's
 * items, name, state and error flag. For general blocks, checkLoadMoreItem trims the list and may
 * turn its last entry into a "view-all" item. That item is built from the block's redirect and
 * image settings read from SharedPreferences. The Success result wraps the same input list, now
 * updated in place.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.general.convertBlockItemToString
import com.valrato.modules.domain.model.sport.SportGroup
import com.valrato.modules.domain.usecase.event_trigger.GetEventUnFinishedUseCase
import com.valrato.modules.util.fplay.SharedPreferences

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class GetBlockItemsUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val getBlockItemUseCase: GetBlockItemUseCase,
    private val getBlockSportItemUseCase: GetBlockSportItemUseCase,
    private val getBlockEventTriggerUseCase: GetEventUnFinishedUseCase,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Block types that never get a view-all item in checkLoadMoreItem, even when they have a
     * redirect and return a full page.
     */
    private val blocksNoHaveViewAll: List<Block.Type> by lazy {
        listOf(
            Block.Type.Highlight,
            Block.Type.HighlightHorizontal,
            Block.Type.HighlightSport,
        )
    }

    /**
     * Blocks in any state other than ProcessingUpdateData are skipped and left unchanged. Every
     * job returns Unit because its output is written straight into its block.
     */
    suspend operator fun invoke(
        blocks: List<Block>,
        page: Int,
        perPage: Int,
        handleEvent: Int,
        pageType: GetBlockUseCase.PageType = GetBlockUseCase.PageType.Home,
        pageId: String,
    ): com.valrato.modules.domain.model.Result<List<Block>> {
        // Any exception other than cancellation, including one thrown inside a job and rethrown by
        // await, becomes Result.Error.General("Runtime Exception").
        return try {
            withContext(dispatcher) {
                val listDeferred = mutableListOf<Deferred<Unit>>()
                blocks.forEach { block ->
                    if (block.itemsState == Block.State.ProcessingUpdateData) {
                        if (block.type == Block.Type.HorizontalSport) {
                            listDeferred.add(
                                async {
                                    val blockResult = getBlockSportItemUseCase(
                                        block.typeContent,
                                        block.id,
                                        block.convertTypeToString(),
                                        block.customData,
                                        page.toString(),
                                        perPage.toString(),
                                        pageId
                                    )
                                    processSport(blockResult, block)
                                })
                        } else if (block.type == Block.Type.EventTrigger) {
                            listDeferred.add(
                                async {
                                    val blockResult =
                                        getBlockEventTriggerUseCase(block.typeContent)
                                    processEventTrigger(blockResult, block)
                                })
                        } else {
                            // A block with a redirect requests one item more than perPage, for
                            // example 11 instead of 10. When the page comes back full, that extra
                            // slot is the one replaced by the view-all entry.
                            var perPageDefault = perPage
                            if (block.redirect != null) {
                                perPageDefault++
                            }
                            // The result is copied into a val so the async lambda captures a fixed
                            // value instead of the mutable var.
                            val finalPerPage = perPageDefault
                            listDeferred.add(
                                async {
                                    val blockResult = getBlockItemUseCase(
                                        block.typeContent,
                                        block.id,
                                        block.convertTypeToString(),
                                        block.customData,
                                        page.toString(),
                                        finalPerPage,
                                        handleEvent.toString(),
                                        block.needRecommend,
                                        pageType,
                                        pageId
                                    )
                                    process(blockResult, block, finalPerPage)
                                })
                        }
                    }
                }
                // If no block needed loading, an error result is returned instead of Success with
                // an unchanged list.
                if (listDeferred.isEmpty()) {
                    return@withContext com.valrato.modules.domain.model.Result.Error.General(
                        "Empty Data Exception"
                    )
                }
                // Awaiting every job guarantees that all blocks have been updated before Success
                // is returned.
                listDeferred.forEach {
                    it.await()
                }
                return@withContext com.valrato.modules.domain.model.Result.Success(blocks)
            }
        } catch (ex: CancellationException) {
            // Cancellation propagates to the caller.
            throw ex
        } catch (ex: Exception) {
            return com.valrato.modules.domain.model.Result.Error.General("Runtime Exception")
        }
    }

    /**
     * Success marks the block Done with the checked items. UserError marks it Done with no items
     * and haveErrorApi true. Any other result, including null, sets UpdateWhenLoadMore and leaves
     * items as they were.
     */
    private fun process(
        result: com.valrato.modules.domain.model.Result<List<Item>>?,
        block: Block,
        perPage: Int
    ) {
        if (result is com.valrato.modules.domain.model.Result.Success) {
            val items = checkLoadMoreItem(result.data, block, perPage)
            val blockName = items.firstOrNull()?.blockName ?: ""
            // An empty or missing blockName on the first item keeps the block's current name.
            block.name = blockName.ifEmpty { block.name }
            block.itemsState = Block.State.Done
            block.items = items
            // blockItemString is rebuilt from the same list so it stays in step with items.
            block.blockItemString = items.convertBlockItemToString()
            block.haveErrorApi = false
        } else if (result is com.valrato.modules.domain.model.Result.UserError) {
            block.itemsState = Block.State.Done
            block.items = emptyList()
            block.haveErrorApi = true
        } else {
            block.itemsState = Block.State.UpdateWhenLoadMore
        }
    }

    /**
     * Every outcome ends in Done with haveErrorApi false. A failed or null result only clears
     * eventTriggerData, so these blocks never report an API error.
     */
    private fun processEventTrigger(
        result: com.valrato.modules.domain.model.Result<BlockEventTriggerData?>?,
        block: Block
    ) {
        if (result is com.valrato.modules.domain.model.Result.Success) {
            block.itemsState = Block.State.Done
            block.eventTriggerData = result.data
            block.haveErrorApi = false
        } else {
            block.itemsState = Block.State.Done
            block.eventTriggerData = null
            block.haveErrorApi = false
        }
    }

    /**
     * Same state rules as process, but sport groups are stored as returned, with no trimming and
     * no view-all entry.
     */
    private fun processSport(
        result: com.valrato.modules.domain.model.Result<List<SportGroup>>?,
        block: Block
    ) {
        if (result is com.valrato.modules.domain.model.Result.Success) {
            val blockName = result.data.firstOrNull()?.blockName ?: ""
            block.itemsState = Block.State.Done
            block.sportGroups = result.data
            block.name = blockName.ifEmpty { block.name }
            block.haveErrorApi = false
        } else if (result is com.valrato.modules.domain.model.Result.UserError) {
            block.itemsState = Block.State.Done
            block.sportGroups = emptyList()
            block.haveErrorApi = true
        } else {
            block.itemsState = Block.State.UpdateWhenLoadMore
        }
    }

    /**
     * With a positive viewMoreLimit, the list is cut to viewMoreLimit + 1 and that count is the
     * threshold. Otherwise the threshold is the perPage passed in, which already includes any
     * extra slot added for a redirect. For example, viewMoreLimit 5 and 8 returned items gives
     * take(6): size 6 is at least 6, so the sixth item becomes view-all and five real items
     * remain. With no limit, perPage 11 and only 9 items, the list is returned unchanged.
     */
    private fun checkLoadMoreItem(
        itemResults: List<Item>,
        block: Block,
        perPage: Int
    ): List<Item> {
        val redirect = block.redirect
        var items = itemResults
        val viewMoreLimit = redirect?.viewMoreLimit ?: 0

        //limit item
        val limitItem = if (viewMoreLimit > 0) viewMoreLimit + 1 else perPage

        //Limit Item
        val viewMoreLimitState = viewMoreLimit > 0
        if (viewMoreLimitState) {
            items = itemResults.take(limitItem)
        }

        if (items.isNotEmpty()) {
            // The view-all entry replaces the last item rather than being appended, so the list
            // length stays at the threshold.
            if (items.size >= limitItem) {
                if (block.type !in blocksNoHaveViewAll) {
                    // Without a redirect there is no target to play, so no view-all item is
                    // created.
                    redirect?.let { redirect ->
                        val listItemMutable = items.toMutableList()
                        // The view-all item points to the redirect's type and id. It inherits
                        // hasLongClickFeature from the first item, or false when that flag is
                        // null.
                        listItemMutable[items.size - 1] = Item(
                            id = "view-all",
                            type = redirect.type,
                            idToPlay = redirect.id,
                            horizontalImage = sharedPreferences.configImageShowAllHorizontal(),
                            verticalImage = sharedPreferences.configImageShowAllVertical(),
                            horizontalTitleImage = sharedPreferences.configImageShowAllHorizontalMedium(),
                            verticalTitleImage = sharedPreferences.configImageShowAllVerticalMedium(),
                            squareImage = sharedPreferences.configImageShowAllSquare(),
                            blockName = block.name,
                            blockId = block.id,
                            hasLongClickFeature = items.firstOrNull()?.hasLongClickFeature ?: false,
                        )
                        items = listItemMutable
                    }
                }
            }
        }
        return items
    }

}
