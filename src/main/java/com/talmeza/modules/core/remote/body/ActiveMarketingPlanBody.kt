/*
 * Carries a single value that Gson writes under the JSON key marketing_plan_type.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ActiveMarketingPlanBody(
    @Expose
    @SerializedName("marketing_plan_type")
    private var marketingPlanType: String = ""
)
