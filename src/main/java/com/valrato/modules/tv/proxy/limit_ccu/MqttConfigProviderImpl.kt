/*
 * Supplies MQTT connection settings to the ping module by reading each value from
 * SharedPreferences on every call. Nothing is cached, so a setting stored after construction is
 * returned by the next call. Only the device id depends on the injected Platform; the other
 * getters pass stored values through unchanged.
 */
package com.valrato.modules.tv.proxy.limit_ccu

import com.valrato.modules.ping_ccu.api.MqttConfigProvider
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv

class MqttConfigProviderImpl(
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform
): MqttConfigProvider {
    override fun getServerUri(): String {
        return sharedPreferences.configMqttConfigServerUri()
    }

    /**
     * A Tv platform is identified by its Android id and a Box by its MAC address. Any other
     * Platform subtype gets an empty string, so callers must handle an empty id.
     */
    override fun getDeviceId(): String {
        return when (platform) {
            is Tv -> sharedPreferences.androidId()
            is Box -> sharedPreferences.macAddress()
            else -> ""
        }
    }

    override fun getAccessToken(): String {
        return sharedPreferences.configMqttConfigAccessToken()
    }

    /**
     * The platform id is the stored X-Agent value, not something derived from the platform
     * argument.
     */
    override fun getPlatformId(): String {
        return sharedPreferences.configXAgent()
    }

    override fun getMinRetryInterval(): Int {
        return sharedPreferences.configMinRetryMqttInterval()
    }

    override fun getMaxRetryInterval(): Int {
        return sharedPreferences.configMaxRetryMqttInterval()
    }

    override fun getConnectionTimeout(): Int {
        return sharedPreferences.configMqttConfigConnectionTimeOut()
    }

    override fun isAutomaticReconnectEnabled(): Boolean {
        return sharedPreferences.configMqttConfigAutomaticReconnect()
    }

    override fun getKeepAliveTime(): Int {
        return sharedPreferences.configMqttConfigKeepAliveTime()
    }

    /**
     * Returned as Long, unlike the Int timing settings around it.
     */
    override fun getTokenExpiredTime(): Long {
        return sharedPreferences.configMqttConfigTokenExpired()
    }

    override fun getMqttRetryRandom(): Int {
        return sharedPreferences.configMqttRetryRandom()
    }

    override fun getQos(): Int {
        return sharedPreferences.configMqttConfigQos()
    }

}
