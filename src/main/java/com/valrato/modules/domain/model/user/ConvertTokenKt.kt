/*
 * Copies the conversion response field by field, turning null numbers into 0 and null strings into
 * empty strings.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.ConvertTokenUserResponse

fun ConvertTokenUserResponse.toConvertToken(): ConvertToken {
    return ConvertToken(
        status = this.status ?: 0,
        errorCode = this.errorCode ?: 0,
        message = this.message ?: "",
        data = this.data?.let {
            ConvertToken.Data(
                accessToken = it.accessToken ?: ""
            )
        }
    )
}
