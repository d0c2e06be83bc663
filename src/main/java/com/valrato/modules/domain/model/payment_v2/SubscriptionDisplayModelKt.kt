/*
 * Converts the package-display response into a SubscriptionDisplayModel that the payment screens
 * can show directly. The entry function builds the sorted feature headers once. It then maps each
 * subscriber to a PackageGroup, each of its packages to a PackageGroup.Package, and each package's
 * feature items to Feature rows ordered by those shared headers. The SharedPreferences value is
 * read once per subscriber and copied into every package header of that group. Missing response
 * fields become empty strings, empty lists, false or fixed defaults, so no null reaches the model.
 */
@file:JvmName("SubscriptionDisplayModelKt")

package com.valrato.modules.domain.model.payment_v2

import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse.PackageHomeDisplayData.ItemDisplayData
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse.PackageHomeDisplayData.Subscriber.PackageDisplay
import com.valrato.modules.util.fplay.SharedPreferences

fun PackageHomeDisplayResponse.toSubscriptionDisplayModel(sharedPreferences: SharedPreferences): SubscriptionDisplayModel {
    // Built once and passed to every group, so all packages order their features by the same
    // header positions; a null result or header list gives an empty list.
    val featureHeaders = result?.listFeaturesDisplay?.toFeatureHeaders().orEmpty()
    // A null result gives no groups, and any subscriber whose package list maps to empty is
    // dropped through takeIf returning null.
    return SubscriptionDisplayModel(
        isSuccess = this.msgCode == "success",
        messageContent = this.msgContent.orEmpty(),
        packageGroups = result?.subscriberGroup
            ?.mapNotNull { subscriber: Subscriber ->
                subscriber.toPackageGroup(
                    sharedPreferences,
                    featureHeaders
                ).takeIf { packageGroup -> packageGroup.packages.isNotEmpty() }
            }
            .orEmpty(),
        featureHeaders = featureHeaders
    )
}

// ============================================================================
// Feature Header Extension
// ============================================================================

/**
 * Convert list of ItemDisplayData to list of FeatureHeader
 * Sorted by position from data
 */
private fun List<ItemDisplayData>.toFeatureHeaders(): List<FeatureHeader> {
    // Null positions become 0; sortedBy is stable, so headers with equal positions keep their
    // response order.
    return this.map { item ->
        FeatureHeader(
            position = item.position ?: 0,
            name = item.name.orEmpty(),
            iconUrl = item.value?.imageUrl.orEmpty(),
            type = item.value?.type.orEmpty(),
            featureType = item.featureType.orEmpty()
        )
    }.sortedBy { it.position }
}

// ============================================================================
// Subscriber Extensions
// ============================================================================

private fun Subscriber.toPackageGroup(
    sharedPreferences: SharedPreferences,
    featureHeaders: List<FeatureHeader>
): PackageGroup {
    // This value is used twice: as the group's highlight background and as every package's
    // highlightBackgroundUrl.
    val healthAi = this.image?.backgroundHighlight.orEmpty()
    // Read on each subscriber conversion and placed in every package header's backgroundLabel.
    val labelLive = sharedPreferences.getConfigBackgroundLabelLive()
    // isSelected is true only for isFocus == 1, so null or any other number means not selected;
    // empty description strings are filtered out.
    return PackageGroup(
        id = this.type.orEmpty(),
        name = this.name.orEmpty(),
        iconUrl = this.image?.image.orEmpty(),
        backgroundUrl = this.image?.background.orEmpty(),
        highlightBackgroundUrl = healthAi,
        isSelected = this.isFocus == 1,
        packages = this.packageDisplay.toPackages(healthAi, labelLive, featureHeaders),
        pageDescription = this.descPagePayment?.text?.filter { it.isNotEmpty() }.orEmpty(),
        platformSupport = this.descPagePayment?.icon.orEmpty()
    )
}

// ============================================================================
// Package Extensions
// ============================================================================

