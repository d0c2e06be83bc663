/*
 * Drives MQTT reconnection after a lost connection, using connect, resubscribe and config-refresh
 * functions supplied through initialize. scheduleReconnect claims a single reconnect chain. It
 * sends authentication failures straight to a token refresh, and every other case to a delayed job
 * that checks the network, waits the backoff, refreshes the token if needed and then connects.
 * Each failure increments retryCount and reschedules itself, so the chain loops until a success
 * calls reset() or stop() sets isStopped. When the network is down, a job parks its topic and sets
 * isWaitingForNetwork. The ConnectivityManager callback registered by start() then resumes the
 * chain once a network with internet capability appears.
 */
package com.valrato.modules.ping_ccu.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.valrato.modules.ping_ccu.RetryStrategy
import com.valrato.modules.ping_ccu.api.MqttApi
import com.valrato.modules.ping_ccu.api.MqttConfigProvider
import com.valrato.modules.ping_ccu.dispatchers.DispatcherProvider
import com.valrato.modules.ping_ccu.models.PingCCUException
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttException

/**
 * Handles MQTT reconnection logic with backoff and network monitoring.
 * 
 * This class manages:
 * - Automatic reconnection with backoff
 * - Network state monitoring for reconnection
 * - Token refresh when needed
 * - Resubscription after reconnection
 */
