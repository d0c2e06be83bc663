/*
 * Keeps fetching the MQTT config until a fetch succeeds, then connects and subscribes when the
 * config did not come from cache. start registers a connectivity callback and schedules the first
 * attempt. Each failed or throwing attempt raises retryCount and reschedules with the
 * RetryStrategy backoff for the new count. While the device is offline, scheduling is parked in
 * waitingForNetwork, and the callback resumes it one second after a network appears. stop cancels
 * the pending attempt, clears the counters and unregisters the callback.
 */
package com.valrato.modules.tv.handler.limit_ccu

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.valrato.modules.ping_ccu.RetryStrategy
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class RetryGetMqttConfigHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,

    private val ioDispatcher: CoroutineDispatcher,

    private val getMqttConfigHandler: GetMqttConfigHandler,
    private val connectMqttHandler: ConnectMqttHandler
) {
    /**
     * SupervisorJob keeps one failed retry coroutine from cancelling the scope, so later retries
     * can still be launched on it.
     */
    private val scope = CoroutineScope(ioDispatcher + SupervisorJob())

    /**
     * At most one pending attempt is tracked here; launchRetry cancels the previous job before
     * replacing it.
     */
    private var retryJob: Job? = null
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val retryCount = AtomicInteger(0)
    /**
     * Set when an attempt was skipped for lack of network; the network callback clears it and
     * relaunches.
     */
    private var waitingForNetwork = AtomicBoolean(false)

    /**
     * Built on first use and then kept, so preference changes made afterwards do not alter the
     * backoff.
     */
    private val retryStrategy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetryStrategy()
    }

    private fun createRetryStrategy(): RetryStrategy {
        return try {
            RetryStrategy(
                sharedPreferences.configMinRetryMqttInterval(),
                sharedPreferences.configMaxRetryMqttInterval(),
                sharedPreferences.configMqttRetryRandom()
            )
        } catch (e: Exception) {
            Logger.debug("MqttReconnectHandler: Failed to initialize retry strategy: ${e.message}")
            // Any exception while reading the preferences falls back to the companion defaults.
            RetryStrategy(
                DEFAULT_MIN_INTERVAL,
                DEFAULT_MAX_INTERVAL,
                DEFAULT_RANDOM
            )
        }
    }

    fun start() {
        try {
            registerNetworkCallback()
            // The first attempt is delayed by the backoff for the current count, which is 0 after
            // construction or stop.
            launchRetry(retryStrategy.calculateBackoffTime(retryCount.get()))
        } catch (e: Exception) {
            Logger.debug("${TAG} Exception during initialization: ${e.message}")
        }
    }

    fun stop() {
        retryJob?.cancel()
        retryJob = null
        resetRetryState()
        unregisterNetworkCallback()
    }

    private fun launchRetry(delaySeconds: Int) {
        // When offline, no job is launched and the delay computed by the caller is dropped; the
        // flag makes onAvailable start the attempt instead.
        if (!with(Utils) { context.isNetworkConnected() }) {
            Logger.debug("${TAG}: Network unavailable")
            waitingForNetwork.set(true)
            return
        }

        retryJob?.cancel()
        retryJob = scope.launch {
            Logger.debug("${TAG} Scheduling retry in $delaySeconds seconds")
            // Seconds are converted to milliseconds, so a backoff of 5 waits 5000 ms.
            delay(delaySeconds * 1000L)
            fetchAndConnect()
        }
    }

    private suspend fun fetchAndConnect() {
        try {
            val (success, isCache) = getMqttConfigHandler.getMqttConfig()

            if (success) {
                Logger.debug("${TAG} MQTT config fetch successful")
                resetRetryState()

                // A cached config counts as success without reconnecting; only a freshly fetched
                // one triggers connect and subscribe.
                if (!isCache) {
                    connectMqttHandler.tryConnectAndSubscribeMqtt()
                }
            } else {
                Logger.debug("${TAG} MQTT config fetch failed, scheduling retry")
                scheduleRetry()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.debug("${TAG} Exception during MQTT config fetch: ${e.message}")
            scheduleRetry()
        }
    }

    private fun scheduleRetry() {
        // Incremented before the delay is computed, so the first failure uses the backoff for
        // count 1, the second for count 2, and so on.
        retryCount.incrementAndGet()
        val delaySeconds = retryStrategy.calculateBackoffTime(retryCount.get())
        launchRetry(delaySeconds)
    }

    private fun resetRetryState() {
        retryCount.set(0)
        waitingForNetwork.set(false)
    }

    private fun registerNetworkCallback() {
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // This guard keeps repeated start calls from registering a second callback.
            if (networkCallback == null) {
                networkCallback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        Logger.debug("${TAG} Network available")
                        // getAndSet lets only the first onAvailable after an offline skip
                        // relaunch; later network events do nothing until another skip sets the
                        // flag.
                        if (waitingForNetwork.getAndSet(false)) {
                            launchRetry(delaySeconds = IMMEDIATE_RETRY_DELAY)
                        }
                    }
                }

                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()

                connectivityManager.registerNetworkCallback(request, networkCallback!!)
            }
        } catch (e: Exception) {
            Logger.debug("${TAG} Failed to register network callback: ${e.message}")
        }
    }

    private fun unregisterNetworkCallback() {
        try {
            networkCallback?.let {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(it)
                // Cleared so that a later start registers a fresh callback.
                networkCallback = null
            }
        } catch (e: Exception) {
            Logger.debug("${TAG} Failed to unregister network callback: ${e.message}")
        }
    }

    companion object {
        const val TAG = "RetryGetMqttConfigHandler"
        /**
         * Delay in seconds used when the network returns.
         */
        const val IMMEDIATE_RETRY_DELAY = 1

        const val DEFAULT_MIN_INTERVAL = 5
        const val DEFAULT_MAX_INTERVAL = 60
        const val DEFAULT_RANDOM = 5
    }
}
