/*
 * Domain pair of id and type strings, both defaulting to empty.
 */
package com.valrato.modules.domain.model.user

data class LockChildren(
    val id: String = "",
    val type: String = ""
)
