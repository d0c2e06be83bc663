/*
 * Wraps a single uid string that Gson serializes under the JSON key uid.
 */
package com.renretia.shop.model

import com.google.gson.annotations.SerializedName

data class RelativeProductRequest (
    @SerializedName("uid")
    val uid: String

)
