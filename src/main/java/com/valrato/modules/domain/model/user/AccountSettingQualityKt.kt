/*
 * Maps each quality entry to a profile, taking its id from type. Every profile starts unselected,
 * and null data gives an empty list.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse

fun AccountSettingQualityResponse.toDomain(): AccountSettingQuality {
    return AccountSettingQuality(
        listProfile = data?.map {
            AccountSettingQuality.SettingQuality(
                id = it.type ?: "",
                name = it.name ?: "",
                selected = false
            )
        } ?: listOf()
    )
}
