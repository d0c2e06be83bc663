package com.valrato.modules.domain.model.playos

import com.valrato.modules.domain.model.general.Item

/**
 * data defaults to an empty list, so item lists are never null.
 */
data class BlockItemResult(
    val code: Int,
    val message: String,
    val data: List<Item> = listOf()
)
