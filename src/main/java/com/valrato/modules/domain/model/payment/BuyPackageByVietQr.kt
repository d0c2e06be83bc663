/*
 * Holds a VietQR package purchase result; isSuccess is true only when status is exactly "success".
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByVietQr(
    val status: String = "",
    val message: String = "",
    val orderId: String = "",
    val qrCode: String = "",
) {
    val isSuccess: Boolean get() = status == "success"
}
