/*
 * Result of buying a package through AirPay, defaulting to status 0 and empty strings.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByAirPay(
    val status: Int = 0,
    val message: String = "",
    val transId: String = "",
    val qrCode: String = "",
)
