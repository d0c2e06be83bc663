/*
 * Maps a detail-event response to an EventDetail whose block list holds the event content at id
 * "0", then an empty related block at id "1".
 */
@file:JvmName("EventDetailKt")

package com.valrato.modules.domain.model.event

import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.util.fplay.SharedPreferences

fun DetailEventResponse.toEventDetail(
    sharedPreferences: SharedPreferences,
    isCheckedMyEvent: Boolean
): EventDetail {
    val block = mutableListOf<Block>()
    val contentDetailEvent = this.toContentEvent(sharedPreferences, isCheckedMyEvent)
    // blockContent and block 0 share this same ContentEvent instance, so EventDetail's time
    // updates both touch one object.
    val blockDetailEvent = Block(id = "0", convertData = contentDetailEvent)
    block.add(blockDetailEvent)
    val blockRelated = BlockRelated()
    val blockEventRelated = Block(id = "1", convertData = blockRelated)
    block.add(blockEventRelated)
    return EventDetail(
        blockContent = contentDetailEvent,
        blockEventRelated = blockRelated,
        block = block
    )
}
