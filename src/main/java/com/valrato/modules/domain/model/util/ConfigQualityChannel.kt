/*
 * Carries a numeric code, a message and a quality channel string, defaulting to zero and empty
 * strings.
 */
package com.valrato.modules.domain.model.util

data class ConfigQualityChannel(
    val code: Int = 0,
    val message: String = "",
    val qualityChannel: String = ""
)
