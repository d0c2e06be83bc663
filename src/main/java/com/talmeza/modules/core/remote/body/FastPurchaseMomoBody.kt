/*
 * Request body carrying a plan id and a gateway, each serialized by Gson as a string.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FastPurchaseMomoBody(
    @SerializedName("plan_id")
    @Expose
    var planId: String = "",
    @SerializedName("gateway")
    @Expose
    var gateway: String = ""
)
