package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

/** The state of an order's payment; status "4" is paid. */
data class MomoTransactionStatusResponce(
    @SerializedName("statusCode")
    var statusCode: Int = 0,
    @SerializedName("status")
    var transactionStatus: String = "",
    @SerializedName("order_id")
    var oId: String = "",
    @SerializedName("order_code")
    var orderCode: String = ""
)
