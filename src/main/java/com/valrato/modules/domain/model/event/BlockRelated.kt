/*
 * Data holder for a block of related items, with a default id.
 */
package com.valrato.modules.domain.model.event

import com.valrato.modules.domain.model.general.Item

data class BlockRelated(
    val id: String = "Related",
    val name: String = "",
    val relateds: List<Item> = listOf()
)
