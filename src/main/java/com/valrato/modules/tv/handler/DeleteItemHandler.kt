/*
 * Removes one pending item from a list of content blocks and publishes the outcome through a state
 * flow. The pending item lives in the shared companion fields: updateDeleteItem sets it, and
 * checkDeleteItem reads it once and then clears it. checkDeleteItem runs on the IO dispatcher
 * under a mutex, so two overlapping checks cannot edit the blocks at the same time. onStop clears
 * the published state so that old results are not kept once the owner stops.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DeleteItemHandler : DefaultLifecycleObserver {

    /**
     * Holds the blocks after a successful removal; the flow carries null when nothing was removed
     * or after onStop.
     */
    data class DeleteItemState(
        private val _blocks: List<Block>? = null
    ) {
        fun blocks(): List<Block>? = _blocks
    }

    private val mutex = Mutex()

    private val mutableStateFlowLazy = lazy { MutableStateFlow<DeleteItemState?>(null) }
    private val mutableStateFlow get() = mutableStateFlowLazy.value

    private val stateFlowLazy = lazy { mutableStateFlow.asStateFlow() }
    private val stateFlow get() = stateFlowLazy.value

    val deleteItemFlow: StateFlow<DeleteItemState?> get() = stateFlow

    companion object {
        const val TAG = "DeleteItemHandler"

        /**
         * These companion fields are shared by every handler instance, so one pending deletion is
         * used up by whichever check runs first.
         */
        var deleteItemId: String? = null
        var deleteItemName: String? = null
        var isDeleteItemVodType: Boolean = false
        var isDeleteItemHighLightType: Boolean = false

        // Matches by play id for VOD, by highlight id for highlights, otherwise by play id and trimmed title.
        private fun Item.matchesDeleteItem(): Boolean {
            // The when order matters: if both flags are true, the VOD rule wins and the highlight
            // rule is never tried.
            return when {
                isDeleteItemVodType -> this.idToPlay == deleteItemId
                isDeleteItemHighLightType -> this.highlightId == deleteItemId
                // For example, the name " Foo" matches the title "Foo " because both sides are
                // trimmed before they are compared.
                this.idToPlay == deleteItemId && this.titleVie.trim()
                    .equals(deleteItemName?.trim()) -> true

                else -> false
            }
        }

        fun reset() {
            deleteItemId = null
            deleteItemName = null
            isDeleteItemVodType = false
            isDeleteItemHighLightType = false
        }

        /**
         * Replaces all four fields at once, so any argument left out goes back to its default
         * rather than keeping its earlier value.
         */
        fun updateDeleteItem(
            vodType: Boolean = false,
            id: String? = null,
            name: String? = null,
            highLightType: Boolean = false
        ) {
            isDeleteItemVodType = vodType
            deleteItemId = id
            deleteItemName = name
            isDeleteItemHighLightType = highLightType
        }
    }

    suspend fun checkDeleteItem(
        scope: CoroutineScope?,
        blocks: List<Block>
    ) {
        // A null or empty id means nothing is pending, so the blocks are left untouched and
        // nothing is published.
        if (deleteItemId.isNullOrEmpty()) {
            return
        }
        try {
            // If the scope is null, nothing is launched and the pending fields stay set for a
            // later call.
            scope?.launch(Dispatchers.IO) {
                mutex.withLock {
                    var isDeleteItem = false
                    blocks.forEach { block ->
                        if (block.items.isNotEmpty()) {
                            val newItems = block.items.toMutableList()
                            val result = newItems.removeAll { item ->
                                item.matchesDeleteItem()
                            }
                            if (!isDeleteItem && result) {
                                isDeleteItem = true
                            }
                            // Assigns the filtered copy back onto the caller's block, so the
                            // blocks passed in are changed in place.
                            block.items = newItems
                        }
                    }
                    // Clears the pending deletion whether or not anything matched, so it is tried
                    // against only one list of blocks.
                    reset()
                    if (isDeleteItem) {
                        // Publishes the same block list that was just changed, not a copy.
                        mutableStateFlow.update {
                            DeleteItemState(blocks)
                        }
                    } else {
                        mutableStateFlow.update { null }
                    }
                }
            }
        } catch (e: CancellationException) {
            reset()
            Logger.debug("$TAG -> checkDeleteItem -> Error -> ${e.message}")
        } catch (e: Exception) {
            reset()
            Logger.debug("$TAG -> checkDeleteItem -> Error -> ${e.message}")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        mutableStateFlow.update { null }
    }
}
