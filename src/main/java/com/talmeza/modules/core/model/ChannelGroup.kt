/*
 * Channel group with a priority, a first channel index and a channel count.
 */
package com.talmeza.modules.core.model

data class ChannelGroup(
    var id: String = "",
    var name: String = "",
    var priority: Int = 0,
    var firstIndexChannel: Int = 0,
    var amountChannelInGroup: Int = 0
)
