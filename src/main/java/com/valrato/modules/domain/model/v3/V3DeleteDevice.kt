/*
 * Delete-device result whose fields all default to empty, with a nested title-only Data.
 */
package com.valrato.modules.domain.model.v3

data class V3DeleteDevice(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val data: Data = Data()
) {
    data class Data(
        val title: String = ""
    )
}
