/*
 * Converts a create-PIN response into its domain model, replacing missing fields with defaults.
 */
package com.valrato.modules.domain.model.user.user_management

import com.valrato.modules.data.model.remote.user.CreatePinUserResponse

fun CreatePinUserResponse.convertToUserPassManagementCreatePin(): UserPassManagementCreatePin {
    // Status arrives as text: "1" becomes 1, while null or non-numeric text such as "ok" falls
    // back to 0.
    return UserPassManagementCreatePin(
        id = System.currentTimeMillis(),
        msg = this.msg ?: "",
        code = this.code ?: "",
        status = this.status?.toIntOrNull() ?: 0
    )
}
