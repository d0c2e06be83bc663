/*
 * Receives each DeleteItemState from the fragment's delete-item flow. When the state carries a
 * non-empty block list, it hands that list to the fragment's block adapter; null or empty states
 * are only logged.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class DeleteItemCollector(private val fragment: BlockFragment)
    : FlowCollector<DeleteItemHandler.DeleteItemState?> {
    override suspend fun emit(value: DeleteItemHandler.DeleteItemState?) {
        onDeleteItemState(value)
    }

    private suspend fun onDeleteItemState(value: DeleteItemHandler.DeleteItemState?) {
        Logger.debug("DeleteItemHandler -> Collect -> Size: " + value?.blocks()?.size)
        value?.blocks()?.takeIf { it.isNotEmpty() }?.let {
            fragment.blockAdapter.refresh(value?.blocks())
        }
    }
}
