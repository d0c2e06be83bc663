/*
 * Pairs a DRM key id with its key, both empty strings by default.
 */
package com.valrato.modules.domain.model.drm

data class DrmKey(
    val id: String = "",
    val key: String = ""
)
