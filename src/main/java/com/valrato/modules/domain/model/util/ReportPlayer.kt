/*
 * Report result with a success flag, a message, and items whose checked state can change.
 */
package com.valrato.modules.domain.model.util

data class ReportPlayer(
    val isSuccess: Boolean = false,
    val message: String = "",
    val listReport: List<ReportItem> = emptyList()
) {
    data class ReportItem(
        val id: String = "",
        val value: String = "",
        var isChecked: Boolean = false
    )
}
