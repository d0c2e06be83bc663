/*
 * Maps one domain OTP mode onto LoginOtpType, copying four fields and leaving placeHolder at its
 * default drawable.
 */
package com.valrato.modules.tv.features.login.otp_method.model

import com.valrato.modules.domain.model.user.otp.AccountSendOtp

fun AccountSendOtp.Data.OtpMode.toLoginOtpType(): LoginOtpType {
    return LoginOtpType(
        methodName = method,
        description = text,
        isSuggestMethod = isDefault,
        image = icon
    )
}
