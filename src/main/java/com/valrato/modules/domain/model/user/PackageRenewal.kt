/*
 * Describes one renewable package and its payment gateway, with every field defaulting to an empty
 * string or zero.
 */
package com.valrato.modules.domain.model.user

data class PackageRenewal(
    val id: String = "",
    val name: String = "",
    val timeRegister: String = "",
    val gatewayImage: String = "",
    val gatewayInfo: String = "",
    val gatewayName: String = "",
    val planType: String = "",
    val subscriptionId: Long = 0,
    val slug: String = "",


)
