/*
 * A status code, message and nullable boolean result, each with a default value.
 */
package com.valrato.modules.domain.model.util

data class NotificationMarkState(
    val status: Int = 0,
    val message: String = "",
    val data: Boolean? = false
)
