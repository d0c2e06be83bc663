/*
 * Gson reads a package-plan reply into this class: the "msg_data" object becomes Data, and its
 * "plans" array becomes PaymentPackagePlan items.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.PaymentPackagePlan

data class PaymentPackagePlanResponse(
    @Expose @SerializedName("msg_data") var data: Data = Data()
) {

    /**
     * All fields have defaults, so a key missing from the JSON stays empty, not null.
     */
    data class Data(
        @Expose @SerializedName("description") var description: String = "",
        @Expose @SerializedName("package_name") var packageName: String = "",
        @Expose @SerializedName("promo_img_horizon") var promotionHorizontalImage: String = "",
        @Expose @SerializedName("plans") var paymentPackagePlans: List<PaymentPackagePlan> = emptyList()
    )
}
