/*
 * Holds a confirmation's code, message, partner, phone and transId as non-null strings.
 */
package com.valrato.modules.domain.model.payment

data class ConfirmOtpByDcb(
    val code: String = "",
    val msg: String = "",
    val partner: String = "",
    val phone: String = "",
    val transId: String = ""
)
