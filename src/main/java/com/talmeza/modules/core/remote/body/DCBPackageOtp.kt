/*
 * Request body Gson serializes under snake_case keys; unset fields are sent as empty strings.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DCBPackageOtp(
    @SerializedName("plan_type")
    @Expose
    var planType: String = "",

    @SerializedName("package_type")
    @Expose
    var packageType: String = "",

    @SerializedName("phone")
    @Expose
    var phone: String = "",

    @SerializedName("is_drm")
    @Expose
    var isDrm: String = "",

    @SerializedName("from_source")
    @Expose
    var fromSource: String = ""
)
