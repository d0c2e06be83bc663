/*
 * Wraps a single promotion code that Gson writes under promotion_code, defaulting to an empty
 * string.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPromotionCodeBody(
    @Expose
    @SerializedName("promotion_code")
    var promotionCode: String = ""
)
