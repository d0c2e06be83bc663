/*
 * Room query result pairing one embedded ChannelGroup with every Channel whose groupId equals the
 * group's id.
 */
package com.talmeza.modules.core.model

import androidx.room.Embedded
import androidx.room.Relation

data class ChannelGroupAndAllChannels(
    @Embedded
    val channelgroup: ChannelGroup? = ChannelGroup(),
    @Relation(parentColumn = "id", entityColumn = "groupId")
    val channels: List<Channel>? = emptyList()
)
