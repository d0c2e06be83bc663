/*
 * Domain OnePay credit V2 result, holding only a message and a code, with no status.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByOnePayCreditV2(
    val msg: String = "",
    val msgCode: String = ""
)
