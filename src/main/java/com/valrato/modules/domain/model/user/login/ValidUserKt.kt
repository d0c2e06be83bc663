package com.valrato.modules.domain.model.user.login

import com.valrato.modules.data.model.remote.ValidUserResponse

/**
 * Every missing field becomes 0 or an empty string, so callers never see null. A seconds value
 * that is not a whole number, such as "30s", also becomes 0L rather than failing.
 */
fun ValidUserResponse.toValidUser(): ValidUser {
    return ValidUser(
        status = this.status ?: 0,
        message = this.message ?: "",
        code = this.code ?: 0,
        title = this.data?.title ?: "",
        data = ValidUser.Data(
            seconds = this.data?.seconds?.toLongOrNull() ?: 0L,
            verifyToken = this.data?.verifyToken ?: "",
            title = this.data?.title ?: ""
        ),
    )
}

/**
 * Same mapping plus queue data. The queue check is true only when both roomId and accessToken are
 * non-empty, so a room without a token leaves it false. A non-numeric delayTime becomes 0.
 */
fun ValidUserResponse.toValidUserLoginQueue(): ValidUser {
    return ValidUser(
        status = this.status ?: 0,
        message = this.message ?: "",
        code = this.code ?: 0,
        title = this.data?.title ?: "",
        data = ValidUser.Data(
            seconds = this.data?.seconds?.toLongOrNull() ?: 0L,
            verifyToken = this.data?.verifyToken ?: "",
            title = this.data?.title ?: "",
            loginQueue = ValidUser.DataLoginQueue(
                check = !this.data?.loginQueue?.roomId.isNullOrEmpty() && !this.data?.accessToken.isNullOrEmpty(),
                roomId = this.data?.loginQueue?.roomId ?: "",
                title = this.data?.loginQueue?.title ?: "",
                description = this.data?.loginQueue?.description ?: "",
                phoneKey = this.data?.loginQueue?.phoneKey ?: "",
                position = this.data?.loginQueue?.position ?: "",
                waitTime = this.data?.loginQueue?.waitTime ?: "",
                phoneDisplayText = this.data?.loginQueue?.phoneDisplayText ?: "",
                positionDisplayText = this.data?.loginQueue?.positionDisplayText ?: "",
                waitDisplayText = this.data?.loginQueue?.waitDisplayText ?: "",
                loginQueueDescription = this.data?.loginScreenInfo?.description ?: "",
                loginQueueTitle = this.data?.loginScreenInfo?.pendingLoginMessage ?: "",
                alertDescription = this.data?.alertNotification?.description ?: "",
                alertTitle = this.data?.alertNotification?.title ?: "",
                accessToken = this.data?.accessToken ?: "",
                accessTokenType = this.data?.accessTokenType ?: ""
            ),
            delayTime = this.data?.delayTime?.toIntOrNull() ?: 0
        ),
    )
}
