/*
 * Converts the Apple Pay, FPT Pay and VietQR responses into one BuyPackageByQRPay model and
 * replaces nulls with empty strings. Each mapper asks getExpiredTime for the countdown length.
 * getExpiredTime treats the expiry as epoch seconds and returns the milliseconds still left.
 */
@file:JvmName("BuyPackageByQRPayKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageByApplePayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByFPTPayResponse
import com.valrato.modules.data.model.remote.payment.BuyPackageByVietQrResponse
import java.util.concurrent.TimeUnit

fun BuyPackageByApplePayResponse.toBuyPackageByApplePay(): BuyPackageByQRPay {
    return BuyPackageByQRPay(
        isSuccess = status == 1,
        msgContent = msgContent ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
        expireTime = getExpiredTime(data?.expireTime),
        msgError = msg ?: ""
    )
}

/**
 * FPT responses fill both msgContent and msgError from msg.
 */
fun BuyPackageByFPTPayResponse.toBuyPackageByFPTPay(): BuyPackageByQRPay {
    return BuyPackageByQRPay(
        isSuccess = status == 1,
        msgContent = msg ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
        expireTime = getExpiredTime(data?.expireTime),
        msgError = msg ?: ""
    )
}

/**
 * Success here means msgCode equals "success", not status 1, and msgContent fills both the message
 * and the error text.
 */
fun BuyPackageByVietQrResponse.toBuyPackageByVietQr(): BuyPackageByQRPay {
    return BuyPackageByQRPay(
        isSuccess = msgCode == "success",
        msgContent = msgContent ?: "",
        transId = data?.transId ?: "",
        qrCode = data?.qrCode ?: "",
        expireTime = getExpiredTime(data?.expireTime),
        msgError = msgContent ?: ""
    )
}

fun getExpiredTime(expiredTime: String?): Long {
    try {
        val expireTimeLong = expiredTime?.toLongOrNull()
        expireTimeLong?.let { time ->
            if (time > 0) {
                val expireMillis = TimeUnit.SECONDS.toMillis(time)
                val currentMillis = System.currentTimeMillis()
                if (expireMillis > currentMillis) {
                    // For example, expireTime "1700000300" read at 1700000000000 ms returns 300000
                    // ms.
                    return expireMillis - currentMillis
                }
            }
        }
    } catch (e: Exception) {
        println(e.message)
    }
    // Fallback of 300000 ms (five minutes) when the value is null, unparsable, zero, negative or
    // already past, or when an exception is thrown.
    return 5 * 60 * 1000L
}
