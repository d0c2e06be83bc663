/*
 * Converts a user info response into UserInfor, replacing each missing value with an empty string,
 * an empty list or false.
 */
@file:JvmName("UserInforKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserInforResponse

fun UserInforResponse.toUserInfor() = UserInfor(
    id = id.orEmpty(),
    phone = phone.orEmpty(),
    name = name.orEmpty(),
    avatar = avatar.orEmpty(),
    email = email.orEmpty(),
    convertTokenRequired = convertTokenRequired ?: false,
    subContract = subContract.orEmpty(),
    sessionType = sessionType.orEmpty(),
    allowPin = allowPin.orEmpty(),
    phoneMask = userPhoneMask.orEmpty(),
    groupAccount = groupAccount.orEmpty()
)
