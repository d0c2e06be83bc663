/*
 * Builds the domain plan response from the remote one by merging regular plans and upsell plans
 * into one display list.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackagePlanResponse as PackagePlanResponseRemote

fun PackagePlanResponseRemote.toPackagePlanResponse(): PackagePlanResponse {
    val listPlan: MutableList<PackagePlan> = mutableListOf()
    listPlan.addAll(data?.plans?.map { it.toDomain() } ?: listOf())

    val listUpsellPlans = data?.upsellPlans?.map { it.toDomain() } ?: listOf()
    var textSuggest = data?.textSuggest.orEmpty()
    // Upsell plans are added only when there are some. A header item of type 1 comes first,
    // carrying textSuggest as its name, or a fixed default text if that is empty. For example, 2
    // plans and 3 upsells give 6 items.
    if (listUpsellPlans.isNotEmpty()) {
        if (textSuggest.isEmpty()) {
            textSuggest = "hoặc tiết kiệm hơn với gói Combo"
        }
        // Header item shown above the upsell plans
        listPlan.add(
            PackagePlan(
                name = textSuggest,
                type = 1
            )
        )
        listPlan.addAll(listUpsellPlans)
    }
    // Null error fields become 0 or empty, so dataError is never null.
    return PackagePlanResponse(
        message = message.orEmpty(),
        code = code.orEmpty(),
        plans = listPlan,
        dataError = PackagePlanResponse.DataError(
            isSub = dataError?.isSub ?: 0,
            fromDate = dataError?.fromDate.orEmpty(),
            nextDate = dataError?.nextDate.orEmpty(),
        ),
        backgroundConsumptionMode = data?.backgroundConsumptionMode.orEmpty()
    )
}
