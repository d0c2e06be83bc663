/*
 * Maps a nullable remote ValidUserResponse into the ValidUser domain model, replacing each missing
 * value with 0, 0L or an empty string. Both mappers fill the same status, message, code and title
 * fields. The queue variant also builds a DataLoginQueue and a delay time from nested response
 * blocks.
 */
package com.valrato.modules.domain.model.user.login

import com.valrato.modules.data.model.remote.ValidUserResponse

/**
 * data.title is copied into both ValidUser.title and Data.title. seconds is parsed from text, so
 * "30" gives 30L, while "abc", null or a missing data block give 0L.
 */
fun ValidUserResponse.toValidUser(): ValidUser {
    return ValidUser(
        status = this.status ?: 0,
        message = this.message ?: "",
        statusCode = this.code ?: 0,
        title = this.data?.title ?: "",
        data = ValidUser.Data(
            second = this.data?.seconds?.toLongOrNull() ?: 0L,
            verifyToken = this.data?.verifyToken ?: "",
            title = this.data?.title ?: ""
        ),
    )
}

fun ValidUserResponse.toValidUserLoginQueue(): ValidUser {
    // loginQueueMode is true only when both loginQueue.roomId and accessToken are non-empty, so
    // roomId "r1" with an empty accessToken gives false. delayTime uses toIntOrNull, so "5" gives
    // 5, while "5.0" or a value outside Int range gives 0.
    return ValidUser(
        status = this.status ?: 0,
        message = this.message ?: "",
        statusCode = this.code ?: 0,
        title = this.data?.title ?: "",
        data = ValidUser.Data(
            second = this.data?.seconds?.toLongOrNull() ?: 0L,
            verifyToken = this.data?.verifyToken ?: "",
            title = this.data?.title ?: "",
            dataLoginQueue = ValidUser.DataLoginQueue(
                loginQueueMode = !this.data?.loginQueue?.roomId.isNullOrEmpty() && !this.data?.accessToken.isNullOrEmpty(),
                roomId = this.data?.loginQueue?.roomId ?: "",
                title = this.data?.loginQueue?.title ?: "",
                description = this.data?.loginQueue?.description ?: "",
                userPhone = this.data?.loginQueue?.phoneKey ?: "",
                position = this.data?.loginQueue?.position ?: "",
                estimatedWaitTime = this.data?.loginQueue?.waitTime ?: "",
                userPhoneTitle = this.data?.loginQueue?.phoneDisplayText ?: "",
                positionTitle = this.data?.loginQueue?.positionDisplayText ?: "",
                estimatedWaitTimeTitle = this.data?.loginQueue?.waitDisplayText ?: "",
                inputPhoneMessage = this.data?.loginScreenInfo?.description ?: "",
                inputPhoneInQueueMessage = this.data?.loginScreenInfo?.pendingLoginMessage ?: "",
                requireVerifyOtpMessage = this.data?.alertNotification?.description ?: "",
                requireVerifyOtpTitle = this.data?.alertNotification?.title ?: "",
                accessToken = this.data?.accessToken ?: "",
                accessTokenType = this.data?.accessTokenType ?: ""
            ),
            delayTime = this.data?.delayTime?.toIntOrNull() ?: 0
        ),
    )
}
