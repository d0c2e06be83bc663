/*
 * Domain form of a poster overlay, with every field non-null.
 */
package com.valrato.modules.domain.model.util

data class PosterOverlay(
    val url: String = "",
    val urlPortrait: String = "",
    val position: String = "",
    val type: String = "",
    val groupAccount: List<String> = emptyList()
) {
    val isValid: Boolean
        get() {
            // Only position and type are checked; empty url fields still leave the overlay valid.
            return position.isNotEmpty() && type.isNotEmpty()
        }
}
