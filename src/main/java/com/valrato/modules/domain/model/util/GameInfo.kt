/*
 * Holds a numeric code, a message and a game URL, defaulting to zero and empty strings.
 */
package com.valrato.modules.domain.model.util

data class GameInfo(
    val code: Int = 0,
    val msg: String = "",
    val urlGame: String = ""
)
