/*
 * Maps a JSON payment package detail reply onto nested Moshi data classes with adapters generated
 * at compile time. Parsing flows from the envelope into PackageDetailData, then DataDisplay, then
 * a list of Gateway entries, each holding SubMethod entries. Every property is nullable with a
 * default: a missing key takes the default, but an explicit JSON null still yields null, so
 * readers must handle both.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If msg_data is absent, result becomes an empty PackageDetailData whose dataDisplay is also a
 * default instance, so chained reads reach defaults rather than null.
 */
@JsonClass(generateAdapter = true)
data class PackageDetailResponse(
    @Json(name = "msg_code") val msgCode: String? = "",
    @Json(name = "msg_content") val msgContent: String? = "",
    @Json(name = "msg_data") val result: PackageDetailData? = PackageDetailData()
) {
    /**
     * When their keys are missing, typeDisplay defaults to 0 and dataDisplay to an all-default
     * DataDisplay.
     */
    @JsonClass(generateAdapter = true)
    data class PackageDetailData(
        @Json(name = "type_display") val typeDisplay: Int? = 0,
        @Json(name = "title_error_message") val titleErrorMessage: String? = "",
        @Json(name = "error_message") val errorMessage: String? = "",
        @Json(name = "data_display") val dataDisplay: DataDisplay? = DataDisplay()
    )

    /**
     * Amounts such as price, vat and total arrive as strings and stay unparsed; planId defaults to
     * -1 and expireIn to 0 when missing.
     */
    @JsonClass(generateAdapter = true)
    data class DataDisplay(
        @Json(name = "phone") val phone: String? = "",
        @Json(name = "plan_name") val planName: String? = "",
        @Json(name = "service_name") val serviceName: String? = "",
        @Json(name = "qr_code") val qrCode: String? = "",
        @Json(name = "url") val url: String? = "",
        @Json(name = "code") val code: String? = "",
        @Json(name = "title") val title: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "img_url") val imagePromotion: String? = "",
        @Json(name = "expire_in") val expireIn: Long? = 0,
        @Json(name = "topic") val topic: String? = "",
        @Json(name = "detail_payment") val detailPayment: String? = "",
        @Json(name = "contract_id") val contractId: String? = "",
        @Json(name = "current_package") val currentPackage: String? = "",
        @Json(name = "target_package") val targetPackage: String? = "",
        @Json(name = "price") val price: String? = "",
        @Json(name = "vat") val vat: String? = "",
        @Json(name = "total") val totalPrice: String? = "",
        @Json(name = "billing_start_date") val billingStartDate: String? = "",
        @Json(name = "duration") val duration: String? = "",
        @Json(name = "plan_type") val planType: String? = "",
        @Json(name = "plan_id") val planId: Int? = -1,
        @Json(name = "note") val note: String? = "",
        @Json(name = "subnote") val subNote: String? = "",
        @Json(name = "page_id") val pageId: String? = "",
        @Json(name = "note_vat") val vatNote: String? = "",
        @Json(name = "payment_gateway_sub") val paymentGatewaySub: List<Gateway>? = emptyList()
    ) {
        // The key payment_gateway_sub appears at two levels: in DataDisplay it yields the Gateway
        // list, and inside each Gateway it yields that gateway's SubMethod list.
        @JsonClass(generateAdapter = true)
        data class Gateway(
            @Json(name = "title") val title: String? = "",
            @Json(name = "slug") val slug: String? = "",
            @Json(name = "name") val name: String? = "",
            @Json(name = "url_img") val urlImg: String? = "",
            @Json(name = "payment_gateway_sub") val paymentGatewaySubList: List<SubMethod>? = emptyList()
        ) {
            /**
             * Reads its image from url_image, while Gateway reads url_img; both land in properties
             * named urlImg.
             */
            @JsonClass(generateAdapter = true)
            data class SubMethod(
                @Json(name = "name") val name: String? = "",
                @Json(name = "slug") val slug: String? = "",
                @Json(name = "url_image") val urlImg: String? = ""
            )
        }
    }
}
