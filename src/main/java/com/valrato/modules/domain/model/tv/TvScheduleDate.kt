/*
 * Plain holder for one schedule date entry; every field is a string defaulting to empty.
 */
package com.valrato.modules.domain.model.tv

data class TvScheduleDate(
    val name: String = "",
    val label: String = "",
    val value: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val selected: String = "",
    val textOnTop: String = "",
    val textOnBottom: String = "",
)
