/*
 * Holds a status, error code, message and optional titled data, all with defaults.
 */
package com.valrato.modules.domain.model.user

data class DisableAccount(
    val status: Int = 0,
    val errorCode: String = "",
    val message: String = "",
    val data: Data? = Data()
) {
    data class Data(
        val title: String = ""
    )
}
