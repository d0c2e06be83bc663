/*
 * Immutable data classes describe a group of purchasable packages, each package holding its
 * features and each feature an optional price header. Every property has a default, so any level
 * can be built with no arguments and filled in by name.
 */
package com.valrato.modules.domain.model.payment_v2

data class PackageGroup(
    val id: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val backgroundUrl: String = "",
    val highlightBackgroundUrl: String = "",
    val isSelected: Boolean = false,
    val packages: List<Package> = emptyList(),
    val pageDescription: List<String> = emptyList(),
    val platformSupport: List<String> = emptyList()
) {
    /**
     * A package carries its own highlightBackgroundUrl, separate from the group's field of the
     * same name.
     */
    data class Package(
        val name: String = "",
        val type: String = "",
        val purchaseButtonState: Int = 1,
        val purchaseButtonText: String = "",
        val position: Int = 1,
        val isHighlight: Boolean = false,
        val stateLabelUrl: String = "",
        val features: List<Feature> = emptyList(),
        val highlightBackgroundUrl: String = ""
    ) {
        /**
         * header stays null unless it is set. displayType defaults to CHECK, and featureType is a
         * separate free string.
         */
        data class Feature(
            val position: Int = 0,
            val value: String = "",
            val valueBackup: String = "",
            val extraText: String = "",
            val header: PackageHeader? = null,
            val displayType: FeatureType = FeatureType.CHECK,
            val featureType: String = ""
        ) {
            /**
             * value runs from 0 to 3 in declaration order, the same as each constant's ordinal.
             */
            enum class FeatureType(val value: Int) {
                CHECK(0),
                DEVICE_COUNT(1),
                PLATFORM_ICON(2),
                HEADER(3)
            }

            /**
             * True only for the exact string "1", so "true", " 1" or an empty value all give
             * false.
             */
            fun isEnabled(): Boolean = value == "1"
        }

        data class PackageHeader(
            val logoUrl: String = "",
            val packageName: String = "",
            val displayPrice: String = "",
            val displayPriceDuration: String = "",
            val originalPrice: String = "",
            val discountLabel: String = "",
            val backgroundLabel: String = ""
        )
    }
}
