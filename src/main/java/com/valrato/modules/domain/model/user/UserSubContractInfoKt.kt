/*
 * Maps a remote subcontract response into the domain model, turning a missing data block or any
 * missing field into an empty string.
 */
@file:JvmName("UserSubContractInfoKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.UserSubContractInfoResponse

fun UserSubContractInfoResponse.toSubContractDomain() = UserSubContractInfo(
    name = data?.name.orEmpty(),
    contract = data?.contract.orEmpty(),
    phone = data?.phone.orEmpty(),
    payment_package = data?.payment_package.orEmpty(),
    address = data?.address.orEmpty(),
)
