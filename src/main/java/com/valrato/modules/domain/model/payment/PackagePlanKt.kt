/*
 * Maps the data-layer plan entity to the domain PackagePlan, turning each null number into 0, each
 * null string into empty and each null list into an empty list. The one exception is planType,
 * which is passed through as is.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.entity.PackagePlan as PackagePlanEntity

fun PackagePlanEntity.toDomain(): PackagePlan {
    // Every mapped entity gets type 0. This separates real plans from the type 1 header item that
    // the response mapper inserts.
    return PackagePlan(
        id = id,
        amount = amount ?: 0,
        amountStr = amountStr.orEmpty(),
        name = name.orEmpty(),
        displayValue = displayValue.orEmpty(),
        valueDate = valueDate ?: 0,
        promotionName = promotionName.orEmpty(),
        isPromotionPlan = isPromotionPlan ?: 0,
        paymentGatewaysInfo = paymentGatewaysInfor?.map {
            // A gateway whose subMethods is null is kept, with an empty sub-method list.
            PackagePlan.PaymentGatewayInfo(
                imageV2 = it.imageV2.orEmpty(),
                name = it.name.orEmpty(),
                promotionInfo = it.promotionInfo.orEmpty(),
                slug = it.slug.orEmpty(),
                subMethods = it.subMethods?.map { subMethod ->
                    PackagePlan.PaymentGatewayInfo.SubMethod(
                        name = subMethod.name.orEmpty(),
                        methodSlug = subMethod.methodSlug.orEmpty(),
                        position = subMethod.position.orEmpty(),
                        image = subMethod.image.orEmpty()
                    )
                } ?: listOf()
            )
        } ?: listOf(),
        planType = planType,
        boxNoContract = boxNoContract ?: 0,
        planFeature = planFeature.orEmpty(),
        type = 0
    )
}
