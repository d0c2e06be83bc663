/*
 * Holds a payment status result; only a status of 1 counts as success.
 */
package com.valrato.modules.domain.model.payment

data class Status(
    val status: Int = 0,
    val statusCode: Int = 0,
    val message: String = "",
    val messageCode: String = "",
    var type: String = ""
){
    fun isSuccess(): Boolean {
        return status == 1
    }
}
