/*
 * Models a response whose "data" array holds agreements, each with an optional HTML block carrying
 * a mobile HTML string, mapped by Moshi from snake_case JSON keys.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgreementResponse(
    @Json(name = "data")
    var data: List<Agreement>? = emptyList()
) {
    @JsonClass(generateAdapter = true)
    data class Agreement(
        @Json(name = "block_html")
        var blockHtml: BlockHtml? = BlockHtml()
    ) {
        @JsonClass(generateAdapter = true)
        data class BlockHtml(
            @Json(name = "html_mobile")
            var htmlMobile: String? = ""
        )
    }
}
