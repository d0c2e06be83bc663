/*
 * Pairs an id string with a value string, both empty by default.
 */
package com.valrato.modules.domain.model.util

data class City(
    val id: String = "",
    val value: String = ""
)
