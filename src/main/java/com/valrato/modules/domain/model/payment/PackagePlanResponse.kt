/*
 * Holds the mapped plan result: status message and code, one ordered display list of plans, and
 * subscription dates.
 */
package com.valrato.modules.domain.model.payment

data class PackagePlanResponse(
    val message: String = "",
    val code: String = "",
    val plans: List<PackagePlan> = listOf(),
    val dataError: DataError = PackagePlanResponse.DataError(),
    val backgroundConsumptionMode: String = "",
) {
    data class DataError(
        val isSub:Int = 0,
        val fromDate:String = "",
        val nextDate:String = "",
    )
}
