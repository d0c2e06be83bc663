/*
 * Runs a once-per-second countdown on the main looper, reports each remaining time as formatted
 * text, and counts how many times the countdown reaches zero. startExpiryTimer stores the three
 * callbacks and starts the countdown. Each expiry calls handleRetry, which either stops the task
 * and reports the retry number or, once the count passes maxRetries, reports the limit and wipes
 * all state. retryCount survives restarts and plain clears, so it counts expiries across repeated
 * starts until a full reset.
 */
package com.valrato.modules.tv.features.payment_v2.services

import android.os.Handler
import android.os.Looper
import com.valrato.modules.util.Utils

/**
 * Manager for handling expiry timer countdown and retry logic
 */
class ExpiryTimerManager(private val maxRetries: Int = UNLIMITED_RETRY) {
    
    private var timerHandler: Handler? = null
    private var countdownTask: Runnable? = null
    private var remainingMillis: Long = 0L
    /**
     * Incremented before the limit check, so with maxRetries 2 the first two expiries report 1 and
     * 2 to onRetry, and the third triggers onMaxRetryReached.
     */
    private var retryCount: Int = 0
    private var onTimeUpdate: ((String) -> Unit)? = null
    private var onRetryCallback: ((Int) -> Unit)? = null
    private var onMaxRetryReachedCallback: (() -> Unit)? = null
    
    /**
     * Start countdown timer
     * @param expirySeconds Initial expiry time in seconds
     * @param onTimeUpdate Callback when time updates
     * @param onRetry Callback when retry happens
     * @param onMaxRetryReached Callback when max retries reached
     */
    fun startExpiryTimer(
        expirySeconds: Long,
        onTimeUpdate: (String) -> Unit,
        onRetry: (Int) -> Unit,
        onMaxRetryReached: () -> Unit
    ) {
        this.onTimeUpdate = onTimeUpdate
        this.onRetryCallback = onRetry
        this.onMaxRetryReachedCallback = onMaxRetryReached
        startCountdown(expirySeconds)
    }
    
    /**
     * Clear/stop the expiry timer
     * @param resetState Whether to reset all state
     */
    fun clearExpiryTimer(resetState: Boolean = false) {
        countdownTask?.let { task ->
            timerHandler?.removeCallbacks(task)
        }
        
        // Without resetState only the pending tick is cancelled; the remaining time, retry count
        // and callbacks are kept.
        if (resetState) {
            timerHandler = null
            countdownTask = null
            remainingMillis = 0L
            retryCount = 0
            onTimeUpdate = null
            onRetryCallback = null
            onMaxRetryReachedCallback = null
        }
    }
    
    /**
     * Start the countdown timer
     */
    private fun startCountdown(expirySeconds: Long) {
        remainingMillis = expirySeconds * 1000
        onTimeUpdate?.invoke(formatTime(remainingMillis))
        
        if (timerHandler == null) {
            timerHandler = Handler(Looper.getMainLooper())
        }
        
        // Cancels any earlier task so that calling startExpiryTimer again never leaves two
        // countdowns ticking on the shared handler.
        countdownTask?.let { task ->
            timerHandler?.removeCallbacks(task)
        }
        
        countdownTask = object : Runnable {
            override fun run() {
                remainingMillis -= 1000
                
                onTimeUpdate?.invoke(formatTime(remainingMillis))
                
                // For expirySeconds 3 the ticks report 2000, 1000 and 0 ms, and the third tick
                // calls handleRetry instead of posting again.
                if (remainingMillis <= 0) {
                    handleRetry()
                } else {
                    timerHandler?.postDelayed(this, 1000)
                }
            }
        }
        timerHandler?.postDelayed(countdownTask!!, 1000)
    }
    
    /**
     * Format time from milliseconds
     */
    private fun formatTime(millis: Long): String {
        return Utils.convertTime(millis)
    }
    
    /**
     * Handle retry logic
     */
    private fun handleRetry() {
        retryCount++
        
        if (maxRetries == UNLIMITED_RETRY || retryCount <= maxRetries) {
            // Nothing here restarts the countdown; it resumes only through another
            // startExpiryTimer call.
            countdownTask?.let { task ->
                timerHandler?.removeCallbacks(task)
            }
            onRetryCallback?.invoke(retryCount)
        } else {
            onMaxRetryReachedCallback?.invoke()
            clearExpiryTimer(true)
        }
    }
    
    companion object {
        const val UNLIMITED_RETRY = -1
    }
}
