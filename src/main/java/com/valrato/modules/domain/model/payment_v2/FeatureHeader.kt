/*
 * Plain data holder for a feature heading; every field has a default, so any subset can be passed.
 */
package com.valrato.modules.domain.model.payment_v2

data class FeatureHeader constructor(
    val position: Int = 1,
    val name: String = "",
    val iconUrl: String = "",
    val type: String = "",
    val featureType: String = "",
)
