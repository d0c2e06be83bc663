/*
 * Pairs a sort option's name with a mutable flag that marks whether it is selected.
 */
package com.valrato.modules.tv.live.model

data class SortChannel(
    val name: String = "",
    var isSelected: Boolean = false
)
