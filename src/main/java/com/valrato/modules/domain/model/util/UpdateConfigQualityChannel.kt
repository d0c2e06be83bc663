/*
 * Pairs a numeric code and a message, defaulting to 0 and empty.
 */
package com.valrato.modules.domain.model.util

data class UpdateConfigQualityChannel(
    val code: Int = 0,
    val message: String = ""
)
