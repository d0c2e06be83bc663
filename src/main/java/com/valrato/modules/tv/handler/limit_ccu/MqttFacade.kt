/*
 * Drives MQTT startup and teardown from preference flags, a config fetched through MqttUseCase,
 * ConnectMqttHandler and RetryGetMqttConfigHandler. handleConnectMqttFlow is the central path. The
 * subscribe and unsubscribe checks use an existing connection when there is one, and otherwise
 * fall back to that flow or to stopping both the retry and the connection.
 */
package com.valrato.modules.tv.handler.limit_ccu

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.usecase.MqttUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

import javax.inject.Inject

class MqttFacade @Inject constructor(
    private val connectMqttHandler: ConnectMqttHandler,
    private val retryGetMqttConfigHandler: RetryGetMqttConfigHandler,
    private val mqttUseCase: MqttUseCase,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Both intervals must be positive; a zero or negative value in either one blocks retry
     * scheduling.
     */
    private fun isRetryIntervalValid(): Boolean =
        sharedPreferences.configMinRetryMqttInterval() > 0 && sharedPreferences.configMaxRetryMqttInterval() > 0

    private fun isMqttEnabledAndLoggedIn(): Boolean =
        sharedPreferences.configEnableMqtt() && sharedPreferences.userLogin()

    private fun isRetryEnabled(): Boolean =
        sharedPreferences.configEnableRetryMqtt() && isRetryIntervalValid()

    suspend fun checkAndSubscribeIfHasConnected(){
        if (connectMqttHandler.isConnected()) {
            connectMqttHandler.trySubscribeMqtt()
        } else {
            handleConnectMqttFlow()
        }
    }

    suspend fun checkAndUnSubscribeIfHasConnected() {
        if (connectMqttHandler.isConnected()) {
           connectMqttHandler.tryUnsubscribeMqtt()
        } else {
            stopRetry()
            stopMqtt()
        }
    }

    private fun restartRetry() {
        stopRetry()
        retryGetMqttConfigHandler.start()
    }

    private fun stopMqtt(){
        connectMqttHandler.stopMqtt()
    }

    /**
     * Stops retry for getting MQTT config
     */
    private fun stopRetry(){
        retryGetMqttConfigHandler.stop()
    }


    /**
     * Handles the complete flow of:
     * 1. Getting MQTT config
     * 2. Checking config validity
     * 3. Connecting to MQTT if enabled
     */
    suspend fun handleConnectMqttFlow() {
        // Being disabled or logged out does more than skip the connect: it also cancels any
        // pending retry and closes any existing connection.
        if (!isMqttEnabledAndLoggedIn()) {
            stopRetry()
            stopMqtt()
            return
        }

        val mqttConfigResult = mqttUseCase.getMqttConfigUseCase()
        when (mqttConfigResult) {
            is Result.Success -> {
                // A successful fetch ends retrying and drops any previous connection before
                // connecting again, so the connect starts fresh; if disableMQTT is set, MQTT stays
                // stopped.
                stopRetry()
                stopMqtt()
                val config = mqttConfigResult.data
                if (!config.disableMQTT) {
                    connectMqttHandler.tryConnectAndSubscribeMqtt()
                }
            }
            else -> {
                // If retry is off or the intervals are invalid, a failed fetch leaves the current
                // connection and retry state untouched.
                if (!isRetryEnabled()) return

                Logger.debug("MQTT config fetch failed, scheduling retry")
                restartRetry()
            }
        }
    }

    fun isConnected() : Boolean {
        return connectMqttHandler.isConnected()
    }

    fun stopAll() {
        stopRetry()
        stopMqtt()
    }

}
