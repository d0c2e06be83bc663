/*
 * One history entry; type defaults to 0, the other fields to empty.
 */
package com.valrato.modules.domain.model.payment

data class PackageHistory (
    val id: String = "",
    val detail: String = "",
    val type: Int = 0,
    val timestamp: String = ""
)
