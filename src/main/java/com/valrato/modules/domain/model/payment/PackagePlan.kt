/*
 * Holds a payment plan with its nested gateway and sub-method lists as Parcelable values, so a
 * whole plan can travel in an Android Bundle or Intent. Every field has an empty or zero default.
 */
package com.valrato.modules.domain.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagePlan(
    val id: String = "",
    val amount: Int = 0,
    val amountStr: String = "",
    val name: String = "",
    val displayValue: String = "",
    val valueDate: Int = 0,
    val promotionName: String = "",
    val isPromotionPlan: Int = 0,
    val paymentGatewaysInfo: List<PaymentGatewayInfo> = listOf(),
    val planType: String = "",
    val boxNoContract: Int = 0,
    val planFeature: String = "",
    val type: Int = 0
) : Parcelable {
    val attentionData: List<String>
        get() {
            val data = mutableListOf<String>()
            if (planFeature.isNotEmpty()) data.add(planFeature)
            if (promotionName.isNotEmpty()) data.add(promotionName)
            return data
        }

    @Parcelize
    data class PaymentGatewayInfo(
        val imageV2: String = "",
        val name: String = "",
        val promotionInfo: String = "",
        val slug: String = "",
        val subMethods: List<SubMethod> = listOf()
    ) : Parcelable {
        @Parcelize
        data class SubMethod(
            val name: String = "",
            val methodSlug: String = "",
            val position: String = "",
            val image: String = ""
        ) : Parcelable
    }
}
