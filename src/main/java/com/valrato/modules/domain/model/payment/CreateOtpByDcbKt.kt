/*
 * Flattens a create-OTP response like the confirm mapping: code and msg come from the top level,
 * partner, phone and transId from the nested data, and nulls become empty strings.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.CreateOtpByDcbResponse

fun CreateOtpByDcbResponse.toCreateOtpByDcb(): CreateOtpByDcb {
    return CreateOtpByDcb(
        code = code.orEmpty(),
        msg = msg.orEmpty(),
        partner = data?.partner.orEmpty(),
        phone = data?.phone.orEmpty(),
        transId = data?.transId.orEmpty()
    )
}
