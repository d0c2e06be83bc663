/*
 * Domain OnePay credit purchase result, with a numeric status plus a message and a code.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageByOnePayCredit(
    val status: Int = 0,
    val msg: String = "",
    val msgCode: String = ""
)
