/*
 * Converts the nullable remote about response into a V3About with no null fields.
 */
@file:JvmName("V3AboutKt")

package com.valrato.modules.domain.model.v3

import com.valrato.modules.data.model.remote.v3.V3AboutResponse

fun V3AboutResponse.convertToV3About(): V3About {
    // Null data, or any null field inside it, becomes an empty string.
    val newData = V3About.Data(
        title = this.data?.title ?: "",
        text = this.data?.text ?: "",
        textHtml = this.data?.textHtml ?: ""
    )

    return V3About(
        msg = this.msg ?: "",
        code = this.code ?: "",
        status = this.status ?: "",
        data = newData
    )
}
