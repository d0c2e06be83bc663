/*
 * Domain Momo purchase result; as a data class, its instances compare by field values.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByMomo(
    val status: Int = 0,
    val message: String = "",
    val url: String = "",
    val orderId: String = "",
    val qrCode: String = ""
)
