/*
 * Flattens a SendOtpResponse and its nested data into one GetOtp.
 */
@file:JvmName("GetOtpKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.SendOtpResponse

/**
 * A null status, null data or null data field becomes 0 or an empty string.
 */
fun SendOtpResponse.toGetOtp() = GetOtp(
    status = status ?: 0,
    message = message ?: "",
    errorCode = data?.error_code ?: 0,
    dataMessage = data?.message ?: "",
    seconds = data?.seconds ?: 0
)
