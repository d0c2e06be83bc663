package com.valrato.modules.ping_ccu.mqtt.core

import android.os.Binder

/**
 * Binder giving access to the bound [MqttService]
 */
internal class MqttServiceBinder(
    val service: MqttService
) : Binder() {

    /**
     * Stays null until a caller assigns it, and is kept on the binder alongside the service.
     */
    var activityToken: String? = null
}
