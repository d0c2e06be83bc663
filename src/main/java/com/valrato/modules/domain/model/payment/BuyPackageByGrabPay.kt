/*
 * Domain GrabPay purchase result, with every field defaulting to 0 or an empty string.
 */
package com.valrato.modules.domain.model.payment

class BuyPackageByGrabPay(
    val status: Int = 0,
    val message: String = "",
    val transId: String = "",
    val qrCode: String = "",
)
