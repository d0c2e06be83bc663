/*
 * Maps the remote OnePay credit V2 response into the domain BuyPackageByOnePayCreditV2, taking msg
 * from msgContent.
 */
@file:JvmName("BuyPackageByOnePayCreditV2Kt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByOnePayCreditV2 as OnePayCreditV2

/**
 * A null msgContent or msgCode becomes an empty string.
 */
fun OnePayCreditV2.toBuyPackageByOnePayCredit(): BuyPackageByOnePayCreditV2 {
    return BuyPackageByOnePayCreditV2(
        msg = this.msgContent ?: "",
        msgCode = this.msgCode ?: ""
    )
}
