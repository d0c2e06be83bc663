/*
 * Defines a parcelable domain result for a user-disable check and builds it from the remote
 * response with no nulls left. The top-level converter hands the nested data block to the Data
 * converter. That converter tags remote packages and extras with different type and collapse
 * values, so one item type serves both lists.
 */
package com.valrato.modules.domain.model.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import com.valrato.modules.data.model.remote.user.ValidUserDisableResponse

@Parcelize
data class ValidUserDisable(
    val status: Int = 0,
    val message: String = "",
    val errorCode: String = "",
    val data: Data = Data()
) : Parcelable {

    @Parcelize
    data class Data(
        val flag: Boolean = false,
        val verifyToken: String = "",
        val maskPhone: String = "",
        val description: String = "",
        val title: String = "",
        val packages: List<PackageItem> = emptyList(),
        val extras: List<PackageItem> = emptyList()
    ) : Parcelable

    @Parcelize
    data class PackageItem(
        val expiredDate: String = "",
        val planName: String = "",
        val type: Int = 0,
        val isCollapse: Boolean = false
    ) : Parcelable

}

/**
 * A null flag becomes false, and a missing packages or extras list becomes an empty list rather
 * than null.
 */
fun ValidUserDisableResponse.Data.toData(): ValidUserDisable.Data {
    return ValidUserDisable.Data(
        flag = this.flag ?: false,
        verifyToken = this.verifyToken.orEmpty(),
        maskPhone = this.maskPhone.orEmpty(),
        description = this.description.orEmpty(),
        title = this.title.orEmpty(),
        packages = this.packages?.map {
            // Every package gets type 1 and starts expanded, since isCollapse is false.
            ValidUserDisable.PackageItem(
                expiredDate = it.expiredDate.orEmpty(),
                planName = it.planName.orEmpty(),
                type = 1,
                isCollapse = false
            )
        }.orEmpty(),
        extras = this.extras?.map {
            // Every extra gets type 3 and starts collapsed, which sets it apart from the package
            // items built above.
            ValidUserDisable.PackageItem(
                expiredDate = it.expiredDate.orEmpty(),
                planName = it.planName.orEmpty(),
                type = 3,
                isCollapse = true
            )
        }.orEmpty()
    )
}

/**
 * A null status maps to 0, the remote msg fills message, and a missing data block falls back to an
 * all-default Data.
 */
fun ValidUserDisableResponse.toValidUserDisable(): ValidUserDisable {
    return ValidUserDisable(
        status = this.status ?: 0,
        message = this.msg.orEmpty(),
        errorCode = this.errorCode.orEmpty(),
        data = this.data?.toData() ?: ValidUserDisable.Data()
    )
}
