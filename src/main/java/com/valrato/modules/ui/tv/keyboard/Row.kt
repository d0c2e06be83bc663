/*
 * Holds one row's keys and spacing; only maxKey defaults to 1.
 */
package com.valrato.modules.ui.tv.keyboard

data class Row constructor(
    val id: Int = 0,
    val maxKey: Int = 1,
    val marginBetweenKey: Int = 0,
    val keys: List<Key> = emptyList()
)
