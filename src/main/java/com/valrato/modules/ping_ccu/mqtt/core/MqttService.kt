package com.valrato.modules.ping_ccu.mqtt.core

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service [MqttServiceBinder] gives access to (in no file of the first commit; written from that binder). The
 * client ([MqttAndroidClient]) connects without it, so nothing starts or binds it and the manifest names none.
 */
internal class MqttService : Service() {

    override fun onBind(intent: Intent?): IBinder = MqttServiceBinder(this)
}
