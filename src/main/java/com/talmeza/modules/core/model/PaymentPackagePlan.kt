/*
 * Holds one payment plan for Gson JSON mapping, Room storage and Parcelable hand-off between
 * Android components. The four trailing vars carry no Gson annotations and stay mutable after
 * construction. equals, hashCode and toString are written by hand over every constructor property,
 * so a new property must be added to all three at once.
 */
package com.talmeza.modules.core.model

import android.os.Parcelable
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
class PaymentPackagePlan (
        @Expose
        @SerializedName("plan_id")
        val id: String = "",
        @Expose
        @SerializedName("amount")
        val amount: Int = 0,
        @Expose
        @SerializedName("amount_str")
        val amountStr: String = "",
        @Expose
        @SerializedName("currency")
        val currency: String = "",
        @Expose
        @SerializedName("discount_percent")
        val discountPercent: Int = 0,
        @Expose
        @SerializedName("plan_name")
        val name: String = "",
        @Expose
        @SerializedName("description")
        val description: String = "",
        @Expose
        @SerializedName("display")
        val display: Boolean = false,
        @Expose
        @SerializedName("value_date")
        val valueDate: Int = 0,
        @Expose
        @SerializedName("renretia_promotion_name")
        val promotionName: String? = "",
        @Expose
        @SerializedName("is_promotion_plan")
        val isPromotionPlan: Int? = 0,
        @Expose
        @SerializedName("allow_payment_gateways")
        val paymentGateways: List<String> = listOf(),
        @Expose
        @SerializedName("allow_payment_gateways_info")
        val paymentGatewaysInfo: List<PaymentGatewayInfo> = listOf(),
        @Expose
        @SerializedName("plan_type")
        val planType: String = "",
        var packageTypeWhenQuery: String = "",
        var planName: String = "",
        var planDescription: String = "",
        var promotionHorizontalImage: String = "",
) : Parcelable {
    // Element type of paymentGatewaysInfo. It is Parcelable so the outer list can be parceled. It
    // overrides equals so the outer equals compares the list by content rather than by reference.
    @Parcelize
    class PaymentGatewayInfo (
            @Expose
            @SerializedName("image")
            val imageUrl: String = "",
            @Expose
            @SerializedName("slug")
            val slug: String = ""
    ) : Parcelable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentGatewayInfo) return false

            if (imageUrl != other.imageUrl) return false
            if (slug != other.slug) return false

            return true
        }

        /**
         * Uses the same 31-multiplier pattern as the outer hashCode, so entries equal under equals
         * always hash alike.
         */
        override fun hashCode(): Int {
            var result = imageUrl.hashCode()
            result = 31 * result + slug.hashCode()
            return result
        }

        override fun toString(): String {
            return "PaymentGatewayInfo(imageUrl=$imageUrl, slug=$slug)"
        }
    }

    // Compares every constructor property in declaration order. The lists match only when they
    // hold equal elements in the same order, so the same gateways in another order make plans
    // unequal. A null promotionName never equals an empty one.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPackagePlan) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (amountStr != other.amountStr) return false
        if (currency != other.currency) return false
        if (discountPercent != other.discountPercent) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (display != other.display) return false
        if (valueDate != other.valueDate) return false
        if (promotionName != other.promotionName) return false
        if (isPromotionPlan != other.isPromotionPlan) return false
        if (paymentGateways != other.paymentGateways) return false
        if (paymentGatewaysInfo != other.paymentGatewaysInfo) return false
        if (planType != other.planType) return false
        if (packageTypeWhenQuery != other.packageTypeWhenQuery) return false
        if (planName != other.planName) return false
        if (planDescription != other.planDescription) return false
        if (promotionHorizontalImage != other.promotionHorizontalImage) return false

        return true
    }

    // Folds each property in as 31 * result + fieldHash, covering exactly the fields equals
    // checks. Because the vars are included, changing one while the plan is a HashMap key or
    // HashSet element leaves it in the wrong bucket.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount
        result = 31 * result + amountStr.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + discountPercent
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        // display adds 1 when true and 0 when false. For example, a running result of 5 becomes
        // 156 or 155.
        result = 31 * result + (if (display) 1 else 0)
        result = 31 * result + valueDate
        // A null promotionName or isPromotionPlan adds 0, so two plans with nulls there still hash
        // alike, matching equals.
        result = 31 * result + (promotionName?.hashCode() ?: 0)
        result = 31 * result + (isPromotionPlan?.hashCode() ?: 0)
        result = 31 * result + paymentGateways.hashCode()
        result = 31 * result + paymentGatewaysInfo.hashCode()
        result = 31 * result + planType.hashCode()
        result = 31 * result + packageTypeWhenQuery.hashCode()
        result = 31 * result + planName.hashCode()
        result = 31 * result + planDescription.hashCode()
        result = 31 * result + promotionHorizontalImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentPackagePlan(id=$id, amount=$amount, amountStr=$amountStr, currency=$currency" +
                ", discountPercent=$discountPercent, name=$name, description=$description, display=$display, valueDate=" +
                "$valueDate, promotionName=$promotionName, isPromotionPlan=$isPromotionPlan, paymentGateways=$paymentGateways" +
                ", paymentGatewaysInfo=$paymentGatewaysInfo, planType=$planType, packageTypeWhenQuery=$packageTypeWhenQuery, planName=$planName" +
                ", planDescription=$planDescription, promotionHorizontalImage=$promotionHorizontalImage)"
    }


}
