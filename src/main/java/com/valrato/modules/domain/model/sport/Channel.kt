/*
 * Holds a channel's id, name, logo and play link, each defaulting to an empty string.
 */
package com.valrato.modules.domain.model.sport

data class Channel(
    val id: String = "",
    val name: String = "",
    val logo: String = "",
    val linkToPlay: String = ""
)
