/*
 * Domain result of a PIN check, whose nested Data holds a title, verify token, masked phone and
 * description.
 */
package com.valrato.modules.domain.model.user

data class UserCheckPin(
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
