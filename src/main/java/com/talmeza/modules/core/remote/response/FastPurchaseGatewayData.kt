/*
 * Holds a plan id and its list of FastPurchaseGateway entries, which FastPurchaseGatewayResponse
 * reads from its msg_data object.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.FastPurchaseGateway
import java.io.Serializable

data class FastPurchaseGatewayData(
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = 0,
    @SerializedName("gateways")
    @Expose
    val gateways: List<FastPurchaseGateway>? = emptyList()
):Serializable
