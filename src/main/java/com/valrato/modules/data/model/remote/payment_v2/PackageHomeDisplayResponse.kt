/*
 * Describes the JSON body of a payment package home-display response, which Moshi decodes through
 * generated adapters. The envelope holds a message code, message content and a msg_data payload.
 * That payload carries subscriber groups and a features list. Each group nests its packages,
 * highlight images and payment-page description, and each package nests its own features, labels
 * and promo. Every field is nullable with a default, so an absent key yields an empty string,
 * zero, false, empty list or empty object, while an explicit JSON null still yields null.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property result is fed by the wire key msg_data, so code reading the payload must use
 * result, not a name matching the key.
 */
@JsonClass(generateAdapter = true)
data class PackageHomeDisplayResponse(
    @Json(name = "msg_code") val msgCode: String? = "",
    @Json(name = "msg_content") val msgContent: String? = "",
    @Json(name = "msg_data") val result: PackageHomeDisplayData? = PackageHomeDisplayData()
) {
    @JsonClass(generateAdapter = true)
    data class PackageHomeDisplayData(
        @Json(name = "subscriber_group") val subscriberGroup: List<Subscriber>? = emptyList(),
        @Json(name = "features_display") val listFeaturesDisplay: List<ItemDisplayData>? = emptyList()
    ) {
        /**
         * text and icon are separate lists with no pairing enforced here, so code matching them by
         * index must handle lists of different lengths.
         */
        @JsonClass(generateAdapter = true)
        data class DescPagePayment(
            @Json(name = "text") val text: List<String>? = emptyList(),
            @Json(name = "icon") val icon: List<String>? = emptyList()
        )

        /**
         * The block_highlight key fills the property named image, whose type is the nested Image
         * with three string fields.
         */
        @JsonClass(generateAdapter = true)
        data class Subscriber(
            @Json(name = "type") val type: String? = "",
            @Json(name = "name") val name: String? = "",
            @Json(name = "is_focus") val isFocus: Int? = 0,
            @Json(name = "block_highlight") val image: Image? = Image(),
            @Json(name = "packages_list") val packageDisplay: List<PackageDisplay>? = emptyList(),
            @Json(name = "desc_page_payment") val descPagePayment: DescPagePayment? = DescPagePayment()
        ) {
            @JsonClass(generateAdapter = true)
            data class Image(
                @Json(name = "image") val image: String? = "",
                @Json(name = "background") val background: String? = "",
                @Json(name = "background_image") val backgroundHighlight : String? = "",
            )

            /**
             * Prices, durations and the buy button text arrive as display strings, so no number
             * parsing happens here; position and the button state stay as the integers sent.
             */
            @JsonClass(generateAdapter = true)
            data class PackageDisplay(
                @Json(name = "type") val type: String? = "",
                @Json(name = "position") val position: Int? = 0,
                @Json(name = "is_highlight") val isHighlight: Boolean? = false,
                @Json(name = "btn_buy_pack") val buttonBuyPackageState: Int? = 0,
                @Json(name = "btn_buy_pack_text") val buttonBuyPackageText: String? = "",
                @Json(name = "features_display") val featuresDisplay: List<ItemDisplayData>? = emptyList(),
                @Json(name = "price_display") val priceDisplay: String? = "",
                @Json(name = "price_display_duration") val priceDisplayDuration: String? = "",
                @Json(name = "lbl_state") val lblState: MetaData? = MetaData(),
                @Json(name = "package_label") val packageLabel: String? = "",
                @Json(name = "promo") val promo: Promo? = Promo(),
                @Json(name = "package_name") val packageName: MetaData? = MetaData(),
            ) {
                /**
                 * Shared by lblState and packageName, so both carry an image URL plus text.
                 */
                @JsonClass(generateAdapter = true)
                data class MetaData(
                    @Json(name = "image_url") val imageUrl: String? = "",
                    @Json(name = "text") val text: String? = "",
                )

                @JsonClass(generateAdapter = true)
                data class Promo(
                    @Json(name = "base_price") val basePrice: String? = "",
                    @Json(name = "description") val description: String? = "",
                )
            }
        }

        /**
         * Used by both the top-level features_display list and each package's own features_display
         * list, so a change here alters both.
         */
        @JsonClass(generateAdapter = true)
        data class ItemDisplayData(
            @Json(name = "position") val position: Int? = 0,
            @Json(name = "is_active") val isActive: Int? = 0,
            @Json(name = "name") val name: String? = "",
            @Json(name = "feature_type") val featureType: String? = "",
            @Json(name = "value") val value: Value? = Value()
        ) {
            @JsonClass(generateAdapter = true)
            data class Value(
                @Json(name = "image_url") val imageUrl: String? = "",
                @Json(name = "text") val text: String? = "",
                @Json(name = "type") val type: String? = "",
                @Json(name = "extra_text") val extraText: String? = "",
            )
        }
    }
}
