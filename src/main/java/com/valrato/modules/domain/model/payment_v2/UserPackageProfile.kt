/*
 * Maps a remote package-profile response to a UserPackageProfile, turning a missing data block or
 * any missing field into an empty string.
 */
package com.valrato.modules.domain.model.payment_v2

import com.valrato.modules.data.model.remote.payment_v2.UserPackageProfileResponse

data class UserPackageProfile(
    val phone: String = "",
    val benefitInfo: String = "",
    val message: String = ""
)

fun UserPackageProfileResponse.toUserPackageProfile(): UserPackageProfile {
    val userInfo = data
    val phone = userInfo?.phone.orEmpty()
    val infoPackage = userInfo?.benefitInfo.orEmpty()
    val message = msgContent.orEmpty()
    return UserPackageProfile(phone, infoPackage, message)
}
