/*
 * Converts a ValidUserPinResponse, whose fields may be null, into the ValidUserPin model, turning
 * a missing status into 0 and each missing string into an empty string.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.ValidUserPinResponse

fun ValidUserPinResponse.toValidUserPin(): ValidUserPin {
    return ValidUserPin(
        status = this.status ?: 0,
        errorCode = this.errorCode.orEmpty(),
        message = this.msg.orEmpty(),
        data = this.data?.let {
            // When the response has no data, data stays null instead of taking the constructor's
            // default empty Data, so readers of data must handle null.
            ValidUserPin.Data(
                title = it.title.orEmpty(),
                verifyToken = it.verifyToken.orEmpty(),
                maskPhone = it.maskPhone.orEmpty(),
                description = it.description.orEmpty()
            )
        }
    )
}

data class ValidUserPin(
    val status: Int = 0,
    val errorCode: String = "",
    val message: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val title: String = "",

        val verifyToken: String = "",

        val maskPhone: String = "",

        val description: String = ""
    )
}
