/*
 * Copies status and message with empty defaults and reads the force-logout flag from the nested
 * data. A missing block or flag means no forced logout.
 */
package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse

fun DeleteDeviceTokenResponse.toDeleteDeviceToken(): DeleteDeviceToken {
    return DeleteDeviceToken(
        status = this.status ?: 0,
        message = this.message ?: "",
        isForceLogout = this.data?.isForceLogout ?: false
    )
}
