/*
 * Converts the remote reset-PIN response into a non-null domain model, turning a missing status
 * into 0 and missing strings into empty text.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserResetPinResponse

data class UserResetPin(
    val status: Int = 0,
    val errorCode: String = "",
    val message: String = "",
    val data: Data? = Data(),
) {
    data class Data(
        val title: String = "",
        val verifyToken: String = "",
        val maskPhone: String = "",
        val description: String = "",
    )
}

fun UserResetPinResponse.toUserResetPin(): UserResetPin {
    return UserResetPin(
        status = status ?: 0,
        errorCode = errorCode.orEmpty(),
        message = msg.orEmpty(),
        data = data?.run {
            // Only title is copied; the other Data fields keep their empty defaults, and null
            // response data stays null.
            UserResetPin.Data(
                title = title.orEmpty()
            )
        }
    )
}
