/*
 * Models a purchasable package plan from a JSON payload, with Moshi-generated adapters for parsing
 * and Room column names for storage. A plan lists payment gateways, and each gateway lists
 * sub-methods. Every property has a default, so a key missing from the JSON keeps that default. An
 * explicit JSON null is kept for nullable properties but makes the generated adapter fail for the
 * non-null id and planType.
 */
package com.valrato.modules.data.model.entity

import androidx.room.ColumnInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Column names match the JSON keys except for id, which is read from "plan_id", and promotionName,
 * whose JSON key differs from its column name. The integer fields default to 0.
 */
@JsonClass(generateAdapter = true)
data class PackagePlan(
    @ColumnInfo(name = "id")
    @Json(name = "plan_id")
    val id: String = "",

    @ColumnInfo(name = "amount")
    @Json(name = "amount")
    val amount: Int? = 0,

    @ColumnInfo(name = "amount_str")
    @Json(name = "amount_str")
    val amountStr: String? = "",

    @ColumnInfo(name = "plan_name")
    @Json(name = "plan_name")
    val name: String? = "",

    @ColumnInfo(name = "display_value")
    @Json(name = "display_value")
    val displayValue: String? = "",

    @ColumnInfo(name = "value_date")
    @Json(name = "value_date")
    val valueDate: Int? = 0,

    @ColumnInfo(name = "promotion_name")
    @Json(name = "renretia_promotion_name")
    val promotionName: String? = "",

    @ColumnInfo(name = "is_promotion_plan")
    @Json(name = "is_promotion_plan")
    val isPromotionPlan: Int? = 0,

    @ColumnInfo(name = "allow_payment_gateways_info")
    @Json(name = "allow_payment_gateways_info")
    val paymentGatewaysInfor: List<PaymentGatewayInfo>? = emptyList(),

    @ColumnInfo(name = "plan_type")
    @Json(name = "plan_type")
    val planType: String = "",

    @ColumnInfo(name = "box_no_contract")
    @Json(name = "box_no_contract")
    val boxNoContract: Int? = 0,

    @ColumnInfo(name = "plan_feature")
    @Json(name = "plan_feature")
    val planFeature: String? = "",
) {
    /**
     * A gateway without a sub_methods key gets an empty list, but an explicit null stays null.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentGatewayInfo(
        @ColumnInfo(name = "image_v2")
        @Json(name = "image_v2")
        val imageV2: String? = "",
        @ColumnInfo(name = "name")
        @Json(name = "name")
        val name: String? = "",
        @ColumnInfo(name = "promotion_info")
        @Json(name = "promotion_info")
        val promotionInfo: String? = "",
        @ColumnInfo(name = "slug")
        @Json(name = "slug")
        val slug: String? = "",
        @ColumnInfo(name = "sub_methods")
        @Json(name = "sub_methods")
        val subMethods: List<SubMethod>? = emptyList()
    ) {
        /**
         * methodSlug is read from the JSON key "slug" but stored under the column "methodSlug";
         * position is kept as a string.
         */
        @JsonClass(generateAdapter = true)
        data class SubMethod(
            @ColumnInfo(name = "name")
            @Json(name = "name")
            val name: String? = "",
            @ColumnInfo(name = "methodSlug")
            @Json(name = "slug")
            val methodSlug: String? = "",
            @ColumnInfo(name = "position")
            @Json(name = "position")
            val position: String? = "",
            @ColumnInfo(name = "image")
            @Json(name = "image")
            val image: String? = ""
        )
    }
}
