/*
 * Holds a postpaid registration result: message fields, contract, data message and user id.
 */
package com.valrato.modules.domain.model.payment

data class PostpaidRegisterService(
    val msgCode: String = "",
    val msgContent: String = "",
    val contract: String = "",
    val dataMessage: String = "",
    val userId: Int = 0
)
