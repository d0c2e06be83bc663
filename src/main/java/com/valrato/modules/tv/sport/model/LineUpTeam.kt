/*
 * Team name and logo pair, both defaulting to empty strings.
 */
package com.valrato.modules.tv.sport.model

data class LineUpTeam(
    val name: String = "",
    val logo: String = ""
)
