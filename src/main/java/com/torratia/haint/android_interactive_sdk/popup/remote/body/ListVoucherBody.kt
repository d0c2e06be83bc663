/*
 * Gson request payload of product ids, collection ids and a cart id.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Defaults give empty lists and a cart id of 0; a field passed as null is dropped from the JSON
 * under Gson's default settings.
 */
data class ListVoucherBody(
    @SerializedName("product_ids") @Expose val productIds : List<String>? = arrayListOf(),
    @SerializedName("collection_ids") @Expose val collectionIds : List<String>? = arrayListOf(),
    @SerializedName("cart_id") @Expose val cartId : Int? = 0
)