class MqttReconnectHandler @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    @ApplicationContext private val context: Context,
    private val configProvider: MqttConfigProvider,
    private val mqttApi: MqttApi,
    private val exceptionMapper: PingCcuExceptionMapper<MqttException>
) {
    companion object {
        const val DEFAULT_RETRY_BASE = 1
        /**
         * These are the fallback values for RetryStrategy when the config provider throws. The
         * backoff it computes is later used as a delay in seconds.
         */
        const val DEFAULT_MIN_INTERVAL = 5
        const val DEFAULT_MAX_INTERVAL = 60
        const val DEFAULT_RANDOM = 5

        /**
         * Reads the three retry settings from the config provider. If reading or constructing
         * throws, it logs the error and falls back to 5, 60 and 5.
         */
        fun createRetryStrategy(handler: MqttReconnectHandler): RetryStrategy {
            return try {
                RetryStrategy(
                    handler.configProvider.minRetryInterval,
                    handler.configProvider.maxRetryInterval,
                    handler.configProvider.mqttRetryRandom
                )
            } catch (e: Exception) {
                Logger.debug("MqttReconnectHandler: Failed to initialize retry strategy: ${e.message}")
                RetryStrategy(
                    DEFAULT_MIN_INTERVAL,
                    DEFAULT_MAX_INTERVAL,
                    DEFAULT_RANDOM
                )
            }
        }
    }

    // Coroutine scope for handling reconnection tasks
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.io())
    
    // Job for tracking reconnection attempts
    private var reconnectJob: Job? = null
    
    // Retry state tracking
    private val retryCount = AtomicInteger(0)
    /**
     * Claimed with getAndSet in scheduleReconnect and cleared only by reset(). While a chain is
     * retrying or waiting for the network, later scheduleReconnect calls are ignored.
     */
    private val reconnectInProgress = AtomicBoolean(false)
    /**
     * Set by stop() and cleared by start(). Coroutines already launched check it at their start
     * instead of being cancelled.
     */
    private val isStopped = AtomicBoolean(false)
    /**
     * Set when a job finds no network. The network callback consumes it with getAndSet(false), so
     * one availability event resumes the chain once.
     */
    private var isWaitingForNetwork = AtomicBoolean(false)
    
    // Topic handling
    private var pendingTopic: String? = null

    /**
     * Non-null only while registered, which lets start() unregister the previous instance before
     * registering again.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    
    // Callbacks for reconnection events
    private var onReconnectSuccess: suspend () -> Unit = {}
    private var onReconnectFailure: suspend (Throwable) -> Unit = {}
    /**
     * Until initialize replaces these, connect and resubscribe report failure, so any attempt
     * would only back off.
     */
    private var connectFunction: suspend () -> Result<String> = {  Result.failure(Exception("Connect function not set")) }
    private var resubscribeFunction: suspend (String) -> Result<String> = { Result.failure(Exception("Resubscribe function not set")) }
    /**
     * A false result makes the refresh path back off without connecting.
     */
    private var getMqttConfigFunction: suspend () -> Boolean = { false }

    // Retry strategy instance with fallback values
    private val retryStrategy: Lazy<RetryStrategy> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Built on first use, so the config provider is read when the first backoff is computed
        // rather than at construction. SYNCHRONIZED makes concurrent coroutines share one
        // instance.
        createRetryStrategy(this)
    }

    private fun getRetryStrategy(): RetryStrategy {
        return retryStrategy.value
    }

    /**
     * Initialize the reconnection handler with required callbacks
     * @param onReconnectSuccess Called when reconnection is successful
     * @param onReconnectFailure Called when reconnection fails
     * @param connectFunction Function to establish connection
     * @param resubscribeFunction Function to resubscribe to topics
     * @param getMqttConfigFunction Function to refresh MQTT configuration
     */
    fun initialize(
        onReconnectSuccess: suspend () -> Unit = {},
        onReconnectFailure: suspend (Throwable) -> Unit = {},
        connectFunction: suspend () -> Result<String>,
        resubscribeFunction: suspend (String) -> Result<String>,
        getMqttConfigFunction: suspend () -> Boolean = { mqttApi.getMqttConfig()?.first == true }
    ) {
        // Jobs read these fields when they run, so replacing them affects attempts that are
        // already scheduled.
        this.onReconnectSuccess = onReconnectSuccess
        this.onReconnectFailure = onReconnectFailure
        this.connectFunction = connectFunction
        this.resubscribeFunction = resubscribeFunction
        this.getMqttConfigFunction = getMqttConfigFunction
    }

    /**
     * Schedule a reconnection attempt with backoff
     * @param exception The exception that caused the connection loss (optional)
     * @param topic The topic to resubscribe to after reconnection (optional)
     */
    fun scheduleReconnect(exception: Throwable? = null, topic: String? = null) {
        Logger.debug("MqttReconnectHandler: schedule reconnect with isStopped: $isStopped, reconnectInProgress: ${reconnectInProgress.get()}")
        // Short-circuiting means a stopped handler never sets the flag. Otherwise getAndSet(true)
        // lets only the first caller start a chain.
        if (isStopped.get() || reconnectInProgress.getAndSet(true)) {
            return
        }
        if (exception is MqttException) {
            val mappedException = exceptionMapper.map(exception)
            // Authentication failures skip the backoff delay and go straight to refreshing the
            // token.
            if (mappedException is PingCCUException.AuthenticationException) {
                refreshTokenAndReconnect(topic)
            } else {
                // After reset, retryCount is 0, so the first attempt uses calculateBackoffTime(0).
                scheduleReconnectJob(getRetryStrategy().calculateBackoffTime(retryCount.get()), topic)
            }
        } else {
            scheduleReconnectJob(getRetryStrategy().calculateBackoffTime(retryCount.get()), topic)
        }
    }

    /**
     * The attempt parameter is a delay in seconds, not a count. Cancelling the previous job keeps
     * at most one delayed attempt pending in reconnectJob.
     */
    private fun scheduleReconnectJob(attempt: Int, topic: String?) {
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            if (isStopped.get()) {
                Logger.debug("MqttReconnectHandler: Reconnection stopped, ignoring schedule request")
                return@launch
            }

            val isNetworkConnected = with(Utils) { context.isNetworkConnected() }
            
            // Without a network, the topic is parked and the job ends without counting a retry.
            // reconnectInProgress stays true, so only the network callback can resume this chain.
            if (!isNetworkConnected) {
                Logger.debug("MqttReconnectHandler: Network unavailable")
                isWaitingForNetwork.set(true)
                pendingTopic = topic
                return@launch
            }

            // If this job is cancelled while waiting here, the attempt is dropped before anything
            // runs.
            delay(TimeUnit.SECONDS.toMillis(attempt.toLong()))

            try {
                // The value is compared in epoch seconds, so tokenExpiredTime is treated as epoch
                // seconds as well.
                val nowInEpochSecond = System.currentTimeMillis() / 1000
                Logger.debug("MqttReconnectHandler: Now in epoch second: $nowInEpochSecond - token expired time: ${configProvider.tokenExpiredTime}")

                // Without a known expiry time the token is refreshed before reconnecting
                val shouldRefreshToken = !hasTokenExpiry() ||
                        nowInEpochSecond >= configProvider.tokenExpiredTime
                if (shouldRefreshToken) {
                    // This launches a separate coroutine that reconnectJob does not track, so it
                    // honours stop() only through its own isStopped checks.
                    refreshTokenAndReconnect(topic)
                } else {
                    val result = connectFunction()
                    
                    if (result.isSuccess) {
                        // Resetting before resubscribing clears retryCount and the in-progress
                        // flag, so a later loss can start a fresh chain.
                        reset()
                        resubscribe(topic)
                        onReconnectSuccess()
                    } else {
                        result.exceptionOrNull()?.let { throwable ->
                            onReconnectFailure(throwable)
                            // The failure is reported first, then the next attempt is queued with
                            // a longer backoff.
                            scheduleBackoffReconnect(topic)
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown here, including any from the callbacks, back off without
                // calling onReconnectFailure.
                Logger.debug("MqttReconnectHandler: Exception during reconnect: ${e.message}")
                scheduleBackoffReconnect(topic)
            }
        }
    }

    /**
     * The count is incremented before the delay is computed. After one failed attempt the next
     * waits calculateBackoffTime(1), then calculateBackoffTime(2), and so on.
     */
    private fun scheduleBackoffReconnect(topic: String?) {
        retryCount.incrementAndGet()
        val delaySeconds = getRetryStrategy().calculateBackoffTime(retryCount.get())
        scheduleReconnectJob(delaySeconds, topic)
    }

    /**
     * Refreshes the MQTT config and token, then connects, behind the same stop and network checks
     * as the delayed job. There is no backoff wait before the refresh.
     */
    private fun refreshTokenAndReconnect(topic: String?) {
        scope.launch {
            if (isStopped.get()) {
                Logger.debug("MqttReconnectHandler: Reconnection stopped, ignoring refresh request")
                return@launch
            }

            val isNetworkConnected = with(Utils) { context.isNetworkConnected() }
            
            if (!isNetworkConnected) {
                Logger.debug("MqttReconnectHandler: Network unavailable")
                isWaitingForNetwork.set(true)
                pendingTopic = topic
                return@launch
            }

            Logger.debug("MqttReconnectHandler: Refresh Token and Reconnect")
            val isTokenRefreshed = try {
                // isStopped is checked again right before the network call, since stop() may have
                // run after the first check.
                if (isStopped.get()) return@launch
                getMqttConfigFunction()
            } catch (e: Exception) {
                // A throwing refresh backs off without reporting through onReconnectFailure.
                scheduleBackoffReconnect(topic)
                return@launch
            }
            try {
                // A true result means the config was fetched, so the new token is used to connect.
                if (isTokenRefreshed) {
                    connectAndResubscribe(topic)
                } else {
                    scheduleBackoffReconnect(topic)
                }
            } catch (e: Exception) {
                scheduleBackoffReconnect(topic)
            }
        }
    }

    /**
     * Because a Result holds either a value or an exception, exactly one of the two branches below
     * runs.
     */
    private suspend fun connectAndResubscribe(topic: String?) {
        val connectResult = connectFunction()
        if (connectResult.isSuccess) {
            reset()
            resubscribe(topic)
            onReconnectSuccess()
        }
        connectResult.exceptionOrNull()?.let { throwable ->
            onReconnectFailure(throwable)
            scheduleBackoffReconnect(topic)
        }
    }

    /**
     * A null topic skips resubscription.
     */
    private suspend fun resubscribe(topic: String?) {
        topic?.let { 
            val resubscribeResult = resubscribeFunction(it)
            // A failed resubscribe is reported but does not reschedule; the connection still
            // counts as restored.
            if (resubscribeResult.isSuccess) {
                Logger.debug("MqttReconnectHandler: resubscribe Success with topic: $topic")
            }
            resubscribeResult.exceptionOrNull()?.let { throwable ->
                Logger.debug("MqttReconnectHandler: resubscribe Fail with topic: $topic")
                onReconnectFailure(throwable)
            }
        }
    }

    /**
     * Reset all reconnection state
     */
    fun reset() {
        // This does not cancel reconnectJob or touch isStopped. That leaves any scheduled attempt
        // running and a stopped handler stopped.
        reconnectInProgress.set(false)
        retryCount.set(0)
        isWaitingForNetwork.set(false)
        pendingTopic = null
    }


    private fun hasTokenExpiry(): Boolean {
        // An expiry of 0 or below counts as unknown, which forces a refresh before every connect.
        return configProvider.tokenExpiredTime > 0
    }

    /**
     * Start the reconnection service
     */
    fun start() {
        Logger.debug("MqttReconnectHandler: Starting reconnection")
        // Unregistering first means repeated start() calls leave exactly one callback registered.
        unregisterNetworkCallback2()
        registerNetworkCallback()
        isStopped.set(false)
    }

    /**
     * Stop the reconnection service
     */
    fun stop() {
        // Setting the flag first makes coroutines already running drop out at their next check.
        // The network callback stays registered, and its handler ignores events while stopped.
        isStopped.set(true)
        reconnectJob?.cancel()
        reconnectJob = null
        reset()
    }

    /**
     * Register network callback to monitor connectivity changes
     */
    private fun registerNetworkCallback() {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (networkCallback == null) {
                networkCallback = object: ConnectivityManager.NetworkCallback() {
                    // The coroutine moves the work off the ConnectivityManager callback thread and
                    // onto the handler's IO scope.
                    override fun onAvailable(network: Network) {
                        Logger.debug("MqttReconnectHandler: Network became available")
                        scope.launch {
                            Logger.debug("MqttReconnectHandler: isStop = $isStopped isWaitingForNetwork = $isWaitingForNetwork")
                            // Availability events while no job is waiting do nothing. getAndSet
                            // ensures only one event resumes a parked chain.
                            if (!isStopped.get() && isWaitingForNetwork.getAndSet(false)) {
                                Logger.debug("MqttReconnectHandler: Resuming reconnection after network recovery")
                                // Resumes after a 1-second delay with the parked topic and leaves
                                // retryCount unchanged.
                                scheduleReconnectJob(1, pendingTopic)
                            }
                        }
                    }
                }
                // Only networks with internet capability trigger onAvailable.
                val networkRequest = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
            }
        } catch (e: Exception) {
            // If registration fails, a chain parked for the network has no callback to resume it.
            Logger.debug("MqttReconnectHandler: Failed to register network callback: ${e.message}")
        }
    }

    /**
     * Unregister network callback
     */
    private fun unregisterNetworkCallback2() {
        try {
            networkCallback?.let { callback ->
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                connectivityManager.unregisterNetworkCallback(callback)
                // It is cleared only after unregistering succeeds. If unregistering throws, the
                // old callback stays set and registerNetworkCallback keeps it.
                networkCallback = null
            }
        } catch (e: Exception) {
            Logger.debug("MqttReconnectHandler: Failed to unregister network callback: ${e.message}")
        }
    }

}
