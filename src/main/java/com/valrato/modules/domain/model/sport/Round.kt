/*
 * Immutable round record whose string fields all default to empty, so it can be built with no
 * arguments.
 */
package com.valrato.modules.domain.model.sport

data class Round(
    val id: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val seasonId: String = "",
    val name: String = "",
    val roundName: String = ""
)
