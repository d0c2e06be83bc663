/*
 * Turns a callback-based Paho operation into a suspending call that yields a Result. The operation
 * runs inside a cancellable suspension, and the returned token's listener resumes it: with the
 * client id on success, or with a mapped PingCCUException on failure. Errors thrown synchronously
 * become failed results directly. The receiving mapper handles MqttException errors, and other
 * failures are wrapped or passed through. Every resume first checks isActive, so only the first
 * outcome is delivered.
 */
package com.valrato.modules.ping_ccu.mqtt.extension

import com.valrato.modules.ping_ccu.models.PingCCUException
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper
import com.valrato.modules.util.fplay.log.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * onStart runs just before operation, onSuccess runs after a successful resume, and onCancel runs
 * if the caller is cancelled while waiting; all three are optional.
 */
internal suspend fun PingCcuExceptionMapper<MqttException>.handleMqttOperation(
    onStart: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    operation: () -> IMqttToken?
): Result<String> {
    val mapper = this
    return try {
        suspendCancellableCoroutine { cont ->
            try {
                onStart?.invoke()
                val token = operation()
                Logger.debug("PingCCUClient: handleMqttOperation() token: $token")
                // A null token has no callback to wait on, so the suspension resumes at once with
                // a failure instead of hanging.
                if (token == null) {
                    if (cont.isActive)
                        cont.resume(
                            Result.failure(
                                PingCCUException.UnknownException(
                                    cause = null,
                                    message = "MQTT operation returned null token",
                                )
                            )
                        )
                } else {
                    // Resume once the MQTT operation completes
                    token.actionCallback = object : IMqttActionListener {
                        override fun onSuccess(mqttToken: IMqttToken?) {
                            if (cont.isActive) {
                                // The success value is the client id, or an empty string when the
                                // token or its client is null.
                                cont.resume(Result.success(mqttToken?.client?.clientId.orEmpty()))
                                onSuccess?.invoke()
                            }
                        }

                        override fun onFailure(mqttToken: IMqttToken?, e: Throwable?) {
                            if (cont.isActive) {
                                val finalException: PingCCUException = if (e is MqttException) {
                                    mapper.map(e)
                                } else {
                                    PingCCUException.UnknownException(
                                        cause = e,
                                        message = e?.message.orEmpty()
                                    )
                                }
                                cont.resume(Result.failure(finalException))
                            }
                        }
                    }
                    // Cancellation only runs onCancel here; the token itself is left untouched.
                    cont.invokeOnCancellation {
                        onCancel?.invoke()
                    }
                }
            } catch (e: MqttException) {
                if (cont.isActive) {
                    cont.resume(Result.failure(mapper.map(e)))
                }
            } catch (e: Exception) {
                if (cont.isActive) {
                    cont.resume(Result.failure(e))
                }
            }
        }
    } catch (e: Exception) {
        // Failures while suspending, including cancellation, become a failed result
        Result.failure(
            PingCCUException.UnknownException(
                cause = e,
                message = e.message
            )
        )
    }
}
