/*
 * Gson model of a product list reply: a status code, products read from "data", an action code, an
 * image domain and a DataString of texts.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import com.torratia.haint.android_interactive_sdk.popup.model.DataString
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field has a default, so absent keys leave an empty list, empty strings or a new DataString.
 */
data class ProductResponse (
    @Expose
    @SerializedName("statusCode")
    var statusCode: Int ?=0,

    @Expose
    @SerializedName("data")
    var products: List<Product>? = ArrayList(),

    @Expose
    @SerializedName("action_code")
    var actionCode: String? = "",

    @Expose
    @SerializedName("image_domain")
    var imageDomain: String? ="",

    @Expose
    @SerializedName("string")
    var dataString: DataString? = DataString()
)
