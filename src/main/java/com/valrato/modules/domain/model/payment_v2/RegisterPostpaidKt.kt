/*
 * Maps the registration response to RegisterPostpaid; success only when msgCode is exactly
 * "success", and null msgContent becomes empty.
 */
@file:JvmName("RegisterPostpaidKt")

package com.valrato.modules.domain.model.payment_v2

import com.valrato.modules.data.model.remote.payment_v2.RegisterPostPaidResponse

fun RegisterPostPaidResponse.toRegisterPostpaidResult(): RegisterPostpaid {
    return RegisterPostpaid(
        isSuccess = msgCode == "success",
        dataMessage = msgContent.orEmpty()
    )
}
