/*
 * Maps a user info response into a password-management check result whose status is 1 and whose
 * msg and code are empty.
 */
package com.valrato.modules.domain.model.user.user_management

import com.valrato.modules.data.model.remote.user.UserInforResponse

fun UserInforResponse.convertToUserPassManagementCheck(): UserPassManagementCheck {
    // An allowPin of exactly "1" gives type 0, and any other allowPin value gives 1.
    return UserPassManagementCheck(
        id = System.currentTimeMillis(),
        msg = "",
        code = "",
        status = 1,
        data = UserPassManagementCheck.Data(
            userPassManagementType = if (this.allowPin == "1") 0 else 1
        )
    )
}
