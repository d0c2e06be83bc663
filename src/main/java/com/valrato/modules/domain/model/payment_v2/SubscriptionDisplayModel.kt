package com.valrato.modules.domain.model.payment_v2

/**
 * Domain model for UI-ready subscription display information
 */
data class SubscriptionDisplayModel(
    val isSuccess: Boolean = true,
    val messageContent: String = "",
    val packageGroups: List<PackageGroup> = emptyList(),
    // Feature headers with position - used to order features by item.featureType
    val featureHeaders: List<FeatureHeader> = emptyList()
)
