/*
 * Builds the MQTT topic remote/userId/deviceId. The user id comes from preferences at construction
 * or from setUserId, and the device id is fetched anew on every read.
 */
package com.valrato.modules.tv.handler.limit_ccu

import com.valrato.modules.tv.util.DeviceIdHelper
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubscribeTopicManager @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val deviceIdHelper: DeviceIdHelper
) {
    /**
     * Read only once, so later preference changes need setUserId.
     */
    private var userId: String = sharedPreferences.userId()

    private val deviceId: String
        get() = deviceIdHelper.deviceId()

    val subscribeTopic: String
        get() = "remote/$userId/$deviceId"

    fun setUserId(userId: String) {
        this.userId = userId
    }
}
