/*
 * Translates a Paho MqttException into one of the PingCCUException subtypes by matching its reason
 * code against fixed groups of values. Every branch keeps the Paho message, wraps the original
 * exception as the cause and passes the reason code on as errorCode, so nothing from the source
 * exception is dropped.
 */
package com.valrato.modules.ping_ccu.models.mapper

import com.valrato.modules.ping_ccu.models.PingCCUException
import org.eclipse.paho.client.mqttv3.MqttException

internal class PahoMqttExceptionMapper : PingCcuExceptionMapper<MqttException> {
    // Paho reason codes are matched as plain ints since getReasonCode() returns an int
    override fun map(exception: MqttException): PingCCUException {
        // For example, reason code 32102 yields a DisconnectionException whose errorCode is 32102,
        // while a code in no group falls to UnknownException but still carries its own code rather
        // than the -1 default.
        return when (exception.reasonCode) {
            3,
            32000,
            32103,
            32110 -> PingCCUException.ConnectionException(
                exception.message,
                exception,
                exception.reasonCode
            )

            32100 -> PingCCUException.ClientIsConnectedException(
                exception.message,
                exception,
                exception.reasonCode
            )

            32102, 32109 -> PingCCUException.DisconnectionException(
                exception.message,
                exception,
                exception.reasonCode
            )

            4, 5 -> PingCCUException.AuthenticationException(
                exception.message,
                exception,
                exception.reasonCode
            )

            128, 32202 -> PingCCUException.SubscriptionException(
                exception.message,
                exception,
                exception.reasonCode
            )

            32002,
            32104 -> PingCCUException.PublishException(
                exception.message,
                exception,
                exception.reasonCode
            )

            else -> PingCCUException.UnknownException(
                exception.message,
                exception,
                exception.reasonCode
            )
        }
    }
}
