/*
 * Collects the fragment's delete-item flow into a new DeleteItemCollector, suspending while
 * collection runs.
 */
package com.valrato.modules.tv.handler

class DeleteItemFlowJob(private val fragment: BlockFragment) {
    suspend fun collectDeleteItems() {
        fragment.deleteItemHandler.deleteItemFlow.collect(DeleteItemCollector(fragment))
    }
}
