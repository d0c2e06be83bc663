/*
 * Collects the events handler's end-events flow into a new EndEventsCollector, suspending while
 * collection runs.
 */
package com.valrato.modules.tv.handler

class EndEventsFlowJob(private val fragment: BlockFragment) {
    suspend fun collectEndEvents() {
        fragment.eventsHandler.getEndEventsFlow().collect(EndEventsCollector(fragment))
    }
}
