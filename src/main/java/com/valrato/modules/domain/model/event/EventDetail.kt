/*
 * Holds event content, a related block and a block list; the time setters write to the content and
 * to the first block's data.
 */
package com.valrato.modules.domain.model.event

import com.valrato.modules.domain.model.general.Block

data class EventDetail(
    val blockContent: ContentEvent = ContentEvent(),
    val blockEventRelated: BlockRelated? = BlockRelated(),
    val block: List<Block> = listOf()
) {
    fun updateStartTime(startTime: Long) {
        blockContent.startTime = startTime
        block.getOrNull(0)?.let {
            // If the list is empty or block 0 holds other data, only blockContent changes.
            val item = it.convertData as? ContentEvent
            item?.apply {
                this.startTime = startTime
            }
        }
    }

    fun updateEndTime(endTime: Long) {
        blockContent.endTime = endTime
        block.getOrNull(0)?.let {
            val item = it.convertData as? ContentEvent
            item?.apply {
                this.endTime = endTime
            }
        }
    }
}
