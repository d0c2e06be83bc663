/*
 * Holds one specification row with three text slots and two integer progress values, as a
 * SportInteractive subtype.
 */
package com.valrato.modules.tv.sport.model

data class Specifications(
    val id: String = "",
    val contentStart: String = "",
    val contentEnd: String = "",
    val contentCenter: String = "",
    val pbContentStart: Int = 0,
    val pbContentEnd: Int = 0,
    val isLastItem: Boolean = false
) : SportInteractive() {

    /**
     * Adds both progress values, so 3 and 7 give 10.
     */
    fun totalProgress(): Int = pbContentStart + pbContentEnd
}
