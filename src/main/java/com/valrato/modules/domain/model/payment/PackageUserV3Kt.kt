/*
 * Maps the remote response data to the domain PackageUserV3, copying each entry field by field.
 * Missing strings become empty and missing numbers become zero, so callers see no nulls.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PackageUserV3Response

/**
 * A null packages or extras list becomes an empty list. id is copied with no fallback, and title
 * is left at its default.
 */
fun PackageUserV3Response.PackageUserV3Data.toListPackageUserV3(): PackageUserV3 {
    // The two branches differ only in their last fields. Extras get type 3 and isCollapse true,
    // while packages get type 1 and keep isCollapse false.
    return PackageUserV3(
        packages = this.packages?.map { pack ->
            PackageUserV3.PackageUser(
                id = pack.id,
                planType = pack.planType.orEmpty(),
                leftDate = pack.leftDate ?: 0,
                expiredDate = pack.expiredDate.orEmpty(),
                planName = pack.planName.orEmpty(),
                packages = pack.packages.orEmpty(),
                fromDate = pack.fromDate.orEmpty(),
                nextDate = pack.nextDate.orEmpty(),
                isSub = pack.isSub ?: 0,
                type = 1
            )
        }.orEmpty(),
        extras = this.extras?.map { pack ->
            PackageUserV3.PackageUser(
                id = pack.id,
                planType = pack.planType.orEmpty(),
                leftDate = pack.leftDate ?: 0,
                expiredDate = pack.expiredDate.orEmpty(),
                planName = pack.planName.orEmpty(),
                packages = pack.packages.orEmpty(),
                fromDate = pack.fromDate.orEmpty(),
                nextDate = pack.nextDate.orEmpty(),
                isSub = pack.isSub ?: 0,
                type = 3,
                isCollapse = true
            )
        }.orEmpty()
    )
}
