package com.valrato.modules.ping_ccu

import com.valrato.modules.util.fplay.log.Logger

import kotlin.math.floor
import kotlin.math.log2

/**
 * RetryStrategy(minRetryInterval, maxRetryInterval, jitter)
 *
 * Given the minRetryInterval, maxRetryInterval, and jitter,
 * this class generates a sequence of backoff times for each retry attempt;
 * utilizing an exponential backoff algorithm with an added jitter.
 *
 * [minRetryIntervalSeconds]:
 * Represents the minimum time interval between retry attempts.
 * This value serves as the starting point for the exponential backoff, controlling the initial retry intervals.
 *
 * [maxRetryIntervalSeconds]:
 * Represents the maximum time interval that the retries should wait between attempts.
 * Once the attempt count reaches the number of doubling steps that fit below this value,
 * this will be used as the delay instead.
 *
 * [jitterSeconds] (Optional, defaults to 0):
 * When non-zero, a random number of seconds between 0 and max(jitterSeconds, 5) is added to each backoff time.
 *
 */
class RetryStrategy(
    private val minRetryIntervalSeconds: Int,
    private val maxRetryIntervalSeconds: Int,
    private val jitterSeconds: Int = 0
) {

    init {
        require(minRetryIntervalSeconds > 0) { "minRetryIntervalSeconds must be greater than 0" }
        require(maxRetryIntervalSeconds >= minRetryIntervalSeconds) { "maxRetryIntervalSeconds must be greater than or equal to minRetryIntervalSeconds" }
    }

    /**
     * Computed once, on first use. The init checks run first, so the ratio is at least 1 and this
     * is at least 1.
     */
    private val maxAttempts: Int by lazy {
        calculateMaxAttempts()
    }

    private fun calculateMaxAttempts(): Int {
        val ratio = maxRetryIntervalSeconds.toDouble() / minRetryIntervalSeconds.toDouble()
        val logOfRatio = log2(ratio)
        // Largest exponent whose doubling stays within the max, plus one. With min 2 and max 60:
        // log2(30) is about 4.9, giving 5.
        return floor(logOfRatio).toInt() + 1
    }

    fun calculateBackoffTime(attemptCount: Int): Int {
        log("calculateBackoffTime with attemptCount: $attemptCount maxAttempts: $maxAttempts")
        val backoffTime = if (attemptCount < maxAttempts) {
            // Attempts 0..4 with min 2 give 2, 4, 8, 16, 32. Attempt 5 and later give 60, so the
            // doubling never exceeds the max.
            minRetryIntervalSeconds * (1 shl attemptCount)
        } else {
            maxRetryIntervalSeconds
        }
        if (jitterSeconds == 0) return backoffTime
        // The range is inclusive with a floor of 5, so jitter 2 adds 0..5 seconds.
        return backoffTime + (0..jitterSeconds.coerceAtLeast(RETRY_INTERVAL_SECONDS_GAP)).random()
    }

    private fun log(message: String) {
        Logger.debug("$LOG_TAG $message")
    }

    companion object {
        private const val LOG_TAG = "RetryStrategy"
        private const val RETRY_INTERVAL_SECONDS_GAP = 5
    }
}
