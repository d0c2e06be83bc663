/*
 * Models a JSON response read with Moshi: a list of labels, a list of items each carrying its own
 * feature entries, lines of payment-page text, and a platform-support block of icon strings. Each
 * nested class gets its own generated adapter, and @Json maps the snake_case keys to the property
 * names. Every property is nullable with a default, so an absent key takes the default while an
 * explicit JSON null still yields null.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Omitting "platform_support" gives a PlatformSupport whose icon list is empty.
 */
@JsonClass(generateAdapter = true)
data class PackageV2(
    @Json(name = "list_features")
    val listLabel: List<Label>? = emptyList(),
    @Json(name = "list_packages")
    val listPackage: List<PackageItem>? = emptyList(),
    @Json(name = "desc_page_payment")
    val descPagePayment: List<String>? = emptyList(),
    @Json(name = "platform_support")
    val platformSupport: PlatformSupport? = PlatformSupport(),
) {
    /**
     * A label without "position" gets 1, not 0.
     */
    @JsonClass(generateAdapter = true)
    data class Label(
        @Json(name = "position")
        val position: Int? = 1,
        @Json(name = "name")
        val name: String? = "",
    )

    /**
     * isBuyPackage is an Int read from "btn_buy_pack" and defaults to 1; numDevice defaults to 0.
     */
    @JsonClass(generateAdapter = true)
    data class PackageItem(
        @Json(name = "package_name")
        val packageName: String? = "",
        @Json(name = "image_thumbnail")
        val image: String? = "",
        @Json(name = "type")
        val type: String? = "",
        @Json(name = "btn_buy_pack")
        val isBuyPackage: Int? = 1,
        @Json(name = "position")
        val position: Int? = 1,
        @Json(name = "num_device")
        val numDevice: Int? = 0,
        @Json(name = "price_display")
        val priceDisplay: String? = "",
        @Json(name = "term_package_display")
        val termPackageDisplay: String? = "",
        @Json(name = "lbl_state")
        val state: String? = "",
        @Json(name = "features_display")
        val featuresDisplay: List<FeaturesDisplayItem>? = emptyList(),
    ) {
        /**
         * Here position defaults to 0, whereas Label and PackageItem default position to 1.
         */
        @JsonClass(generateAdapter = true)
        data class FeaturesDisplayItem(
            @Json(name = "position")
            val position: Int? = 0,
            @Json(name = "value")
            val value: Int? = 0,
            @Json(name = "feature_type")
            val featureType: String? = "",
        )
    }

    /**
     * Holds the "icon" array as raw strings with no further parsing.
     */
    @JsonClass(generateAdapter = true)
    data class PlatformSupport(
        @Json(name = "icon")
        val icon: List<String>? = emptyList()
    )
}
