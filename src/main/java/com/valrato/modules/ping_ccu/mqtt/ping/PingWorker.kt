/*
 * Runs one MQTT keep-alive check as a WorkManager job. It asks the client comms held by
 * AlarmPingSender for an activity check, then suspends until the returned token's listener reports
 * the outcome. That outcome becomes a work success or failure. When the logging input is true,
 * each outcome is stored as a PingEntity and the ping table is pruned to the configured record
 * count.
 */
package com.valrato.modules.ping_ccu.mqtt.ping

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.valrato.modules.ping_ccu.mqtt.room.entity.PingEntity
import com.valrato.modules.util.fplay.log.Logger
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

internal class PingWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = suspendCancellableCoroutine { continuation ->
        Logger.debug("Sending Ping at: " + AlarmPingSender.sdf.format(Date(System.currentTimeMillis())))
        // When the keys are absent, logging is off and 1000 records are kept.
        val logging = inputData.getBoolean(LOGGING, false)
        val keepCount = inputData.getInt(KEEP_RECORDS_COUNT, 1000)
        // get a token and setup an asynchronous listener on the token which
        // will be notified once the ping has completed
        val token: IMqttToken? = AlarmPingSender.clientComms?.checkForActivity(object :
            IMqttActionListener {
            override fun onSuccess(token: IMqttToken?) {
                Logger.debug("Success " + token?.client?.clientId)
                if (logging) {
                    // The insert and pruning run inside the listener before the result is resumed,
                    // so the work does not finish until they return.
                    AlarmPingSender.messageDatabase?.pingDao()?.insert(
                        PingEntity(
                            timestamp = System.currentTimeMillis(),
                            clientId = token?.client?.clientId,
                            server = token?.client?.serverURI,
                            success = true
                        )
                    )
                    // Pruning follows every insert, so the table is trimmed on each ping rather
                    // than by a separate job.
                    AlarmPingSender.messageDatabase?.pingDao()?.removeOldData(keepCount)
                }
                continuation.resume(Result.success())
            }

            override fun onFailure(token: IMqttToken?, exception: Throwable?) {
                Logger.debug("Failure $exception ${token?.client?.clientId}")
                if (logging) {
                    AlarmPingSender.messageDatabase?.pingDao()?.insert(
                        PingEntity(
                            timestamp = System.currentTimeMillis(),
                            clientId = token?.client?.clientId,
                            server = token?.client?.serverURI,
                            success = false,
                            exception = exception?.message
                        )
                    )
                    AlarmPingSender.messageDatabase?.pingDao()?.removeOldData(keepCount)
                }
                continuation.resume(Result.failure())
            }
        })
        // With no client comms or no token, no listener will ever fire, so the work fails at once
        // instead of suspending forever.
        if (token == null) {
            continuation.resume(Result.failure())
        }
    }

    companion object {
        const val LOGGING: String = "logging"
        const val KEEP_RECORDS_COUNT: String = "keepCount"
    }
}
