/*
 * Holds a ZaloPay purchase result, with non-null fields defaulting to 0 or empty.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByZaloPay(
    val status: Int = 0,
    val message: String = "",
    val transId: String = "",
    val qrCode: String = ""
)
