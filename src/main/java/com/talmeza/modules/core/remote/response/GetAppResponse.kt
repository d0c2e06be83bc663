/*
 * Maps a reply that lists apps: status, message and status_code sit at the top level, and the App
 * list is nested under data.app_info_list.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.App

data class GetAppResponse(
        @SerializedName("data") @Expose val data: Data? = Data(),
        @SerializedName("status") @Expose val status: Int? = 0,
        @SerializedName("message") @Expose val message: String? = "",
        @SerializedName("status_code") @Expose val statusCode: Int? = 0
) {

    /**
     * Holder for the data object; apps defaults to an empty list, so a missing app_info_list key
     * reads as no apps.
     */
    data class Data(
            @SerializedName("app_info_list") @Expose
            val apps: List<App>? = listOf()
    )


}
