/*
 * Holds a purchase result whose status counts as success only when it equals 1.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByFoxPay(
    val status: Int = 0,
    val msg: String = "",
    val transId: String = "",
    val statusCode: String = "0"
) {
    val isSuccess: Boolean
        get() = status == 1
}
