/*
 * Bundles groups, schedule days, channels and recommended channels, each defaulting to an empty
 * list so TvData() needs no arguments.
 */
package com.valrato.modules.domain.model.tv

data class TvData(
    val groups: List<Group> = emptyList(),
    val scheduleDays: List<ScheduleDay> = emptyList(),
    val channels: List<TvChannel> = emptyList(),
    val recommendChannels: List<TvChannel> = emptyList()
)
