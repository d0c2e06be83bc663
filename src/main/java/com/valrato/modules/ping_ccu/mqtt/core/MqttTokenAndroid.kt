/*
 * Tracks the outcome of one asynchronous MQTT operation for MqttAndroidClient. All state sits
 * behind one lock: notifyComplete or notifyFailure marks it done and wakes waiters,
 * waitForCompletion blocks until then, and setActionCallback replays an outcome that is already
 * known. Listeners are always called outside the lock.
 */
package com.valrato.modules.ping_ccu.mqtt.core

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttAsyncClient
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage

/**
 * The token MqttAndroidClient hands back for an operation. MqttAndroidClient completes it when the
 * operation ends; a listener set after that still hears the outcome, at once.
 */
internal open class MqttTokenAndroid(
    private val client: MqttAndroidClient,
    private var userContext: Any?,
    private var listener: IMqttActionListener?
) : IMqttToken {

    private val lock = Object()
    private var complete = false
    private var exception: MqttException? = null

    open fun notifyComplete() {
        // The listener is read under the lock but called after it is released, so a slow listener
        // cannot block threads in waitForCompletion.
        val current = synchronized(lock) {
            complete = true
            lock.notifyAll()
            listener
        }
        current?.onSuccess(this)
    }

    fun notifyFailure(cause: Throwable?) {
        val current = synchronized(lock) {
            complete = true
            // Causes that are not MqttException are wrapped, so getException and waitForCompletion
            // always see an MqttException.
            exception = cause as? MqttException ?: MqttException(cause)
            lock.notifyAll()
            listener
        }
        current?.onFailure(this, cause)
    }

    override fun waitForCompletion() = waitForCompletion(0)

    override fun waitForCompletion(timeout: Long) {
        synchronized(lock) {
            // A timeout of zero or less waits with no limit.
            if (timeout <= 0) {
                while (!complete) lock.wait()
            } else {
                // For example, with timeout 500, a wake-up after 200 ms waits again for only the
                // 300 ms left.
                val deadline = System.currentTimeMillis() + timeout
                while (!complete) {
                    val left = deadline - System.currentTimeMillis()
                    if (left <= 0) break
                    lock.wait(left)
                }
            }
            // A recorded failure is rethrown first; a timeout error follows only when the token is
            // still incomplete.
            exception?.let { throw it }
            if (!complete) throw MqttException(MqttException.REASON_CODE_CLIENT_TIMEOUT.toInt())
        }
    }

    override fun isComplete(): Boolean = synchronized(lock) { complete }

    override fun getException(): MqttException? = exception

    override fun setActionCallback(listener: IMqttActionListener?) {
        // Storing the listener and reading the state together ensures an outcome that arrives
        // concurrently is delivered once, either here or by notify.
        val (done, failure) = synchronized(lock) {
            this.listener = listener
            complete to exception
        }
        if (done && listener != null) {
            if (failure == null) listener.onSuccess(this) else listener.onFailure(this, failure)
        }
    }

    override fun getActionCallback(): IMqttActionListener? = listener

    override fun getClient(): IMqttAsyncClient = client

    /**
     * Topics, message id, QoS, session flag and response are fixed values; this token records only
     * completion and failure.
     */
    override fun getTopics(): Array<String>? = null

    override fun setUserContext(userContext: Any?) {
        this.userContext = userContext
    }

    override fun getUserContext(): Any? = userContext

    override fun getMessageId(): Int = 0

    override fun getGrantedQos(): IntArray = IntArray(0)

    override fun getSessionPresent(): Boolean = false

    override fun getResponse(): MqttWireMessage? = null
}
