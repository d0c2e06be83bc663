/*
 * Models a PIN check result as flat strings defaulting to empty, with redirect and deleted-profile
 * fields.
 */
package com.valrato.modules.domain.model.user.profile

data class UserProfileVerifyPin(
    val msg: String = "",
    val code: String = "",
    val status: String = "",
    val redirectProfileId: String = "",
    val profileWasDeletedTitle: String = "",
    val profileWasDeletedContent: String = ""
)
