/*
 * Holds one quick-login result with non-null defaults; only the nested payload may be null, and it
 * defaults to an empty Data.
 */
package com.valrato.modules.domain.model.user

data class InformationQuickLogin(
    val status: Int = 0,
    val errorCode: Int = 0,
    val message: String = "",
    val data: Data? = Data(),
) {
    data class Data(
        val expireTime: String = "",
        val loginKey: String = "",
        val qrCode: String = "",
        val roomNotification: String = "",
        val linkResp: String = "",
    )
}
