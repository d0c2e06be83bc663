/*
 * Holds a code, the timed list entries and an optional product display block.
 */
package com.valrato.modules.domain.model.util

data class ShoppertainmentList(
    val code: String = "",
    val data: List<Data> = emptyList(),
    val listProductForDisplay: ListProductForDisplay? = null
)
