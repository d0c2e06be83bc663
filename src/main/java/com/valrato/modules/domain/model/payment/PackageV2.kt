/*
 * Immutable payment-package model that groups ordered labels, purchasable package items with their
 * own feature entries, and text lines for the payment page; every field has a default, so an empty
 * instance can be built.
 */
package com.valrato.modules.domain.model.payment

data class PackageV2(
    val listLabel: List<Label> = emptyList(),
    val listPackageItem: List<PackageItem> = emptyList(),
    val descPagePayment: List<String> = emptyList(),
) {
    data class Label(
        val position:Int = 1,
        val name: String = ""
    )
    /**
     * The defaults here (isBuyPackage 1, position 1) differ from the 0 that toPackageV2
     * substitutes when the response omits those values.
     */
    data class PackageItem(
        val packageName: String = "",
        val image: String = "",
        val type: String = "",
        val isBuyPackage: Int = 1,
        val position: Int = 1,
        val priceDisplay: String = "",
        val termPackageDisplay: String = "",
        val numDevice: Int = 0,
        val state: String = "",
        val featuresDisplay: List<FeaturesDisplayItem> = emptyList()
    ) {
        data class FeaturesDisplayItem(
            val position: Int = 0,
            val value: Int = 0
        )
    }
}
