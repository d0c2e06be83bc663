/*
 * Holds a ping's status, message, error code and a Long timeToPing, each defaulting to zero or
 * empty.
 */
package com.valrato.modules.domain.model.util

data class PingStream(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val timeToPing: Long = 0L,
)
