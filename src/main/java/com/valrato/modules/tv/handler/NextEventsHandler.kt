/*
 * Watches a list of upcoming events and, once the earliest positive end time has passed, publishes
 * the remaining events through endEventsFlow. checkEndEvents launches on the caller's scope and
 * resets the shared IDelayHandler. It then either arms the handler with the time left or finishes
 * at once. onFinishEndEvents drops events whose status is 3 and writes an EndEventsState with code
 * 1. Both coroutines take the same Mutex, so a new check and a finishing update never overlap.
 * stop, which onStop also calls, resets the delay and sets the flow back to null.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valrato.modules.tv.event.model.EventDataFireStore
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NextEventsHandler : DefaultLifecycleObserver {

    private val mutex = Mutex()

    private val delayHandlerLazy = lazy {
        IDelayHandler()
    }

    private fun getDelayHandler(): IDelayHandler {
        return delayHandlerLazy.value
    }

    /**
     * Holds a result code and an event list, where code 0 means no update; onFinishEndEvents only
     * ever sets code 1.
     */
    data class EndEventsState(
        private var code: Int = 0,
        private var blocks: List<EventDataFireStore.NextEvent>? = null
    ) {
        fun code() = code
        fun blocks() = blocks
        fun hasUpdate() = code != 0
        fun reset() {
            code = 0
            blocks = null
        }

        fun updateState(
            newCode: Int,
            newBlockList: List<EventDataFireStore.NextEvent>? = null
        ) {
            code = newCode
            blocks = newBlockList
        }
    }

    /**
     * Starts as null, and collectors see null both before any check finishes and after stop.
     */
    private val mutableFlowLazy = lazy {
        MutableStateFlow<EndEventsState?>(null)
    }

    private fun getMutableFlow(): MutableStateFlow<EndEventsState?> {
        return mutableFlowLazy.value
    }

    /**
     * A read-only view of the same flow, created once and returned by every read of endEventsFlow.
     */
    private val endEventsFlowLazy = lazy {
        getMutableFlow().asStateFlow()
    }

    val endEventsFlow: StateFlow<EndEventsState?>
        get() = endEventsFlowLazy.value

    fun checkEndEvents(
        scope: CoroutineScope?,
        currentBlocks: List<EventDataFireStore.NextEvent>,
    ) {
        // With no scope, nothing is launched and any earlier pending delay is left as it was.
        if (scope == null) {
            return
        }
        try {
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    // Clears any earlier pending delay, so only the most recent block list can
                    // trigger a finish.
                    getDelayHandler().reset()

                    // End times are in seconds, and zero or negative ones are ignored. An empty
                    // result gives 0, which skips everything below. For example, end times [0,
                    // 120, 90] give 90.
                    val smallestEndTimeOfBlocks = currentBlocks.filter { it.endTime() > 0 }.minOfOrNull { it.endTime() } ?: 0L
                    Logger.debug("NextEvent -> smallestEndTimeOfBlocks -> " + smallestEndTimeOfBlocks)
                    if (smallestEndTimeOfBlocks > 0) {
                        // The 90 s from the example becomes 90000 ms. With a current time of 80000
                        // ms, the delay is 10000 ms; at 95000 ms, the else branch finishes at
                        // once.
                        if (TimeUnit.SECONDS.toMillis(smallestEndTimeOfBlocks) - System.currentTimeMillis() > 0) {
                            getDelayHandler().apply {
                                setCallback(object : IDelayHandler.Callback {
                                    override fun onSuccess() {
                                        val blocks = currentBlocks.map {
                                            it.copy()
                                        }
                                        onFinishEndEvents(blocks, scope)
                                    }
                                })
                                start(TimeUnit.SECONDS.toMillis(smallestEndTimeOfBlocks) - System.currentTimeMillis())
                            }
                        } else {
                            val blocks = currentBlocks.map {
                                it.copy()
                            }
                            // The coroutine launched here waits on the mutex this block still
                            // holds, so it runs only after this check completes.
                            onFinishEndEvents(blocks, scope)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            Logger.debug("NextEvent -> checkEndEvents -> Error -> " + e.message)
        } catch (e: Exception) {
            Logger.debug("NextEvent -> checkEndEvents -> Error -> " + e.message)
        }
    }

    private fun isInProgress(event: EventDataFireStore.NextEvent): Boolean {
        // A status of 3 marks the event as in progress, and onFinishEndEvents removes such events.
        val status = Utils.statusBetweenStartAndEndTime(event.startTime(), event.endTime())
        return status == 3
    }

    private fun onFinishEndEvents(events: List<EventDataFireStore.NextEvent>, scope: CoroutineScope) {
        try {
            scope.launch(Dispatchers.IO) {
                mutex.withLock {
                    val newBlocks = EndEventsState()
                    val eventsCopy = events.toMutableList()
                    eventsCopy.removeAll {
                        isInProgress(it)
                    }
                    // Publishes the copied events minus those with status 3; code 1 makes
                    // hasUpdate return true.
                    getMutableFlow().update {
                        newBlocks.apply {
                            updateState(1, eventsCopy)
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            Logger.debug("NextEvent -> onFinishEndEvent -> Error -> " + e.message)
        } catch (e: Exception) {
            Logger.debug("NextEvent -> onFinishEndEvent -> Error -> " + e.message)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stop()
    }

    /**
     * Also callable directly. Collectors then receive null rather than a state with code 0.
     */
    fun stop() {
        getDelayHandler().reset()
        getMutableFlow().update {
            null
        }
    }
}
