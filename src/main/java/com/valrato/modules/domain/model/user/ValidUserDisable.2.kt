package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.ValidUserDisableResponse

/**
 * A null list becomes empty, never null.
 */
fun ValidUserDisableResponse.Data.toData(): ValidUserDisable.Data {
    return ValidUserDisable.Data(
        flag = this.flag ?: false,
        verifyToken = this.verifyToken.orEmpty(),
        maskPhone = this.maskPhone.orEmpty(),
        description = this.description.orEmpty(),
        title = this.title.orEmpty(),
        packages = this.packages?.map {
            ValidUserDisable.PackageItem(
                expiredDate = it.expiredDate.orEmpty(),
                name = it.planName.orEmpty(),
                type = 1,
                isFreeTrial = false
            )
        }.orEmpty(),
        extras = this.extras?.map {
            // Extras share PackageItem with packages; only type 3 and isFreeTrial true set them
            // apart.
            ValidUserDisable.PackageItem(
                expiredDate = it.expiredDate.orEmpty(),
                name = it.planName.orEmpty(),
                type = 3,
                isFreeTrial = true
            )
        }.orEmpty()
    )
}

/**
 * Missing data becomes an empty Data; a null status reads as 0.
 */
fun ValidUserDisableResponse.toValidUserDisable(): ValidUserDisable {
    return ValidUserDisable(
        status = this.status ?: 0,
        message = this.msg.orEmpty(),
        errorCode = this.errorCode.orEmpty(),
        data = this.data?.toData() ?: ValidUserDisable.Data()
    )
}
