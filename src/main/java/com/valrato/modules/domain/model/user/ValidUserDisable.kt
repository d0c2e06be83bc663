package com.valrato.modules.domain.model.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidUserDisable(
    val status: Int = 0,
    val message: String = "",
    val errorCode: String = "",
    val data: Data = Data()
) : Parcelable {

    /**
     * packages and extras share PackageItem and both default to empty lists.
     */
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
