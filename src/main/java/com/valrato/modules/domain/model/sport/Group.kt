/*
 * Holds a group's id, name and round name, each defaulting to an empty string.
 */
package com.valrato.modules.domain.model.sport

data class Group(
    val id: String = "",
    val name: String = "",
    val roundName: String = ""
)
