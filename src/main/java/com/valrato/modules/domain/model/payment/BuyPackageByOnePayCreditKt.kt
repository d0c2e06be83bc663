/*
 * Converts the local BuyPackageByOnePayCredit entity into the domain model. The entity is imported
 * under an alias because the domain class in this package has the same name.
 */
@file:JvmName("BuyPackageByOnePayCreditKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.entity.BuyPackageByOnePayCredit as BuyPackageByOnePayCreditEntity

fun BuyPackageByOnePayCreditEntity.toBuyPackageByOnePayCredit(): BuyPackageByOnePayCredit {
    return BuyPackageByOnePayCredit(
        status = this.status ?: 0,
        msg = this.msg ?: "",
        msgCode = this.msgCode ?: ""
    )
}
