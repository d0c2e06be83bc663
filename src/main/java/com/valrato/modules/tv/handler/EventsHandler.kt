/*
 * Watches a list of blocks for the earliest item end time and, when that moment has passed or a
 * timer for it fires, publishes a trimmed copy of the blocks through a state flow. checkEndEvents
 * finds the earliest positive end time (in seconds) across all items and either finishes at once
 * or arms the delay handler with the remaining milliseconds. finishEndEvents drops items judged
 * ongoing and emptied blocks, then emits a fresh state with code 1. Both run on Dispatchers.IO
 * under one mutex, so scheduling and finishing never interleave. onStop cancels any pending timer
 * and clears the flow to null.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventsHandler : DefaultLifecycleObserver {
    /**
     * Mutable holder for one published result; -1, 0 and null are the reset values, and hasUpdate
     * is true for any non-zero code.
     */
    data class EndEventsState(
        private var posOfBlock: Int = -1,
        private var code: Int = 0,
        private var blocks: List<Block>? = null
    ) {
        fun hasUpdate(): Boolean = code != 0
        fun posOfBlock(): Int = posOfBlock
        fun blocks(): List<Block>? = blocks
        fun code(): Int = code
        fun updateCode(_code: Int) {
            code = _code
        }
        fun updateState(_pos: Int, _code: Int, _blockList: List<Block>? = null) {
            posOfBlock = _pos
            code = _code
            blocks = _blockList
        }
        fun reset() {
            posOfBlock = -1
            code = 0
            blocks = null
        }
        fun isRefreshPage(): Boolean = code == 2
    }

    /**
     * One delay handler is shared by every scheduling call; checkEndEvents resets it before arming
     * it again, so only the latest schedule can fire.
     */
    private val delayHandler: Lazy<IDelayHandler> = lazy {
        IDelayHandler()
    }

    private val mutableEndEventsFlow: Lazy<MutableStateFlow<EndEventsState?>> = lazy {
        MutableStateFlow(null)
    }
    /**
     * Read-only view over the same flow, for collectors that must not write to it.
     */
    private val endEventsFlow: Lazy<StateFlow<EndEventsState?>> = lazy {
        mutableEndEventsFlow.value.asStateFlow()
    }

    private fun getDelayHandler(): IDelayHandler = delayHandler.value
    fun getEndEventsFlow(): StateFlow<EndEventsState?> = endEventsFlow.value
    fun getMutableEndEventsFlow(): MutableStateFlow<EndEventsState?> =
        mutableEndEventsFlow.value

    /**
     * Serializes checkEndEvents and finishEndEvents, so the handler and flow are only touched by
     * one coroutine at a time.
     */
    private val mutex = Mutex()

    fun checkEndEvents(scope: CoroutineScope?, currentBlocks: List<Block>) {
        scope?.let { _scope ->
            try {
                _scope.launch(Dispatchers.IO) {
                    mutex.withLock {
                        getDelayHandler().reset()
                        // Find smallest end time
                        var posOfSmallest = 0
                        // The fold starts at 0, meaning nothing found; blocks with no items or no
                        // positive end times leave the accumulator unchanged.
                        val smallestEndTimeOfBlocks: Long =
                            currentBlocks.withIndex().fold(0L) { acc, current ->
                                if (current.value.items.isNotEmpty()) {
                                    val smallestEndTimeOfBlock =
                                        current.value.items.filter { it.endTime > 0 }
                                            .takeIf { it.isNotEmpty() }?.minOf { it.endTime } ?: 0L
                                    if (smallestEndTimeOfBlock > 0) {
                                        // Using >= lets a later block win ties: blocks with
                                        // minimums 300, 200 and 200 give 200 at position 2.
                                        if (acc == 0L || acc >= smallestEndTimeOfBlock) {
                                            posOfSmallest = current.index
                                            smallestEndTimeOfBlock
                                        } else acc
                                    } else acc
                                } else acc
                            }

                        // A zero result means no item has an end time, so no timer is armed.
                        if (smallestEndTimeOfBlocks > 0) {
                            Logger.debug("EndEvents -> smallestEndTimeOfBlocks -> $smallestEndTimeOfBlocks")
                            // End times are in seconds: an end time of 1000 is 1,000,000 ms, so at
                            // 999,000 ms now the delay is 1000 ms, and at or past 1,000,000 ms it
                            // finishes immediately.
                            if (TimeUnit.SECONDS.toMillis(smallestEndTimeOfBlocks) - System.currentTimeMillis() <= 0) {
                                // finishEndEvents reassigns each block's items, so it is given
                                // copies and the caller's Block objects keep their items field.
                                finishEndEvents(posOfSmallest, currentBlocks.map { it.copy() }, _scope)
                            } else {
                                getDelayHandler().also { handler ->
                                    handler.callback = object : IDelayHandler.Callback {
                                        override fun onSuccess() {
                                            finishEndEvents(posOfSmallest, currentBlocks.map { it.copy() }, _scope)
                                        }
                                    }
                                    handler.start(
                                        TimeUnit.SECONDS.toMillis(smallestEndTimeOfBlocks) - System.currentTimeMillis()
                                    )
                                }
                            }
                        } else Logger.debug("EndEvents -> smallestEndTimeOfBlocks -> $smallestEndTimeOfBlocks")
                    }
                }
            } catch (cancel: CancellationException) {
                Logger.debug("EndEvents -> checkEndEvents -> Error -> ${cancel.message}")
            } catch (e: Exception) {
                Logger.debug("EndEvents -> checkEndEvents -> Error -> ${e.message}")
            }
        }
    }

    /**
     * Launches its own coroutine, which waits for the mutex even when called from the delay
     * callback while checkEndEvents still holds it.
     */
    fun finishEndEvents(
        pos: Int,
        currentBlocks: List<Block>,
        scope: CoroutineScope
    ) {
        try {
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    val state = EndEventsState()
                    // Replaces each block's items with a new list without the items for which
                    // isItemOngoing is true.
                    currentBlocks.forEach { block ->
                        block.items = block.items.toMutableList().also {
                            it.removeAll { item ->
                                isItemOngoing(item)
                            }
                        }
                    }
                    // Blocks are dropped only after their items are filtered, so a block emptied
                    // here can be removed in the same pass.
                    val updatedBlocks = currentBlocks.toMutableList().also {
                        it.removeAll { block ->
                            isBlockEmpty(block)
                        }
                    }
                    // A new EndEventsState is built on each call, carrying the block position that
                    // triggered it, code 1 and the trimmed blocks.
                    mutableEndEventsFlow.value.also { flow1 ->
                        flow1.update {
                            state.updateState(_pos = pos, _code = 1, _blockList = updatedBlocks)
                            state
                        }
                    }
                }
            }
        } catch (cancel: CancellationException) {
            Logger.debug("EndEvents -> onFinishEndEvent -> Error -> ${cancel.message}")
        } catch (e: Exception) {
            Logger.debug("EndEvents -> onFinishEndEvent -> Error -> ${e.message}")
        }
    }

    /**
     * True only when Utils.statusBetweenStartAndEndTime returns 3 for the item's start and end
     * times.
     */
    private fun isItemOngoing(item: Item): Boolean {
        return Utils.statusBetweenStartAndEndTime(
            item.startTime,
            item.endTime
        ) == 3
    }

    /**
     * Resetting the handler stops a pending timer from publishing after stop; the flow goes back
     * to null until the next finish.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        getDelayHandler().reset()
        getMutableEndEventsFlow().update { null }
    }

    /**
     * Only blocks whose items have finished loading (State.Done) and that have neither items nor
     * sport groups count as empty; blocks still loading are kept.
     */
    private fun isBlockEmpty(block: Block) = block.itemsState == Block.State.Done
            && block.items.isNullOrEmpty()
            && block.sportGroups.isNullOrEmpty()
}
