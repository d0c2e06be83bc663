/*
 * Collects MQTT connection states for one PlayerHandler and logs each one. A disconnect either
 * resumes playback or stops the preview, depending on the stream's mqttMode. A connect calls
 * pingCcuHandler.retryStart.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.ping_ccu.mqtt.core.ConnectionState
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class MqttStateCollector constructor(private val handler: PlayerHandler):
    FlowCollector<ConnectionState> {
    private suspend fun handleConnectionState(it: ConnectionState){
        Logger.debug("PingCCUHandler -> observeMqttConnectionState: $it")
        handler.apply {
            if (it == ConnectionState.Disconnected) {
                // Under mqttMode "2", a disconnect ends the wait and prepares the player. Under
                // "3" it stops the preview. With any other mode a disconnect only logs.
                if (stream.mqttMode == "2") {
                    Logger.debug("PingCCUHandler stop waiting and play")
                    stopWaiting()
                    preparePlayer()
                }
                if (stream.mqttMode == "3") {
                    stopPreview()
                }
            } else if (it == ConnectionState.Connected) {
                pingCcuHandler.retryStart()
            }
        }

    }
    /**
     * Collection suspends until the state is handled, so states are processed one at a time, in
     * emission order.
     */
    override suspend fun emit(value: ConnectionState) {
        handleConnectionState(value)
    }

}
