/*
 * Maps the nullable remote response into BuyPackageByDcb, turning each null string into an empty
 * string and a null services list into an empty list.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse

fun BuyPackageByDcbResponse.toBuyPackageByDcb(): BuyPackageByDcb {
    val _code = code ?: ""
    val _msg = msg ?: ""
    // Data is always built, so the result's data is never null, even when the response has no
    // data.
    val _data = BuyPackageByDcb.Data(
        partner = data?.partner ?: "",
        services = data?.services?.map {
            BuyPackageByDcb.Partner(
                id = it.id ?: "",
                name = it.name ?: ""
            )
        } ?: listOf(),
        plans = data?.plans?.map {
            BuyPackageByDcb.Plan(
                id = it.id ?: "",
                name = it.name ?: "",
                type = it.type ?: "",
                price = it.price ?: "",
                value = it.value ?: "",
                _package = it._package ?: "",
                _name = it._name ?: ""
            )
        }
    )
    return BuyPackageByDcb(
        code = _code,
        msg = _msg,
        data = _data
    )
}
