/*
 * Holds a list of event records, each with nullable string fields that default to empty strings.
 */
package com.valrato.modules.tv.live.model

data class EventsData(
    val data: List<Data>? = emptyList()
) {
    data class Data(
        val channel_id: String? = "",
        val start_time: String? = "",
        val end_time: String? = "",
        val event_id: String? = "",
        val status: String? = ""
    )
}