private fun List<PackageDisplay>?.toPackages(
    healthAi: String,
    labelLive: String,
    featureHeaders: List<FeatureHeader>
): List<PackageGroup.Package> {
    // position is the index in the response list, not a value from the data; a null list yields no
    // packages, which removes the whole group upstream.
    return this?.mapIndexed { index, pkg ->
        PackageGroup.Package(
            name = pkg.packageName?.text.orEmpty(),
            type = pkg.type.orEmpty(),
            purchaseButtonState = pkg.buttonBuyPackageState ?: 1,
            purchaseButtonText = pkg.buttonBuyPackageText.orEmpty(),
            position = index,
            isHighlight = pkg.isHighlight ?: false,
            stateLabelUrl = pkg.lblState?.imageUrl.orEmpty(),
            features = pkg.featuresDisplay.toFeatures(
                packageHeader = PackageGroup.Package.PackageHeader(
                    logoUrl = pkg.packageName?.imageUrl.orEmpty(),
                    packageName = pkg.packageName?.text.orEmpty(),
                    displayPrice = pkg.priceDisplay.orEmpty(),
                    displayPriceDuration = pkg.priceDisplayDuration.orEmpty(),
                    originalPrice = pkg.promo?.basePrice.orEmpty(),
                    discountLabel = pkg.promo?.description.orEmpty(),
                    backgroundLabel = labelLive
                ),
                featureHeaders = featureHeaders
            ),
            highlightBackgroundUrl = healthAi
        )
    }.orEmpty()
}

// ============================================================================
// Feature Extensions
// ============================================================================

/**
 * Convert List<ItemDisplayData> to List<Feature> and sort by position-based template
 * 
 * Sorting logic:
 * 1. Map to PackageGroup.Package.Feature (PLATFORM_ICON, DEVICE_COUNT or CHECK based on featureType)
 * 2. Sort by the position of the matching feature header (ascending, unknown types last)
 * 3. Prepend a header row if the features are not empty
 * 
 * @return List of Features sorted by position template
 */
private fun List<ItemDisplayData>?.toFeatures(
    packageHeader: PackageGroup.Package.PackageHeader,
    featureHeaders: List<FeatureHeader>
): List<PackageGroup.Package.Feature> {
    // If two headers share a featureType, the later one wins; because headers are already sorted,
    // that is the higher position, e.g. ("a",1),("a",3) gives a→3.
    val typeOrderMap = featureHeaders.associate { it.featureType to it.position }

    // Map items to features by featureType
    val sortedItems = this?.map { item ->
        val featureType = item.featureType.orEmpty()
        // Only two featureType strings get special rows; anything else, including an empty type,
        // becomes a CHECK row whose value is isActive as text or "0".
        when (featureType) {
            "platform_support" -> PackageGroup.Package.Feature(
                value = item.value?.imageUrl.orEmpty(),
                valueBackup = item.value?.text.orEmpty(),
                displayType = PackageGroup.Package.Feature.FeatureType.PLATFORM_ICON,
                featureType = featureType,
                position = item.position ?: 0
            )
            
            "num_device" -> PackageGroup.Package.Feature(
                value = item.value?.text.orEmpty(),
                extraText = item.value?.extraText.orEmpty(),
                displayType = PackageGroup.Package.Feature.FeatureType.DEVICE_COUNT,
                featureType = featureType,
                position = item.position ?: 0
            )
            
            else -> PackageGroup.Package.Feature(
                value = item.isActive?.toString() ?: "0",
                displayType = PackageGroup.Package.Feature.FeatureType.CHECK,
                featureType = featureType,
                position = item.position ?: 0
            )
        }
    }.orEmpty()

    // Sort by position-based template
    val sortedFeatures = if (typeOrderMap.isNotEmpty()) {
        // Types missing from the map sort last; e.g. map {platform_support→1, num_device→2} and
        // items [num_device, x, platform_support] give [platform_support, num_device, x]. Each
        // feature's own position field is not used here.
        sortedItems.sortedBy { typeOrderMap[it.featureType] ?: Int.MAX_VALUE }
    } else {
        // With no headers, features keep the order the response gave them.
        sortedItems
    }

    // Prepend header row if features are not empty
    return if (sortedFeatures.isNotEmpty()) {
        // The header row carries the package's name, prices and labels, and takes position -1 and
        // an empty value.
        val headerRow = PackageGroup.Package.Feature(
            value = "",
            header = packageHeader,
            displayType = PackageGroup.Package.Feature.FeatureType.HEADER,
            featureType = "header",
            position = -1
        )
        // The header row is always first, ahead of the sorted features.
        listOf(headerRow) + sortedFeatures
    } else {
        // A package with no features gets no header row either, so the list stays empty.
        sortedFeatures
    }
}
