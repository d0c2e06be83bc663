/*
 * Converts a remote BuyPackageByFoxPayCreditV2 into the domain BuyPackageByFoxPayV2: msgCode
 * becomes status, msgContent becomes msg, and nulls become empty strings.
 */
@file:JvmName("BuyPackageByFoxPayV2Kt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayCreditV2

fun BuyPackageByFoxPayCreditV2.toBuyPackageByFoxPayV2(): BuyPackageByFoxPayV2 {
    return BuyPackageByFoxPayV2(
        status = this.msgCode.orEmpty(),
        msg = this.msgContent.orEmpty()
    )
}
