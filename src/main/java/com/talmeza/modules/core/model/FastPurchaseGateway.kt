/*
 * Carries a payment gateway's name and two texts from JSON, and is Serializable so the whole
 * object can be passed around.
 */
package com.talmeza.modules.core.model

import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FastPurchaseGateway(
    @SerializedName("gateway_name")
    @Expose
    val gatewayName: String = "",
    @SerializedName("gateway_text")
    @Expose
    val gatewayText: String = "",
    @SerializedName("gateway_text_internal")
    @Expose
    val gatewayTextInternal: String = "",
    @Ignore
    val type: Int? = 1
) : Serializable
