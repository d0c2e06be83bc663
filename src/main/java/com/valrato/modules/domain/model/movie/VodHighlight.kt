/*
 * Describes a highlight entry as a tree whose children are further highlights.
 */
package com.valrato.modules.domain.model.movie

/**
 * Every property has a default, so a no-argument call builds an empty leaf.
 */
class VodHighlight(
    val id: String = "",
    val name: String = "",
    val contentType: String = "",
    val priority: Int = 0,
    val activeChildren: List<VodHighlight> = emptyList()
)
