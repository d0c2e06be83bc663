/*
 * Sends a plan id and a subscribe flag, both as strings; the property subcribe is serialized under
 * the key subscribe.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BuyPackageDirectlyBody(
    @Expose
    @SerializedName("plan_id")
    var planId: String = "",

    @Expose
    @SerializedName("subscribe")
    var subcribe: String = "",
)
