/*
 * Holds a code, token and message from a ping, each with a default value.
 */
package com.valrato.modules.domain.model.util

data class PingHbo(
    val code: Int = 0,
    val token: String = "",
    val message: String = "",
)
