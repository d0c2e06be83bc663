/*
 * Gson request payload sending a list of uids, which defaults to an empty JSON array.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetProductBody(
    @SerializedName("uids") @Expose var uids : List<String> = arrayListOf()
)
