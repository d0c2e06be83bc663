/*
 * Converts a support-center response into a domain model whose strings are never null, using an
 * empty string for each missing value, including webUrl and qrCode when data itself is absent.
 */
package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3SupportCenterResponse

data class V3SupportCenter(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    data class Data(
        val webUrl: String = "",
        val qrCode: String = ""
    )
}

fun V3SupportCenterResponse.convertToV3SupportCenter(): V3SupportCenter {
    return V3SupportCenter(
        msg = msg ?: "",
        code = code ?: "",
        status = status ?: "",
        data = V3SupportCenter.Data(
            webUrl = data?.webUrl ?: "",
            qrCode = data?.qrCode ?: ""
        )
    )
}
