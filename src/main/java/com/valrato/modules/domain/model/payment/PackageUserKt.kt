/*
 * Maps each remote result entry to a PackageUser, turning null fields into empty strings or 0. A
 * null result gives an empty list.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackageUserResponse

fun PackageUserResponse.toPackageUser(): List<PackageUser> {
    return result?.map {
        PackageUser(
            id = it.id.orEmpty(),
            planType = it.planType.orEmpty(),
            leftDate = it.leftDate ?: 0,
            expiredDate = it.expiredDate.orEmpty(),
            promoVerticalImage = it.promoVerticalImage.orEmpty(),
            name = it.name.orEmpty(),
            msg = it.msg.orEmpty()
        )
    } ?: listOf()
}
