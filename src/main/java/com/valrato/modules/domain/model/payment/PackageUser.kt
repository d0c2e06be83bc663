/*
 * Null-free domain view of one of the user's packages, using empty strings and 0 as defaults.
 */
package com.valrato.modules.domain.model.payment

data class PackageUser(
    val id: String = "",
    val planType: String = "",
    val leftDate: Int = 0,
    val expiredDate: String = "",
    val promoVerticalImage: String = "",
    val name: String = "",
    val msg: String = ""
)
