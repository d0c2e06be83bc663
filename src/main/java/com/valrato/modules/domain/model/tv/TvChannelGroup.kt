/*
 * Pairs an id and name with a channel list; every field defaults to empty.
 */
package com.valrato.modules.domain.model.tv

data class TvChannelGroup(
    val id: String = "",
    val name: String = "",
    val channels: List<TvChannel> = emptyList()
)
