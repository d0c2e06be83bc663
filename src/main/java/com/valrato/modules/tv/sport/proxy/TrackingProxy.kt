/*
 * Defines a Request that pairs a log id with an event id and is passed to sendLog.
 */
package com.valrato.modules.tv.sport.proxy

class TrackingProxy {

    data class Request(
        val logId: String,
        val eventId: String
    )

    fun sendLog(request: Request) {
    }

}
