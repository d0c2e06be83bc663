/*
 * Holds five error-report strings that Gson writes under object_id, type, description, report_type
 * and partner_code; none has a default, so callers must pass all five.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateReportErrorBody(
    @Expose
    @SerializedName("object_id")
    var objectId: String,

    @Expose
    @SerializedName("type")
    var type: String,

    @Expose
    @SerializedName("description")
    var description: String,

    @Expose
    @SerializedName("report_type")
    var reportType: String,

    @Expose
    @SerializedName("partner_code")
    var partnerCode: String,
)
