/*
 * Result of a revision check holding a numeric code, a message and a revision string.
 */
package com.valrato.modules.domain.model.util

data class Reversion(
    val code: Int = 0,
    val msg: String = "",
    val reversion: String = ""
)
