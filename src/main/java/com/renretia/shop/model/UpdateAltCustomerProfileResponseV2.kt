/*
 * Pairs a status code with an alternative-profile payload, which defaults to an empty
 * AllAltProfileResponseV2.
 */
package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

data class UpdateAltCustomerProfileResponseV2(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("data") var data: AllAltProfileResponseV2? = AllAltProfileResponseV2()
) {
}
