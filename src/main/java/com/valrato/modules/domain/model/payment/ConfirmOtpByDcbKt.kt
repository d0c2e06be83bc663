/*
 * Flattens a confirm-OTP response into ConfirmOtpByDcb: code and msg come from the top level, and
 * partner, phone and transId come from the nested data, with any null becoming an empty string.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.ConfirmOtpByDcbResponse

fun ConfirmOtpByDcbResponse.toConfirmOtpByDcb(): ConfirmOtpByDcb {
    return ConfirmOtpByDcb(
        code = code.orEmpty(),
        msg = msg.orEmpty(),
        partner = data?.partner.orEmpty(),
        phone = data?.phone.orEmpty(),
        transId = data?.transId.orEmpty()
    )
}
