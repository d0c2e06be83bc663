/*
 * Immutable schedule day value whose seven fields, including selected, are all strings defaulting
 * to empty, so it can be built with no arguments.
 */
package com.valrato.modules.domain.model.tv

data class ScheduleDay(
    val label: String = "",
    val value: String = "",
    val startTime: String = "",
    val endTime: String = "",
    val selected: String = "",
    val textOnTop: String = "",
    val textOnBottom: String = "",
)
