/*
 * Holds a server URI and client id, exposed through PingConfig.
 */
package com.valrato.modules.util.fplay.ping_ccu

class MqttConfig(
    override val serverUri: String,
    override val clientId: String,
) : PingConfig
