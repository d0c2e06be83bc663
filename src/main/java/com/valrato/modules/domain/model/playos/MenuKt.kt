/*
 * Maps two remote menu response shapes onto the same Menu model. Missing values become 0, an empty
 * string or an empty list, and numbers given as strings are parsed with a 0 fallback.
 */
package com.valrato.modules.domain.model.playos

import com.valrato.modules.data.model.remote.playos.MenuResponse
import com.valrato.modules.data.model.remote.v3.V3MenuNavResponse

fun MenuResponse.toMenu(): Menu {
    return Menu(
        code = code ?: 0,
        message = message.orEmpty(),
        data = data?.map {
            Menu.Data(
                pageId = it.pageId.orEmpty(),
                name = it.name.orEmpty(),
                type = it.type.orEmpty(),
                logo = it.logo.orEmpty(),
                logoFocus = it.logoFocus.orEmpty(),
                isDisplayLogo = (it.isDisplayLogo ?: "0").toFloatOrNull()?.toInt() ?: 0,
                reloadTime = it.reloadTime?.toIntOrNull() ?: 0,
                appId = it.appId.orEmpty()
            )
        } ?: emptyList()
    )
}

fun V3MenuNavResponse.toMenu(): Menu {
    return Menu(
        code = code?.toIntOrNull() ?: 0,
        message = msg.orEmpty(),
        data = data?.map {
            // logoFocus, isDisplayLogo and isLock keep their defaults in this mapping.
            Menu.Data(
                pageId = it.id.orEmpty(),
                name = it.name.orEmpty(),
                type = it.type.orEmpty(),
                logo = it.iconStates.orEmpty(),
                reloadTime = it.reload?.toIntOrNull() ?: 0,
                appId = it.appId.orEmpty()
            )
        } ?: emptyList()
    )
}
