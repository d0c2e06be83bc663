/*
 * Holds a date split into string parts plus a mills count, all defaulting to empty or zero.
 */
package com.valrato.modules.domain.model.sport

data class Date(
    val day: String = "",
    val month: String = "",
    val year: String = "",
    val dayOfWeek: String = "",
    val hour: String = "",
    val minute: String = "",
    val mills: Long = 0
)
