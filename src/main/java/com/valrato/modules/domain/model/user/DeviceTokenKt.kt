/*
 * Converts two remote device-token response shapes into lists of DeviceToken, turning null strings
 * into empty ones and returning an empty list when the tokens are absent. The first reads tokens
 * under data and parses createdDate into epoch millis. The second reads a flat list, leaves
 * deviceId empty and createDateInTime at 0, and treats a token as current only when isCurrent
 * converts to the Int 1.
 */
@file:JvmName("DeviceTokenKt")

package com.valrato.modules.domain.model.user

import com.valrato.modules.data.model.entity.DeviceTokenV2
import com.valrato.modules.data.model.remote.user.DeviceTokenResponse
import com.valrato.modules.data.model.remote.user.DeviceTokenV2Response

fun DeviceTokenResponse.toDeviceToken(): List<DeviceToken> {
    return this.data?.deviceTokens?.map { token ->
        DeviceToken(
            id = token.id.orEmpty(),
            name = token.name.orEmpty(),
            deviceType = token.deviceType.orEmpty(),
            createdDate = token.createdDate.orEmpty(),
            deviceId = token.deviceId.orEmpty(),
            type = token.type.orEmpty(),
            isCurrent = token.isCurrent ?: false,
            // Epoch millis of createdDate, or 0 when it can't be parsed
            createDateInTime = try {
                // The pattern is day/month/year with 24-hour time, read in the device's default
                // time zone; a new formatter is built for each token.
                val dateFormat =
                    java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss", java.util.Locale.getDefault())
                val calendar = java.util.Calendar.getInstance()
                // An empty or non-matching string makes parse throw, which the catch turns into 0;
                // trailing text after a match is ignored.
                dateFormat.parse(token.createdDate.orEmpty())?.let { parsedDate ->
                    calendar.time = parsedDate
                    calendar.timeInMillis
                } ?: 0L
            } catch (e: Exception) {
                0L
            }
        )
    } ?: listOf()
}

fun DeviceTokenV2Response.toDeviceToken(): List<DeviceToken> {
    return this.deviceTokens?.map { token: DeviceTokenV2 ->
        DeviceToken(
            id = token.id.orEmpty(),
            name = token.name.orEmpty(),
            deviceType = token.deviceType.orEmpty(),
            createdDate = token.createdDate.orEmpty(),
            deviceId = "",
            type = token.type.orEmpty(),
            isCurrent = token.isCurrent?.toInt() == 1,
            createDateInTime = 0L
        )
    } ?: listOf()
}
