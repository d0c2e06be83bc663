/*
 * Immutable group value whose five string fields all default to empty, so it can be built with no
 * arguments.
 */
package com.valrato.modules.domain.model.tv

data class Group(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val type: String = "",
    val focus: String = "",
)
