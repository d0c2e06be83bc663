/*
 * Converts a postpaid registration response into the domain model, replacing each null field with
 * an empty string or 0. Contract, data message and user id come from the nested msgData, which may
 * itself be absent.
 */
@file:JvmName("PostpaidRegisterServiceKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PostpaidRegisterServiceResponse

fun PostpaidRegisterServiceResponse.toPostpaidRegisterService(): PostpaidRegisterService{
    val msgCode = this.msgCode ?: ""
    val msgContent = this.msgContent ?: ""
    val contract = this.msgData?.contract ?: ""
    // Falls back to the top-level message when the data message is missing or empty
    val dataMessage = if (!this.msgData?.message.isNullOrEmpty()) {
        this.msgData?.message ?: ""
    } else {
        this.msgContent ?: ""
    }
    // A missing msgData or userId also yields 0, so 0 cannot be told apart from an absent id.
    val userId = this.msgData?.userId ?: 0
    return PostpaidRegisterService(
        msgCode = msgCode,
        msgContent = msgContent,
        contract = contract,
        dataMessage = dataMessage,
        userId = userId
    )
}
