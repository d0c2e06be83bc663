/*
 * Immutable team value whose id, names and logo all default to empty strings, so it can be built
 * with no arguments.
 */
package com.valrato.modules.domain.model.sport

data class Team(
    val id: String="",
    val fullName: String="",
    val shortName: String="",
    val logo: String = "",
)
