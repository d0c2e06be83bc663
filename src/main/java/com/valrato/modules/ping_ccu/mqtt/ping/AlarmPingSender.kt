package com.valrato.modules.ping_ccu.mqtt.ping

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.valrato.modules.ping_ccu.mqtt.room.PingDatabase
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.eclipse.paho.client.mqttv3.MqttPingSender
import org.eclipse.paho.client.mqttv3.internal.ClientComms

/**
 * Paho's keep-alive timer for MqttAndroidClient, run by WorkManager: each ping Paho asks for is a
 * PingWorker queued after the delay, replacing the one still waiting. The worker reaches the
 * connection through clientComms.
 */
internal class AlarmPingSender(private val context: Context) : MqttPingSender {

    override fun init(comms: ClientComms) {
        clientComms = comms
    }

    override fun start() {
        clientComms?.let { schedule(it.keepAlive) }
    }

    override fun stop() {
        WorkManager.getInstance(context).cancelUniqueWork(PING_WORK)
    }

    override fun schedule(delayInMilliseconds: Long) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            PING_WORK,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<PingWorker>().setInitialDelay(delayInMilliseconds, TimeUnit.MILLISECONDS).build()
        )
    }

    companion object {
        private const val PING_WORK = "MqttPing"

        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        @Volatile
        var clientComms: ClientComms? = null

        var messageDatabase: PingDatabase? = null
    }
}
