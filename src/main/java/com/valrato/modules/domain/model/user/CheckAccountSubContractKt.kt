/*
 * Converts the remote subscription-check response into the Parcelable domain model. A null status
 * becomes 0, a null message becomes empty, and a null package list becomes an empty ListPackage.
 * Items from packages are tagged type 1 and left expanded. Items from extras are tagged type 3 and
 * marked collapsed.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.CheckAccountSubContractResponse

fun CheckAccountSubContractResponse.toCheckAccountSubContract() = CheckAccountSubContract(
    status = status ?: 0,
    message = message.orEmpty(),
    listPackage = listPackage?.toListPackage() ?: CheckAccountSubContract.ListPackage()
)

fun CheckAccountSubContractResponse.ListPackage.toListPackage() = CheckAccountSubContract.ListPackage(
    packages = this.packages?.map {
        CheckAccountSubContract.PackageItem(
            expiredDate = it.expiredDate.orEmpty(), planName = it.planName.orEmpty(), type = 1
        )
    }.orEmpty(), extras = this.extras?.map {
        CheckAccountSubContract.PackageItem(
            expiredDate = it.expiredDate.orEmpty(),
            planName = it.planName.orEmpty(),
            type = 3,
            isCollapse = true
        )
    }.orEmpty()
)
