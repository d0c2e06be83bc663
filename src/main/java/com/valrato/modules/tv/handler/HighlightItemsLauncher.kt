/*
 * Sends highlight-item tracking for blocks on the default dispatcher, skipping blocks without
 * items, blocks whose needRecommend is "0", and blocks whose item string equals what the tracking
 * proxy returns as cached for that id.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Block
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BlockFragment.highlightItems(data: List<Block>) {
    withContext(Dispatchers.Default) {
        try {
            data.forEach { block ->
                if (block.items.isNotEmpty() && block.needRecommend != "0") {
                    val cachedItems = blockTrackingProxy.cacheHighlightItemById(block.id)
                    if (cachedItems != block.blockItemString) {
                        blockTrackingProxy.postBlockHighlightItemData(
                            data = block.blockItemString,
                            blockName = block.name,
                            blockId = block.id
                        )
                        blockTrackingProxy.pushValueHighlightItem(
                            blockId = block.id,
                            data = block.blockItemString
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception ends the loop for the remaining blocks and is only printed, so the
            // call still returns normally.
            println(e)
        }
    }
}
