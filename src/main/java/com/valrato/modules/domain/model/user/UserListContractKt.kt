/*
 * Turns a contract list response into UserListContract, using an empty list when data is null.
 */
@file:JvmName("UserListContractKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserListContractResponse

fun UserListContractResponse.toListContract() = UserListContract(
    listContract = data.orEmpty()
)
