/*
 * Carries an id, thumb and name, each defaulting to an empty string.
 */
package com.valrato.modules.domain.model.tv

data class TvMultiCam(
    val id: String = "",
    val thumb: String = "",
    val name: String = "",
)
