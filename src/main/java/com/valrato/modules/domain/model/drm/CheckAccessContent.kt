/*
 * Domain result of an access check, holding a delay in seconds.
 */
package com.valrato.modules.domain.model.drm

data class CheckAccessContent(
    val delayInSecond: Int = 0
)
