/*
 * Estimates network throughput for a Media3 player from the transfers it reports, and turns each
 * completed transfer into one sample that is smoothed into a single bitrate estimate. The transfer
 * listener drives the flow. onTransferStart clears the per-transfer accumulators.
 * onBytesTransferred cuts the byte stream into chunks at idle gaps while totalling encoder waits,
 * network stalls and slow chunks. onTransferEnd builds a sample, caps spikes, validates it and
 * checks it for outliers. An accepted sample joins the history and moves the estimate by EWMA or a
 * weighted window, then listeners are notified through the handler. The profile behind every
 * per-profile limit is derived from alpha alone, and transfer and sample state changes only while
 * the meter's monitor is held.
 */
package com.valrato.modules.player.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import java.util.Collections
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * RenreTiaBandwidthMeter with adaptive EWMA, sliding window, and comprehensive safety checks
 * 
 * Features:
 * - Adaptive EWMA with configurable alpha
 * - Optional outlier rejection using statistical flow 
 * - BOLA utility score
 * - Multiple streaming profiles (STANDARD, LOW_LATENCY, CMAF)
 */

@UnstableApi
class RenreTiaBandwidthMeter private constructor(
    // EWMA alpha: weight for new samples (0.0-1.0)
    private val alpha: Double = DEFAULT_ALPHA,
    private val initialBandwidthEstimate: Long = DEFAULT_INITIAL_BANDWIDTH_ESTIMATE,
    // Sliding window weight parameter (Varies with profiles)
    private val slidingWindowMaxWeight: Int = DEFAULT_SLIDING_WINDOW_MAX_WEIGHT,
    private val minBandwidthBps: Long = DEFAULT_MIN_BANDWIDTH_BPS,
    private val maxBandwidthBps: Long = DEFAULT_MAX_BANDWIDTH_BPS,
    private val callbackHandler: Handler? = null,
    private val enableAdaptiveBoost: Boolean = true,
    private val enableOutlierDetection: Boolean = true,
    // Enable true weighted sliding window
    private val enableSlidingWindow: Boolean = false
 
) : BandwidthMeter {

    /**
     * The profile is never stored. StreamingProfile.from re-derives it from alpha wherever a limit
     * is needed, so alpha alone picks the sample limits, validation bounds, outlier sigma,
     * rapid-change thresholds and boost caps. As a result the ultra-low-latency (0.35), standard
     * (0.15) and BOLA (0.12) factories all run under STANDARD, and a custom alpha chooses its
     * profile the same way.
     */
    companion object {
        // Default constants for standard streaming
        private const val DEFAULT_ALPHA = 0.15
        /**
         * Both bounds clamp the sample fed into each estimate update and the estimate that update
         * produces; values stored in the sample history are not clamped.
         */
        private const val DEFAULT_MIN_BANDWIDTH_BPS = 50_000L  // 50 Kbps
        private const val DEFAULT_MAX_BANDWIDTH_BPS = 200_000_000L  // 200 Mbps
        /**
         * The constructor's initial value is the estimate until the first accepted sample replaces
         * it outright. It is also the starting peak for recovery checks and the value that reset()
         * and a failing getBitrateEstimate fall back to.
         */
        private const val DEFAULT_INITIAL_BANDWIDTH_ESTIMATE = 2_000_000L // 2mbps        
        private const val DEFAULT_SLIDING_WINDOW_MAX_WEIGHT = 1000

        // CMAF-specific constants
        private const val CMAF_ALPHA = 0.45
        private const val CMAF_INITIAL_ESTIMATE = 1_400_000L // 1.4mbps
        private const val CMAF_SLIDING_WINDOW = 80
        // Adaptation speed boost for rapid changes
        private const val CMAF_ADAPTIVE_BOOST = 1.5          

        // Low-latency DASH specific constants  
        private const val LOW_LATENCY_ALPHA = 0.4
        private const val LOW_LATENCY_INITIAL_ESTIMATE = 1_400_000L  // 1.4mbps
        private const val LOW_LATENCY_SLIDING_WINDOW = 400
        
        // BOLA-optimized constants
        private const val BOLA_ALPHA = 0.12
        private const val BOLA_INITIAL_ESTIMATE = 2_500_000L // 2.5mbps
        private const val BOLA_SLIDING_WINDOW = 800
        /**
         * The buffer target divides the buffer level in the BOLA utility and is also the level
         * assumed before updateBufferLevel is called. The maximum caps that level at 30 s, and
         * gamma multiplies the throughput term.
         */
        private const val BOLA_BUFFER_TARGET = 15.0
        private const val BOLA_BUFFER_MAX = 30.0
        private const val BOLA_GAMMA_P = 5.0
        
        // Sample validation constants
        private const val MINIMUM_SAMPLE_BYTES = 128L       
        /**
         * Only the STANDARD profile uses this minimum duration; the CMAF and LOW_LATENCY branches
         * of shouldIncludeSample overwrite it.
         */
        private const val MINIMUM_SAMPLE_DURATION_MS = 10L

        // Low latency specific constants
        private const val LOW_LATENCY_MIN_DURATION_MS = 2L   
        private const val LOW_LATENCY_MAX_SAMPLE_DURATION = 4_000L 
        /**
         * LOW_LATENCY accepts samples of 64 to 15,000,000 bytes lasting 2 to 4,000 ms, with the
         * bounds included. The duration checked is active time whenever chunk tracking measured
         * any.
         */
        private const val LOW_LATENCY_MAX_SAMPLE_BYTES = 15_000_000L 
        
        // Standard profile limits: up to 30 seconds and 50 MB per sample
        private const val STANDARD_MAX_SAMPLE_DURATION = 30_000L  
        /**
         * STANDARD accepts 128 to 50,000,000 bytes over 10 to 30,000 ms. A 40-second transfer
         * whose recorded chunks were active for only 25 seconds therefore still passes.
         */
        private const val STANDARD_MAX_SAMPLE_BYTES = 50_000_000L 

        // CMAF specific constants
        private const val CMAF_MAX_SAMPLE_BYTES = 12_000_000L  // 12MB for CMAF segments
        /**
         * CMAF accepts 32 to 12,000,000 bytes over 10 to 3,000 ms, the tightest duration window of
         * the three profiles.
         */
        private const val CMAF_MAX_SAMPLE_DURATION = 3_000L   // 3 seconds for CMAF segments
        private const val CMAF_MIN_DURATION_MS = 10L          // Same as MINIMUM_SAMPLE_DURATION_MS
        
        // Outlier detection constants
        private const val OUTLIER_SIGMA_THRESHOLD_STANDARD = 2.5
        /**
         * isOutlier compares a new sample's z-score with these sigmas. It doubles them when the
         * sample is more than twice the current estimate, or when the sample is above the recent
         * mean while the estimate is below 70% of peak.
         */
        private const val OUTLIER_SIGMA_THRESHOLD_LOW_LATENCY = 5.0
        private const val OUTLIER_SIGMA_THRESHOLD_CMAF = 5.0
        /**
         * Once eight samples have been processed, outlier checks need at least five history
         * entries; before that, the startup minimum of twelve applies.
         */
        private const val OUTLIER_DETECTION_MIN_SAMPLES = 5
        // More samples are required during startup before outlier detection applies
        private const val OUTLIER_DETECTION_STARTUP_MIN_SAMPLES = 12

        /**
         * calculateBandwidth multiplies bytes by 8 and by 1000 because durations are in
         * milliseconds: 250,000 bytes over 500 ms give 250,000 × 8 × 1000 / 500 = 4,000,000 bps.
         */
        private const val BYTES_PER_SECOND_TO_BITS_PER_SECOND = 8L
        /**
         * A recorded chunk moving fewer than 50 bytes per millisecond counts as slow. 50 bytes/ms
         * is 400,000 bits per second, so a 20,000-byte chunk taking 500 ms (40 bytes/ms) is slow.
         */
        private const val BYTES_PER_MS_THRESHOLD = 50L
        
        // Sample retention limit for CMAF
        private const val CMAF_SAMPLE_LIMIT = 25
        
        // Sample retention limits for low-latency and standard profiles
        private const val LOW_LATENCY_SAMPLE_LIMIT = 35
        /**
         * addSample trims the history to these per-profile sizes, oldest entries first. Even the
         * 25-entry CMAF limit exceeds the 12 entries recovery detection needs and the 10 that
         * outlier analysis reads.
         */
        private const val STANDARD_SAMPLE_LIMIT = 100
        
        // Rapid change thresholds per profile
        private const val STANDARD_RAPID_CHANGE_THRESHOLD = 0.5      // 50% for standard streaming
        private const val LOW_LATENCY_RAPID_CHANGE_THRESHOLD = 0.25  // 25% for low-latency (more responsive)
        /**
         * shouldApplyAdaptiveBoost boosts only when the relative change is strictly above these
         * values, and decreases use 0.75 of them. STANDARD therefore reacts to a rise over 50% or
         * a drop over 37.5%, and CMAF to a rise over 15% or a drop over 11.25%.
         */
        private const val CMAF_RAPID_CHANGE_THRESHOLD = 0.15         // 15% for CMAF (most responsive)
        
        // Adaptive boost multipliers and alpha caps per profile
        private const val STANDARD_ADAPTIVE_BOOST = 2.0
        private const val LOW_LATENCY_ADAPTIVE_BOOST = 1.8
        /**
         * calculateAdaptiveAlpha clamps into the range from the base alpha up to these caps. For
         * LOW_LATENCY the smallest boosted value, 0.4 × 1.8 = 0.72, already exceeds 0.6, so every
         * boosted LOW_LATENCY update uses exactly 0.6.
         */
        private const val MAX_ADAPTIVE_ALPHA_STANDARD = 0.4          // Conservative max alpha
        private const val MAX_ADAPTIVE_ALPHA_LOW_LATENCY = 0.6       // Moderate max alpha for responsive streaming
        private const val MAX_ADAPTIVE_ALPHA_CMAF = 0.8              // Aggressive max alpha for CMAF streaming
        
        // Gap classification thresholds and encoder wait limit
        private const val GAP_ENCODER_THRESHOLD_MS = 300L  
        /**
         * A gap between byte callbacks of 300 ms or more is added to encoder wait, a gap of 100 to
         * 299 ms to network stall, and a shorter gap to neither. Both totals restart with every
         * network transfer start.
         */
        private const val GAP_NETWORK_THRESHOLD_MS = 100L  
        /**
         * This is compared with encoder wait as a fraction of total transfer time. For example,
         * 900 ms of encoder wait in a 2,000 ms transfer is 0.45, above 0.40, so the 0.82 factor
         * applies.
         */
        private const val MAX_ENCODER_WAIT_PERCENT = 0.40
        
        // Chunk detection constants
        private const val CHUNK_DETECTION_IDLE_THRESHOLD_MS = 100L  // Idle threshold at high bandwidth
        /**
         * A chunk must hold strictly more than this many bytes to be recorded, and the same rule
         * applies to the final chunk. Smaller chunks are dropped but still move the chunk
         * boundary.
         */
        private const val CHUNK_MIN_BYTES = 1024L  // 1KB minimum for chunk detection
        
        // Network weakness detection configuration
        private const val CHUNK_BANDWIDTH_MIN_SAMPLES = 2  // Chunks needed for active-time bandwidth
        /**
         * Slow chunks are counted per recorded chunk, not per transfer, and onTransferStart leaves
         * the count alone. Three slow chunks in a row therefore mark the network weak even across
         * transfers, and one recorded chunk that is not slow clears the mark.
         */
        private const val NETWORK_WEAKNESS_SAMPLES = 3    // Consecutive slow chunks that mark the network weak
        // Applied when encoder wait is excessive
        private const val CONSERVATIVE_SAFETY_FACTOR = 0.82
        
        // Rapid decrease handling (for fast bandwidth drops)
        // Threshold for rapid decrease: 0.75x normal threshold (e.g., 37.5% for standard)
        private const val DECREASE_THRESHOLD_MULTIPLIER = 0.75
        // Boost multiplier applied to decrease samples
        private const val DECREASE_BOOST_MULTIPLIER = 1.3
        private const val USE_CONSERVATIVE_BANDWIDTH = true
        
        // Startup optimization
        private const val STARTUP_SAMPLE_COUNT = 8
        // Alpha boost for the first samples
        private const val STARTUP_ALPHA_BOOST = 1.5
        
        // Network recovery detection
        private const val RECOVERY_FEATURE_ENABLED = true
        /**
         * isNetworkRecovering needs at least twelve history entries, six consecutive samples each
         * rising at least 8%, and an estimate below 72% of peak. The latest sample, the last-seven
         * average and 90% of the last-seven minimum must then reach that 72% level. Their
         * coefficient of variation must stay under 12%, and at least 80% of adjacent pairs must
         * rise. With a 5 Mbps peak the level is 3.6 Mbps, and the minimum must reach 3.24 Mbps.
         */
        private const val RECOVERY_CONSECUTIVE_SAMPLES_THRESHOLD = 6  
        private const val RECOVERY_DEGRADATION_THRESHOLD_PERCENT = 0.30
        private const val RECOVERY_DETECTION_MIN_INCREASE_PERCENT = 0.08
        /**
         * When recovery is detected, this fixed alpha replaces the base alpha outright rather than
         * scaling it, and the profile caps do not clamp it.
         */
        private const val RECOVERY_ALPHA_BOOST = 0.48
        private const val RECOVERY_MAX_VARIANCE_PERCENT = 0.12
        private const val RECOVERY_TREND_CONSISTENCY_PERCENT = 0.80
        private const val RECOVERY_MIN_BANDWIDTH_THRESHOLD_PERCENT = 0.72
        private const val RECOVERY_MIN_THRESHOLD_MARGIN = 0.90
        private const val RECOVERY_MIN_AVERAGE_SAMPLES = 7
        private const val RECOVERY_MIN_SAMPLE_COUNT = 12  // Minimum samples required for recovery detection
        
        /**
         * Create the default bandwidth meter (low-latency DASH profile)
         */
        fun create(): RenreTiaBandwidthMeter {
            // Default to Low Latency DASH optimized bandwidth meter
            return createForLowLatencyDash()
        }
        
        /**
         * Create an optimized bandwidth meter for CMAF low-latency streaming
         */
        fun createForCMAFLowLatency(): RenreTiaBandwidthMeter {
            // Alpha 0.45 sits exactly on the CMAF boundary in StreamingProfile.from, so this meter
            // gets CMAF limits, sigma and boost caps; any lower alpha would move it to
            // LOW_LATENCY.
            return RenreTiaBandwidthMeter(
                alpha = CMAF_ALPHA,
                initialBandwidthEstimate = CMAF_INITIAL_ESTIMATE,
                slidingWindowMaxWeight = CMAF_SLIDING_WINDOW,
                enableAdaptiveBoost = true,
                enableOutlierDetection = true,
                enableSlidingWindow = false
             )
        }
        
        /**
         * Create an optimized bandwidth meter for Low Latency DASH streaming
         */
        fun createForLowLatencyDash(): RenreTiaBandwidthMeter {
            // Alpha 0.4 sits exactly on the LOW_LATENCY boundary; create() with no arguments
            // returns this same configuration.
            return RenreTiaBandwidthMeter(
                alpha = LOW_LATENCY_ALPHA,
                initialBandwidthEstimate = LOW_LATENCY_INITIAL_ESTIMATE,
                slidingWindowMaxWeight = LOW_LATENCY_SLIDING_WINDOW,
                enableAdaptiveBoost = true,
                enableOutlierDetection = true,
                // EWMA is used instead of the sliding window
                enableSlidingWindow = false 
            )
        }
        
        /**
         * Create an optimized bandwidth meter for ultra-low latency 
         */
        fun createForUltraLowLatency(): RenreTiaBandwidthMeter {
            // Alpha 0.35 is below 0.40, so StreamingProfile.from treats this meter as STANDARD.
            // Recovery detection, which needs an alpha of at least 0.4, stays off. The boolean
            // flags and bandwidth range keep their constructor defaults.
            return RenreTiaBandwidthMeter(
                alpha = ULTRA_LOW_LATENCY_ALPHA,
                initialBandwidthEstimate = LOW_LATENCY_INITIAL_ESTIMATE,
                slidingWindowMaxWeight = ULTRA_LOW_LATENCY_SLIDING_WINDOW
            )
        }
        
        /**
         * Create a standard bandwidth meter with default settings
         */
        fun createStandard(): RenreTiaBandwidthMeter {
            // This matches the constructor defaults: the STANDARD profile, EWMA updates, adaptive
            // boost and outlier detection on, and the sliding window off.
            return RenreTiaBandwidthMeter(
                alpha = DEFAULT_ALPHA,
                initialBandwidthEstimate = DEFAULT_INITIAL_BANDWIDTH_ESTIMATE,
                slidingWindowMaxWeight = DEFAULT_SLIDING_WINDOW_MAX_WEIGHT
            )
        }
        
        /**
         * Create an optimized bandwidth meter for BOLA algorithm
         */
        fun createWithBOLA(): RenreTiaBandwidthMeter {
            // Alpha 0.12 matches isBOLAConfiguration, which is what turns on BOLA utility updates;
            // the profile is still STANDARD.
            return RenreTiaBandwidthMeter(
                alpha = BOLA_ALPHA,
                initialBandwidthEstimate = BOLA_INITIAL_ESTIMATE,
                slidingWindowMaxWeight = BOLA_SLIDING_WINDOW
            )
        }
        
        /**
         * Enable or disable global debug logging for all RenreTiaBandwidthMeter instances
         * 
         * @param enabled Whether to enable detailed logging
         */
        fun setGlobalLogging(enabled: Boolean) {
            // The flag lives on the shared logger object, so it changes logging for every meter in
            // the process at once.
            BandwidthMeterLogger.isEnabled = enabled
            BandwidthMeterLogger.info("Global logging ${if (enabled) "enabled" else "disabled"}")
        }
        
        /**
         * Create a bandwidth meter with a custom alpha for responsiveness
         * @param alpha Custom alpha value (0.0-1.0)
         * @throws IllegalArgumentException if alpha is not in valid range
         */
        fun create(alpha: Double): RenreTiaBandwidthMeter {
            // Only alpha is checked here. Every other setting takes the constructor default, and
            // this alpha also selects the profile.
            require(alpha in 0.0..1.0) { "Alpha must be between 0.0 and 1.0" }
            return RenreTiaBandwidthMeter(alpha = alpha)
        }
        
        /**
         * Create a bandwidth meter with full configuration
         * Includes input validation to prevent invalid configurations
         */
        fun create(
            alpha: Double,
            initialBandwidthEstimate: Long,
            slidingWindowMaxWeight: Int,
            minBandwidthBps: Long = DEFAULT_MIN_BANDWIDTH_BPS,
            maxBandwidthBps: Long = DEFAULT_MAX_BANDWIDTH_BPS,
            callbackHandler: Handler? = null,
            enableAdaptiveBoost: Boolean = true,
            enableOutlierDetection: Boolean = true,
            enableSlidingWindow: Boolean = false
        ): RenreTiaBandwidthMeter {
            require(alpha in 0.0..1.0) { "Alpha must be between 0.0 and 1.0" }
            require(initialBandwidthEstimate > 0) { "Initial bandwidth must be positive" }
            require(slidingWindowMaxWeight > 0) { "Sliding window weight must be positive" }
            // An inverted range would make the coerceIn clamps in the update methods throw; this
            // check also refuses equal bounds.
            require(minBandwidthBps > 0 && maxBandwidthBps > minBandwidthBps) { "Invalid bandwidth range" }
            
            return RenreTiaBandwidthMeter(
                alpha = alpha,
                initialBandwidthEstimate = initialBandwidthEstimate,
                slidingWindowMaxWeight = slidingWindowMaxWeight,
                minBandwidthBps = minBandwidthBps,
                maxBandwidthBps = maxBandwidthBps,
                callbackHandler = callbackHandler,
                enableAdaptiveBoost = enableAdaptiveBoost,
                enableOutlierDetection = enableOutlierDetection,
                enableSlidingWindow = enableSlidingWindow
            )
        }
        
        private const val ULTRA_LOW_LATENCY_ALPHA = 0.35
        private const val ULTRA_LOW_LATENCY_SLIDING_WINDOW = 300

    }

    /**
     * Listener callbacks always run on this handler. When none is given, a new Handler on the main
     * looper is created.
     */
    private val handler: Handler = callbackHandler ?: Handler(Looper.getMainLooper())
    /**
     * The synchronized wrapper guards single calls. The code also locks on the list itself for
     * check-then-add and for copying it before iteration.
     */
    private val eventListeners: MutableList<BandwidthMeter.EventListener> = 
        Collections.synchronizedList(mutableListOf())

    // State (guarded by synchronization for bandwidthEstimate writes)
    @Volatile private var bandwidthEstimate: Long = initialBandwidthEstimate
    
    /**
     * Detailed sample data
     */
    data class Sample(
        val bytes: Long, 
        val durationMs: Long, 
        val bandwidth: Long,
        val timestamp: Long = SystemClock.elapsedRealtime()
    )
    
    // Accumulator state (guarded by checking isTransferActive)
    @Volatile private var currentTransferStartTime: Long = 0
    /**
     * This is the running byte total of the current transfer. Only the next onTransferStart clears
     * it, so after a transfer ends it still holds that transfer's total, which
     * notifyBandwidthUpdated reports.
     */
    @Volatile private var currentTransferBytesTransferred: Long = 0
    /**
     * This flag gates the byte and end callbacks. Only a network start sets it, while an end,
     * reset() or a failure clears it, so an end without a matching start is ignored.
     */
    @Volatile private var isTransferActive: Boolean = false
    
    // BOLA utility-based score
    @Volatile private var lastBufferLevel: Double = BOLA_BUFFER_TARGET
    /**
     * getBOLAUtilityScore returns this neutral value whenever the meter is not in BOLA
     * configuration.
     */
    @Volatile private var bolaUtilityScore: Double = 0.5
    
    // Production metrics
    @Volatile private var totalSamplesProcessed: Long = 0
    /**
     * Adds the bytes of every ended network transfer with a positive duration, including transfers
     * whose samples later fail validation or are judged outliers.
     */
    @Volatile private var totalBytesTransferred: Long = 0
    /**
     * Counts samples dropped for a non-positive duration, for failed validation or as outliers.
     * Outliers still enter the history; the other two kinds do not.
     */
    @Volatile private var rejectedSamplesCount: Long = 0
    /**
     * Stays false until the first accepted sample, which replaces the initial estimate outright
     * instead of blending with it.
     */
    @Volatile private var hasReceivedFirstSample: Boolean = false
    /**
     * dispose() sets this flag and nothing in this class clears it. A disposed meter therefore
     * keeps measuring transfers but posts no more notifications.
     */
    @Volatile private var isDisposed: Boolean = false
    
    // Gap tracking for encoder/network delay detection
    @Volatile private var lastChunkTimestamp: Long = 0 
    /**
     * Byte offset within the current transfer at which the current chunk begins.
     */
    @Volatile private var lastChunkBytes: Long = 0
    /**
     * Time of the current chunk's first byte callback; 0 means no bytes have arrived yet in this
     * transfer.
     */
    @Volatile private var chunkStartTimestamp: Long = 0    
    /**
     * Sum of recorded chunk durations only. Gaps that end chunks, and chunks too small to record,
     * add nothing to it.
     */
    @Volatile private var activeTransferTimeMs: Long = 0  // Tracks only active transfer time
    /**
     * Number of chunks recorded in the current transfer, final chunk included.
     */
    @Volatile private var chunkCount: Int = 0
    
    // Network weakness detection
    @Volatile private var totalEncoderWaitTimeMs: Long = 0
    @Volatile private var totalNetworkStallTimeMs: Long = 0
    @Volatile private var consecutiveSlowTransfers: Int = 0
    @Volatile private var isNetworkWeak: Boolean = false
    @Volatile private var lastByteTransferTimestamp: Long = 0
    /**
     * Holds the per-chunk bandwidths of the current transfer. The shown code reads only its size,
     * which decides how onTransferEnd computes the sample.
     */
    private val chunkBandwidths = mutableListOf<Long>()
    
    // Network Recovery Detection
    @Volatile private var consecutiveIncreasingSamples: Int = 0
    /**
     * Bandwidth of the newest history entry, outliers included; 0 means there is no earlier entry
     * to compare with.
     */
    @Volatile private var lastSampleBandwidth: Long = 0
    // Track peak bandwidth to enable recovery from degraded state
    @Volatile private var peakBandwidthSeen: Long = initialBandwidthEstimate
    
    // Sample history used for statistics, outlier and recovery detection
    private val samples = mutableListOf<Sample>()
    
    // Sliding window state (reported in debug info)
    @Volatile private var slidingWindowWeightedSum: Double = 0.0

    @Volatile private var slidingWindowTotalWeight: Double = 0.0

    // Transfer listener implementation
    private val transferListenerImpl = object : TransferListener {
        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            // Non-network transfers are ignored here and in the byte and end callbacks, so they
            // never reach the estimate.
            if (!isNetwork) return
            
            try {
                // this@RenreTiaBandwidthMeter names the meter. A bare this inside this object
                // would lock the listener object instead, a different monitor from the one the
                // update methods and getters use.
                synchronized(this@RenreTiaBandwidthMeter) {
                    currentTransferStartTime = SystemClock.elapsedRealtime()
                    currentTransferBytesTransferred = 0L
                    // A start that arrives while another transfer is active resets the shared
                    // accumulators. Overlapping transfers then accumulate into one measurement,
                    // and the first end callback from either of them closes it.
                    isTransferActive = true
                    
                    // Reset all accumulators for new transfer
                    lastChunkTimestamp = 0L
                    lastChunkBytes = 0L
                    chunkStartTimestamp = 0L
                    activeTransferTimeMs = 0L
                    chunkCount = 0
                    chunkBandwidths.clear()
                    totalEncoderWaitTimeMs = 0L
                    totalNetworkStallTimeMs = 0L
                    lastByteTransferTimestamp = 0L
                    // NOTE: consecutiveSlowTransfers is NOT reset - it's cumulative across transfers
                    // to properly detect network weakness patterns
                    
                    BandwidthMeterLogger.debug("Transfer started - URI: ${dataSpec.uri}")
                }
            } catch (e: Exception) {
                // If the reset fails, the transfer is left inactive so that stray byte and end
                // callbacks are ignored.
                BandwidthMeterLogger.error("Error starting transfer", e)
                synchronized(this@RenreTiaBandwidthMeter) {
                    isTransferActive = false
                }
            }
        }

        override fun onBytesTransferred(
            source: DataSource, 
            dataSpec: DataSpec, 
            isNetwork: Boolean, 
            bytesTransferred: Int
        ) {
            if (!isNetwork || bytesTransferred <= 0) return
            
            try {
                synchronized(this@RenreTiaBandwidthMeter) {
                    // Bytes that arrive before a start, after an end or after reset() are dropped
                    // here.
                    if (!isTransferActive) return
                    
                    val currentTime = SystemClock.elapsedRealtime()
                    // The total is read before adding so that, when this callback closes a chunk,
                    // the closed chunk holds only bytes from earlier callbacks; this callback's
                    // bytes begin the next chunk.
                    val previousBytes = currentTransferBytesTransferred
                    currentTransferBytesTransferred += bytesTransferred
                    
                    // Initialize chunk start on first bytes
                    if (chunkStartTimestamp == 0L) {
                        // The first byte callback opens the first chunk. Chunk duration is
                        // measured from this moment, so the bytes of this callback are counted
                        // with no time before them.
                        chunkStartTimestamp = currentTime
                        lastChunkBytes = 0L
                        lastByteTransferTimestamp = currentTime
                    }
                    
                    // Track gaps between byte callbacks
                    // lastChunkTimestamp is 0 initially on first callback, so skip gap detection
                    if (lastChunkTimestamp > 0) {
                        // This is the time since the previous byte callback of this transfer. It
                        // is counted in the totals below whether or not it also ends a chunk.
                        val gapMs = currentTime - lastChunkTimestamp
                        
                        // Detect gap type for analysis - using named constants
                        if (gapMs >= GAP_ENCODER_THRESHOLD_MS) {
                            // Encoder taking long between frames
                            totalEncoderWaitTimeMs += gapMs
                            BandwidthMeterLogger.verbose(
                                "Encoder delay detected - Gap: ${gapMs}ms " +
                                "(total encoder wait: ${totalEncoderWaitTimeMs}ms)"
                            )
                        } else if (gapMs >= GAP_NETWORK_THRESHOLD_MS) {
                            // Network stall or slow delivery
                            totalNetworkStallTimeMs += gapMs
                            BandwidthMeterLogger.verbose(
                                "Network stall detected - Gap: ${gapMs}ms " +
                                "(total network stall: ${totalNetworkStallTimeMs}ms)"
                            )
                        }
                        
                        // Detect chunk completion using adaptive idle threshold
                        val adaptiveThreshold = getAdaptiveIdleThreshold()
                        // The split threshold follows the current estimate. At 3 Mbps it is 250
                        // ms, so a 180 ms gap counts as a network stall without ending the chunk,
                        // while a 260 ms gap does both. Below 2 Mbps the threshold is 300 ms, so
                        // only encoder-class gaps end chunks.
                        if (gapMs >= adaptiveThreshold) {
                            // Large gap detected - previous chunk complete
                            val prevChunkBytes = previousBytes - lastChunkBytes
                            // The duration runs from the chunk's first callback to the last
                            // callback before this gap, so the gap itself is excluded.
                            val chunkDuration = lastChunkTimestamp - chunkStartTimestamp
                            
                            // Chunks of 1,024 bytes or less, or with zero duration because their
                            // callbacks fell in one millisecond, are not recorded.
                            if (prevChunkBytes > CHUNK_MIN_BYTES && chunkDuration > 0) {
                                // Calculate chunk bandwidth
                                val chunkBandwidthBps = 8000 * prevChunkBytes / chunkDuration
                                val bytesPerMs = (prevChunkBytes.toDouble() / chunkDuration)
                                val isSlow = bytesPerMs < BYTES_PER_MS_THRESHOLD
                                
                                // Track slow transfers for network weakness detection
                                if (isSlow) {
                                    consecutiveSlowTransfers++
                                    BandwidthMeterLogger.verbose(
                                        "Slow transfer detected - ${bytesPerMs.toInt()} bytes/ms " +
                                        "(consecutive: $consecutiveSlowTransfers)"
                                    )
                                } else {
                                    consecutiveSlowTransfers = 0
                                }
                                
                                // Check if network is weak (multiple consecutive slow transfers)
                                val wasNetworkWeak = isNetworkWeak
                                // Use named constant for threshold
                                isNetworkWeak = consecutiveSlowTransfers >= NETWORK_WEAKNESS_SAMPLES
                                
                                // Warn when network becomes weak
                                if (isNetworkWeak && !wasNetworkWeak) {
                                    BandwidthMeterLogger.warn(
                                        "⚠️ NETWORK WEAKNESS DETECTED - $consecutiveSlowTransfers consecutive slow transfers. " +
                                        "Current BW: ${bandwidthEstimate / 1000} Kbps. DO NOT INCREASE BITRATE!"
                                    )
                                } else if (!isNetworkWeak && wasNetworkWeak) {
                                    BandwidthMeterLogger.info(
                                        "✅ Network improved - consecutive slow transfers reset. Safe to increase bitrate gradually."
                                    )
                                }
                                
                                chunkBandwidths.add(chunkBandwidthBps)
                                // Only recorded chunks add active time, and onTransferEnd later
                                // uses that active time as the sample duration.
                                activeTransferTimeMs += chunkDuration
                                chunkCount++
                                
                                val gapType = when {
                                    gapMs >= GAP_ENCODER_THRESHOLD_MS -> "Encoder"
                                    gapMs >= GAP_NETWORK_THRESHOLD_MS -> "Network"
                                    else -> "Normal"
                                }
                                
                                // Format for readability: 1234 bytes -> "1,234" 
                                val bytesFormatted = String.format("%,d", prevChunkBytes)
                                val bwKbps = String.format("%,d", chunkBandwidthBps / 1000L)
                                
                                BandwidthMeterLogger.verbose(
                                    "Chunk #${chunkCount - 1} completed - " +
                                    "Bytes: $bytesFormatted (${prevChunkBytes / 1024}KB), Duration: ${chunkDuration}ms, " +
                                    "Speed: ${bytesPerMs.toInt()} bytes/ms, Gap: ${gapMs}ms ($gapType), " +
                                    "BW: $bwKbps Kbps${if (isSlow) " ⚠️ SLOW" else ""}"
                                )
                            }
                            
                            // Reset for next chunk
                            chunkStartTimestamp = currentTime
                            // The boundary moves even when the closed chunk was too small to
                            // record. Such a chunk's bytes stay in the transfer total, but its
                            // time is not added to active time.
                            lastChunkBytes = previousBytes
                        }
                    }
                    
                    // Update timestamps for next iteration
                    lastChunkTimestamp = currentTime
                    lastByteTransferTimestamp = currentTime
                }
            } catch (e: Exception) {
                BandwidthMeterLogger.error("Error processing bytes transferred", e)
            }
        }

        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            if (!isNetwork) return
            
            try {
                synchronized(this@RenreTiaBandwidthMeter) {
                    if (!isTransferActive) {
                        BandwidthMeterLogger.debug(
                            "Transfer end called but transfer not active - duplicate call ignored"
                        )
                        return
                    }
                    
                    // The flag is cleared first, so every return below, rejections included, still
                    // closes the transfer, and any repeated end call is ignored.
                    isTransferActive = false
                    val currentTime = SystemClock.elapsedRealtime()
                    // Wall time from start to end, including every idle gap; the active-time
                    // branches below use it only for ratios and logging.
                    val totalDurationMs = currentTime - currentTransferStartTime
                    
                    BandwidthMeterLogger.debug(
                        "Transfer ended - Bytes: $currentTransferBytesTransferred, Duration: ${totalDurationMs}ms"
                    )
                    
                    // Validate total duration first
                    if (totalDurationMs <= 0) {
                        // A transfer that starts and ends in the same millisecond is rejected
                        // here, before its bytes are added to totalBytesTransferred.
                        rejectedSamplesCount++
                        BandwidthMeterLogger.warn(
                            "Sample rejected - Invalid duration: ${totalDurationMs}ms"
                        )
                        return
                    }
                    
                    totalBytesTransferred += currentTransferBytesTransferred
                    
                    // Add final chunk if exists
                    if (chunkStartTimestamp > 0 && currentTransferBytesTransferred > lastChunkBytes) {
                        // The last chunk has no closing gap, so it runs from the last boundary to
                        // the end callback. A chunkStartTimestamp above 0 shows that at least one
                        // byte callback arrived.
                        val finalChunkBytes = currentTransferBytesTransferred - lastChunkBytes
                        // This duration reaches up to the end callback, so any idle time after the
                        // last bytes is counted as active time for this chunk.
                        val finalChunkDuration = currentTime - chunkStartTimestamp
                        if (finalChunkBytes > CHUNK_MIN_BYTES && finalChunkDuration > 0) {
                            // For example, 300,000 bytes in 600 ms give 8000 × 300,000 / 600 =
                            // 4,000,000 bps.
                            val finalChunkBw = 8000 * finalChunkBytes / finalChunkDuration
                            chunkBandwidths.add(finalChunkBw)
                            activeTransferTimeMs += finalChunkDuration
                            chunkCount++
                            BandwidthMeterLogger.verbose(
                                "Final chunk #${chunkCount - 1} completed - " +
                                "Bytes: ${finalChunkBytes / 1024}KB, Duration: ${finalChunkDuration}ms, " +
                                "BW: ${finalChunkBw / 1000} Kbps"
                            )
                        }
                    }
                    
                    // Use active transfer time for the bandwidth calculation
                    // Exclude idle time (encoder gaps, network stalls, etc)
                    // Apply conservative safety factor when encoder wait is excessive
                    val sampleBandwidth: Long
                    // Each branch below sets both values. The duration is what shouldIncludeSample
                    // checks; the bandwidth is what the estimate receives.
                    val sampleDuration: Long
                    
                    // With two or more recorded chunks, bytes are divided by active time only.
                    // Example: 1,000,000 bytes with 800 ms active in a 2,000 ms transfer that had
                    // 900 ms of encoder wait. Active bandwidth is 1,000,000 × 8000 / 800 =
                    // 10,000,000 bps. Since 900 / 2,000 = 0.45 exceeds 0.40, the sample becomes
                    // 8,200,000 bps.
                    if (chunkBandwidths.size >= CHUNK_BANDWIDTH_MIN_SAMPLES && activeTransferTimeMs > 0) {
                        // Calculate idle time (encoder + network stalls)
                        val idleTimeMs = totalDurationMs - activeTransferTimeMs
                        // These idle, encoder and network percentages feed only the log text built
                        // below.
                        val idlePercent = (idleTimeMs.toDouble() / totalDurationMs) * 100
                        val encoderPercent = (totalEncoderWaitTimeMs.toDouble() / totalDurationMs) * 100
                        val networkPercent = (totalNetworkStallTimeMs.toDouble() / totalDurationMs) * 100
                        
                        // Calculate true active bandwidth: bytes / activeTime only
                        val activeBandwidthBps = (currentTransferBytesTransferred * 8000L) / activeTransferTimeMs
                        // Total-time bandwidth is computed only for the log; in the example above
                        // it would be 4,000,000 bps.
                        val totalTimeBandwidthBps = (currentTransferBytesTransferred * 8000L) / totalDurationMs
                        
                        // Apply conservative safety factor if encoder wait is excessive (> 40%)
                        val encoderWaitRatio = totalEncoderWaitTimeMs.toDouble() / totalDurationMs
                        sampleBandwidth = if (encoderWaitRatio > MAX_ENCODER_WAIT_PERCENT) {
                            // Excessive encoder delay - use conservative bandwidth
                            sampleDuration = activeTransferTimeMs  // Use only active time
                            val conservativeBandwidth = (activeBandwidthBps * CONSERVATIVE_SAFETY_FACTOR).toLong()
                            BandwidthMeterLogger.info(
                                "🛡️ Conservative BW (active + safety): ${conservativeBandwidth / 1000} Kbps " +
                                "(82% of ${activeBandwidthBps / 1000} Kbps, encoder wait: ${(encoderWaitRatio * 100).toInt()}%)"
                            )
                            conservativeBandwidth
                        } else {
                            // Normal case - use active bandwidth only
                            sampleDuration = activeTransferTimeMs
                            // Same value as activeBandwidthBps, taken without the safety factor.
                            val bw = (currentTransferBytesTransferred * 8000L) / activeTransferTimeMs
                            BandwidthMeterLogger.info(
                                "🛡️ Conservative BW (active time only): ${bw / 1000} Kbps " +
                                "(${activeTransferTimeMs}ms active, ${totalNetworkStallTimeMs}ms stalls, ${totalEncoderWaitTimeMs}ms encoder)"
                            )
                            bw
                        }
                        
                        val activePercent = 100 - idlePercent.toInt()
                        // Format for readability: 1234 bytes -> "1,234" 
                        val activeMbps = String.format("%,d", activeBandwidthBps / 1000)
                        val idleTimeFormatted = idleTimeMs
                        val bandwidthUsedBps = String.format("%,d", sampleBandwidth / 1000)
                        val totalBandwidthMbps = String.format("%,d", totalTimeBandwidthBps / 1000L)
                        
                        // This text is built for logging only; nothing in it affects the sample.
                        val analysis = buildString {
                            append("📊 Transfer Analysis - ")
                            append("Chunks: $chunkCount, ")
                            append("Total: ${totalDurationMs}ms, ")
                            append("Active: ${activeTransferTimeMs}ms ($activePercent%), ")
                            append("Idle: ${idleTimeFormatted}ms (${idlePercent.toInt()}%)\n")
                            append("  └─ Encoder wait: ${totalEncoderWaitTimeMs}ms (${encoderPercent.toInt()}%), ")
                            append("Network stall: ${totalNetworkStallTimeMs}ms (${networkPercent.toInt()}%)\n")
                            append("  └─ BW (active): $activeMbps Kbps, ")
                            append("BW (total): $totalBandwidthMbps Kbps, ")
                            append("BW (used): $bandwidthUsedBps Kbps\n")
                            append("  └─ Network Status: ")
                            if (isNetworkWeak) {
                                append("⚠️ WEAK (slow transfers: $consecutiveSlowTransfers)")
                            } else {
                                append("✅ Good")
                            }
                        }
                        
                        BandwidthMeterLogger.info(analysis)
                    } else if (activeTransferTimeMs > 0) {
                        // Active transfer without enough chunks - use standard calculation
                        sampleDuration = activeTransferTimeMs
                        // Exactly one recorded chunk: the same bytes-over-active-time formula is
                        // applied through calculateBandwidth.
                        sampleBandwidth = calculateBandwidth(currentTransferBytesTransferred, activeTransferTimeMs)
                        BandwidthMeterLogger.debug(
                            "Standard calculation (active time): ${sampleBandwidth / 1000} Kbps " +
                            "(${activeTransferTimeMs}ms active, ${totalDurationMs - activeTransferTimeMs}ms gaps, " +
                            "chunks: $chunkCount)"
                        )
                    } else {
                        // Fallback to total time if no active tracking
                        sampleDuration = totalDurationMs
                        // Reached when no chunk was recorded, for example with no byte callbacks
                        // or only chunks of 1,024 bytes or less. With zero bytes,
                        // calculateBandwidth returns the current estimate, and the zero byte count
                        // then fails validation.
                        sampleBandwidth = calculateBandwidth(currentTransferBytesTransferred, totalDurationMs)
                        BandwidthMeterLogger.debug(
                            "Standard calculation (total time fallback): ${sampleBandwidth / 1000} Kbps " +
                            "(active time was 0)"
                        )
                    }
                    
                    BandwidthMeterLogger.debug("Sample calculated - BW: ${sampleBandwidth / 1000} Kbps")
                    
                    // Spike detection: cap measured bandwidth at 3x the recent average
                    val finalSampleBandwidth = if (samples.size >= 3) {
                        // Example: if the last three history samples are 2, 3 and 4 Mbps, their
                        // average is 3 Mbps, so a 12 Mbps measurement is capped to 9 Mbps. This
                        // history includes outlier-rejected entries, and with fewer than three
                        // entries nothing is capped.
                        val recentSamples = samples.takeLast(3)
                        val recentAvg = recentSamples.map { it.bandwidth }.average().toLong()
                        val spikeThreshold = (recentAvg * 3.0).toLong()
                        
                        // A zero average would make the threshold zero, so in that case the sample
                        // is left uncapped.
                        if (sampleBandwidth > spikeThreshold && recentAvg > 0) {
                            BandwidthMeterLogger.warn(
                                "⚠️ Bandwidth spike capped - Measured: ${sampleBandwidth / 1000} Kbps, " +
                                "Recent avg: ${recentAvg / 1000} Kbps, Capped to: ${spikeThreshold / 1000} Kbps (1000% of avg)"
                            )
                            spikeThreshold
                        } else {
                            sampleBandwidth
                        }
                    } else {
                        sampleBandwidth
                    }
                    
                    // Validation
                    if (shouldIncludeSample(currentTransferBytesTransferred, sampleDuration)) {
                        // Validation sees the transfer's full byte count together with the
                        // duration chosen above. Outlier detection compares against a history that
                        // does not yet contain this sample.
                        if (enableOutlierDetection && isOutlier(finalSampleBandwidth)) {
                            rejectedSamplesCount++
                            // The sample still joins history, without touching the estimate, so a
                            // lasting change in throughput stops looking like an outlier.
                            addSample(currentTransferBytesTransferred, sampleDuration, finalSampleBandwidth)
                            BandwidthMeterLogger.warn(
                                "Sample rejected - Outlier detected: ${finalSampleBandwidth / 1000} Kbps " +
                                "(Current: ${bandwidthEstimate / 1000} Kbps)"
                            )
                        } else {
                            // The sample is stored before the update because the sliding window
                            // reads it from the history, and recovery detection reads the counters
                            // that addSample updates.
                            addSample(currentTransferBytesTransferred, sampleDuration, finalSampleBandwidth)

                            // Update using chosen algorithm
                            if (enableSlidingWindow) {
                                updateBandwidthEstimateWithTrueSlidingWindow(finalSampleBandwidth, sampleDuration)
                            } else {
                                updateBandwidthEstimateEWMA(finalSampleBandwidth)
                            }

                            // Incremented after the update, so the startup check inside the EWMA
                            // sees the count without this sample. Outliers never reach this line.
                            totalSamplesProcessed++
                            BandwidthMeterLogger.info(
                                "Sample accepted - New estimate: ${bandwidthEstimate / 1000} Kbps " +
                                "(Sample #${totalSamplesProcessed})"
                            )
                        }
                    } else {
                        rejectedSamplesCount++
                        BandwidthMeterLogger.warn(
                            "Sample rejected - Validation failed: Bytes=${currentTransferBytesTransferred}, " +
                            "Duration=${sampleDuration}ms"
                        )
                    }
                }
            } catch (e: Exception) {
                // A failure anywhere above still leaves the transfer closed, and a sample that was
                // already stored stays in the history.
                BandwidthMeterLogger.error("Error processing transfer end", e)
                synchronized(this@RenreTiaBandwidthMeter) {
                    isTransferActive = false
                }
            }
        }

        // Logging only; this callback changes no state.
        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
            if (isNetwork) {
                BandwidthMeterLogger.verbose("Transfer initializing - URI: ${dataSpec.uri}")
            }
        }
    }

    /**
     * Called only from onTransferEnd while the meter's monitor is held, which is what protects the
     * plain list and the counters updated here.
     */
    private fun addSample(bytes: Long, durationMs: Long, bandwidth: Long) {
        try {
            val sample = Sample(bytes, durationMs, bandwidth)
            samples.add(sample)
            
            // Track peak bandwidth
            if (bandwidth > peakBandwidthSeen) {
                // Outlier-rejected samples pass through here too, so they can raise the peak. Only
                // reset() brings it back down, to the initial estimate.
                peakBandwidthSeen = bandwidth
                BandwidthMeterLogger.verbose(
                    "New peak bandwidth: ${peakBandwidthSeen / 1000} Kbps"
                )
            }
            
            // Track consecutive increasing samples for recovery detection
            if (lastSampleBandwidth > 0) {
                // This compares with the previous sample in history, not with the estimate. A rise
                // of at least 8% extends the run, for example 2,000,000 to 2,160,000 bps. A
                // smaller rise, a flat sample or a drop resets the run to 0.
                val increaseRatio = (bandwidth - lastSampleBandwidth).toDouble() / lastSampleBandwidth
                if (increaseRatio >= RECOVERY_DETECTION_MIN_INCREASE_PERCENT) {
                    consecutiveIncreasingSamples++
                    val increasePercent = String.format("%+.1f", increaseRatio * 100)
                    BandwidthMeterLogger.verbose(
                        "Consecutive increasing samples: $consecutiveIncreasingSamples " +
                        "(increase: ${increasePercent}%)"
                    )
                } else {
                    if (consecutiveIncreasingSamples > 0) {
                        BandwidthMeterLogger.verbose(
                            "Recovery sequence ended at $consecutiveIncreasingSamples samples"
                        )
                    }
                    consecutiveIncreasingSamples = 0
                }
            }
            // Updated for every stored sample, including the first, which only seeds the next
            // comparison.
            lastSampleBandwidth = bandwidth
            
            // Profile-specific retention limits
            val profile = StreamingProfile.from(alpha)
            val maxSamples = when (profile) {
                StreamingProfile.CMAF -> CMAF_SAMPLE_LIMIT
                StreamingProfile.LOW_LATENCY -> LOW_LATENCY_SAMPLE_LIMIT
                StreamingProfile.STANDARD -> STANDARD_SAMPLE_LIMIT
            }
            
            // Keep samples within limit
            while (samples.size > maxSamples) {
                // Oldest entries go first; with the LOW_LATENCY limit of 35, storing the 36th
                // sample pushes out the first.
                samples.removeAt(0)
            }
            
            BandwidthMeterLogger.verbose(
                "Sample added - Total samples: ${samples.size}/$maxSamples"
            )
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error adding sample", e)
        }
    }

    /**
     * Calculate adaptive alpha for rapid changes in either direction
     * The result is clamped between the base alpha and the profile's max adaptive alpha
     */
    private fun calculateAdaptiveAlpha(currentBandwidth: Long): Double {
        try {
            if (bandwidthEstimate <= 0) return alpha
            
            val profile = StreamingProfile.from(alpha)
            // Relative distance from the current estimate: 1,500,000 against 2,000,000 gives 0.25.
            val change = abs(currentBandwidth - bandwidthEstimate).toDouble() / bandwidthEstimate
            
            // Use consolidated threshold based on profile
            val rapidChangeThreshold = when (profile) {
                StreamingProfile.CMAF -> CMAF_RAPID_CHANGE_THRESHOLD
                StreamingProfile.LOW_LATENCY -> LOW_LATENCY_RAPID_CHANGE_THRESHOLD
                StreamingProfile.STANDARD -> STANDARD_RAPID_CHANGE_THRESHOLD
            }
            
            // Get profile-specific boost multiplier and max alpha
            val (boostMultiplier, maxAdaptiveAlpha) = when (profile) {
                StreamingProfile.CMAF -> Pair(CMAF_ADAPTIVE_BOOST, MAX_ADAPTIVE_ALPHA_CMAF)
                StreamingProfile.LOW_LATENCY -> Pair(LOW_LATENCY_ADAPTIVE_BOOST, MAX_ADAPTIVE_ALPHA_LOW_LATENCY)
                StreamingProfile.STANDARD -> Pair(STANDARD_ADAPTIVE_BOOST, MAX_ADAPTIVE_ALPHA_STANDARD)
            }
            
            // Apply asymmetric boost: decreases get an extra 1.3x on the profile boost
            var finalBoostMultiplier = boostMultiplier
            val isDecrease = currentBandwidth < bandwidthEstimate
            
            if (isDecrease) {
                // Decrease samples: use higher boost multiplier
                finalBoostMultiplier *= DECREASE_BOOST_MULTIPLIER
            }
            
            // Scale boost based on deviation from threshold
            val scaleFactor = (change / rapidChangeThreshold).coerceIn(1.0, 2.0)
            // scaledBoost feeds only the log line; the alpha below multiplies the same two factors
            // itself.
            val scaledBoost = finalBoostMultiplier * scaleFactor
            
            // STANDARD example: a drop from 2,000,000 to 1,500,000 gives a change of 0.25. The
            // scale 0.25 / 0.5 = 0.5 is raised to 1, the boost is 2.0 × 1.3 = 2.6, and 0.15 × 2.6
            // = 0.39 lies inside the 0.15 to 0.4 range. For CMAF the smallest boosted value, 0.45
            // × 1.5 = 0.675, is already close to the 0.8 cap.
            val adaptiveAlpha = alpha * finalBoostMultiplier * scaleFactor
            
            // Log asymmetric boost application
            if (isDecrease && change > rapidChangeThreshold) {
                val boostLevel = String.format("%.2f", scaledBoost)
                BandwidthMeterLogger.debug(
                    "Asymmetric boost applied - Decrease multiplier: ${1.3}x, " +
                    "Final boost: ${boostLevel}x"
                )
            }
            
            // Clamp between base alpha and the profile's max adaptive alpha
            return adaptiveAlpha.coerceIn(alpha, maxAdaptiveAlpha)
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error calculating adaptive alpha", e)
            // Also reached when a custom alpha above 0.8 gives coerceIn an empty range, which
            // throws; the base alpha is then returned.
            return alpha
        }
    }

    /**
     * Calculate adaptive idle threshold based on bandwidth
     * Higher bandwidth -> shorter threshold, Lower bandwidth -> longer threshold
     */
    private fun getAdaptiveIdleThreshold(): Long {
        try {
            // The volatile estimate is read once, so every tier test uses the same value. For
            // example, 6 Mbps gives 200 ms, and the 1.4 Mbps initial LOW_LATENCY estimate gives
            // 300 ms.
            val bw = bandwidthEstimate
            return when {
                bw >= 10_000_000 -> CHUNK_DETECTION_IDLE_THRESHOLD_MS  // 100ms for bandwidth >= 10 Mbps
                bw >= 5_000_000 -> 200L   // 200ms for bandwidth >= 5 Mbps
                bw >= 2_000_000 -> 250L   // 250ms for bandwidth >= 2 Mbps
                else -> 300L  // 300ms for lower bandwidth
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error calculating adaptive idle threshold", e)
            return CHUNK_DETECTION_IDLE_THRESHOLD_MS
        }
    }

    /**
     * Calculate bandwidth in bits per second
     */
    private fun calculateBandwidth(bytes: Long, durationMs: Long): Long {
        return try {
            // Zero durations and empty transfers are not divided. In both cases the current
            // estimate is returned as the sample, which must still pass validation afterwards.
            if (durationMs <= 0 || bytes <= 0) {
                BandwidthMeterLogger.warn(
                    "Invalid bandwidth calculation inputs - bytes: $bytes, duration: $durationMs"
                )
                return bandwidthEstimate // Return current estimate on invalid input
            }
            bytes * BYTES_PER_SECOND_TO_BITS_PER_SECOND * 1000 / durationMs
        } catch (e: ArithmeticException) {
            BandwidthMeterLogger.error("Arithmetic error calculating bandwidth", e)
            bandwidthEstimate
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error calculating bandwidth", e)
            bandwidthEstimate
        }
    }

    /**
     * Outlier detection using a profile-specific sigma threshold with startup protection
     */
    private fun isOutlier(sampleBandwidth: Long): Boolean {
        // During startup (first 8 samples), require more samples before applying outlier detection
        val minSamplesRequired = if (totalSamplesProcessed < STARTUP_SAMPLE_COUNT) {
            OUTLIER_DETECTION_STARTUP_MIN_SAMPLES
        } else {
            OUTLIER_DETECTION_MIN_SAMPLES
        }
        
        // History grows with samples that pass validation and is cleared together with
        // totalSamplesProcessed. While fewer than 8 samples have been processed it therefore holds
        // at most 7 entries, so the 12-sample startup minimum keeps this check off for the whole
        // startup. Rejection can first apply to the 9th sample, when 8 entries already meet the
        // normal minimum of 5.
        if (samples.size < minSamplesRequired) {
            BandwidthMeterLogger.debug(
                "Outlier detection skipped - Not enough samples: ${samples.size}/${minSamplesRequired} " +
                "(startup mode: ${totalSamplesProcessed < STARTUP_SAMPLE_COUNT})"
            )
            return false
        }
        
        try {
            // Analyse at most the last 10 samples
            val analysisWindow = kotlin.math.min(10, samples.size)
            val recentSamples = samples.takeLast(analysisWindow)
                        .map { it.bandwidth.toDouble() }
            
            if (recentSamples.isEmpty()) return false
            
            val average = recentSamples.average()
            val variance = recentSamples
                .map { (it - average).pow(2) }
                .average()
            // Population standard deviation: the variance divides by the number of values, not by
            // one less.
            val stdDev = sqrt(variance)
            
            // Identical recent values give zero spread; the sample is then not treated as an
            // outlier, which avoids dividing by zero.
            if (stdDev == 0.0) return false
            
            // This is a population z-score over at most the last 10 samples in history. Example:
            // mean 2 Mbps, standard deviation 0.2 Mbps and a 3 Mbps sample give z = 5. That is an
            // outlier for STANDARD (2.5), but not for LOW_LATENCY or CMAF, which need z above 5.
            val zScore = abs(sampleBandwidth - average) / stdDev
            val profile = StreamingProfile.from(alpha)
            
            // Select sigma threshold based on profile (from named constants)
            val baseSigmaThreshold = when (profile) {
                StreamingProfile.CMAF -> OUTLIER_SIGMA_THRESHOLD_CMAF
                StreamingProfile.LOW_LATENCY -> OUTLIER_SIGMA_THRESHOLD_LOW_LATENCY
                StreamingProfile.STANDARD -> OUTLIER_SIGMA_THRESHOLD_STANDARD
            }
            
            // Relax the threshold if the sample is above the average while the estimate
            // is below 70% of peak, or if the sample is more than twice the estimate
            val isRecoveryScenario = sampleBandwidth > average && 
                bandwidthEstimate < peakBandwidthSeen * 0.7
            // This is compared with the current estimate, not the window mean. At a 2 Mbps
            // estimate, any sample above 4 Mbps doubles the threshold, for STANDARD from 2.5 to
            // 5.0.
            val isAbsoluteIncrease = sampleBandwidth > bandwidthEstimate * 2.0  // >100% increase
            val effectiveSigmaThreshold = if (isRecoveryScenario || isAbsoluteIncrease) {
                val relaxedThreshold = baseSigmaThreshold * 2.0
                BandwidthMeterLogger.debug(
                    "Outlier threshold RELAXED for recovery - Base: $baseSigmaThreshold → " +
                    "Relaxed: $relaxedThreshold (Sample ${sampleBandwidth / 1000} Kbps vs Estimate ${bandwidthEstimate / 1000} Kbps)"
                )
                relaxedThreshold
            } else {
                baseSigmaThreshold
            }
            
            // Higher samples during recovery are accepted outright
            if (isRecoveryScenario && !isAbsoluteIncrease) {
                BandwidthMeterLogger.debug(
                    "Outlier detection: Higher sample during recovery accepted - " +
                    "BW: ${sampleBandwidth / 1000} Kbps, Mean: ${average.toLong() / 1000} Kbps, " +
                    "Peak: ${peakBandwidthSeen / 1000} Kbps"
                )
                // Because of this early return, the relaxed threshold is used only when the sample
                // exceeds twice the estimate.
                return false
            }
            
            val isOutlier = zScore > effectiveSigmaThreshold
            if (isOutlier) {
                BandwidthMeterLogger.debug(
                    "Outlier detection - BW: ${sampleBandwidth / 1000} Kbps, " +
                    "Mean: ${average.toLong() / 1000} Kbps, Z-score: ${String.format("%.2f", zScore)}, " +
                    "Threshold: $effectiveSigmaThreshold"
                )
            }
            return isOutlier
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error in outlier detection", e)
            return false
        }
    }

    /**
     * Check if sample should be included in estimation
     */
    private fun shouldIncludeSample(bytes: Long, durationMs: Long): Boolean {
        return try {
            // Adaptive thresholds based on streaming profile (using constants)
            val profile = StreamingProfile.from(alpha)
            
            // Set thresholds based on profile (from named constants)
            val minBytes: Long
            // Only STANDARD keeps this 10 ms default; the CMAF and LOW_LATENCY branches overwrite
            // it.
            var minDuration: Long = MINIMUM_SAMPLE_DURATION_MS
            val maxDuration: Long
            val maxBytes: Long
            
            when (profile) {
                StreamingProfile.CMAF -> {
                    minBytes = 32L            
                    minDuration = CMAF_MIN_DURATION_MS
                    maxDuration = CMAF_MAX_SAMPLE_DURATION 
                    maxBytes = CMAF_MAX_SAMPLE_BYTES
                }
                StreamingProfile.LOW_LATENCY -> {
                    minBytes = 64L 
                    minDuration = LOW_LATENCY_MIN_DURATION_MS
                    maxDuration = LOW_LATENCY_MAX_SAMPLE_DURATION 
                    maxBytes = LOW_LATENCY_MAX_SAMPLE_BYTES
                }
                StreamingProfile.STANDARD -> {
                    minBytes = MINIMUM_SAMPLE_BYTES
                    maxDuration = STANDARD_MAX_SAMPLE_DURATION 
                    maxBytes = STANDARD_MAX_SAMPLE_BYTES
                }
            }
            
            // All four bounds are inclusive. For LOW_LATENCY, 20,000,000 bytes fail the
            // 15,000,000-byte maximum even over an allowed duration, while a 3 ms sample of 100
            // bytes passes.
            val isValid = bytes >= minBytes && 
                   durationMs >= minDuration &&
                   durationMs <= maxDuration &&
                   bytes <= maxBytes
            
            if (!isValid) {
                BandwidthMeterLogger.debug(
                    "Sample validation failed - Profile: $profile, " +
                    "Bytes: $bytes (min: $minBytes, max: $maxBytes), " +
                    "Duration: ${durationMs}ms (min: $minDuration, max: $maxDuration)"
                )
            }
            
            isValid
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error in shouldIncludeSample", e)
            false
        }
    }

    /**
     * BOLA utility-based score
     */
    private fun updateBOLAUtilityScore() {
        try {
            val oldScore = bolaUtilityScore
            val throughputMbps = bandwidthEstimate / 1_000_000.0
            // Natural log of 1 + Mbps. At 2.5 Mbps, ln 3.5 ≈ 1.25, which times 5 is already about
            // 6.3 before the buffer term, so the clamp below gives 1.0. The sum reaches 1.0
            // whenever throughput is at least about 0.22 Mbps, whatever the buffer level.
            val throughputComponent = Math.log(1.0 + throughputMbps)
            
            // Utility: γp × ln(1 + throughput in Mbps) + buffer level / buffer target
            bolaUtilityScore = throughputComponent * BOLA_GAMMA_P + lastBufferLevel / BOLA_BUFFER_TARGET
            
            // Normalize to [0.0, 1.0]
            bolaUtilityScore = bolaUtilityScore.coerceIn(0.0, 1.0)
            
            BandwidthMeterLogger.debug(
                "BOLA utility updated - ${String.format("%.3f", oldScore)} → " +
                "${String.format("%.3f", bolaUtilityScore)} " +
                "(Throughput: ${String.format("%.2f", throughputMbps)} Mbps, " +
                "Buffer: ${lastBufferLevel}s)"
            )
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error updating BOLA utility score", e)
            // Any failure resets the score to the neutral 0.5.
            bolaUtilityScore = 0.5 
        }
    }

    /**
     * Check if network has recovered from a degraded state (quality increase scenario)
     * Checks degradation state, consecutive increases, profile, recent average, minimum,
     * variance and trend consistency
     * Requires a minimum sample count to prevent false positives from limited data
     */
    private fun isNetworkRecovering(): Boolean {
        try {
            // Quick exit if recovery feature disabled
            if (!RECOVERY_FEATURE_ENABLED) return false
            
            // Require minimum sample count to prevent false recovery detection
            if (samples.size < RECOVERY_MIN_SAMPLE_COUNT) {
                BandwidthMeterLogger.verbose(
                    "Recovery check skipped - Not enough samples: ${samples.size}/$RECOVERY_MIN_SAMPLE_COUNT"
                )
                return false
            }
            
            // Check if we're in a degraded state (current < peak * threshold)
            val degradationThreshold = peakBandwidthSeen * RECOVERY_MIN_BANDWIDTH_THRESHOLD_PERCENT
            // Degraded means the estimate is below 72% of the highest stored sample, or of the
            // initial estimate if no sample has exceeded it.
            val isDegraded = bandwidthEstimate < degradationThreshold
            
            // Check if we have enough consecutive increasing samples
            val hasConsecutiveIncreases = consecutiveIncreasingSamples >= RECOVERY_CONSECUTIVE_SAMPLES_THRESHOLD
            
            // Recovery detection applies only to LOW_LATENCY and CMAF profiles
            val isLowLatencyOrCMAF = alpha >= LOW_LATENCY_ALPHA  // LOW_LATENCY_DASH or CMAF profile
            
            // Check if the latest sample has reached the threshold
            val isReasonablyClosePeak = lastSampleBandwidth >= degradationThreshold
            
            // Average of the last 7 samples filters single-spike false positives
            val recentSamples = samples.takeLast(RECOVERY_MIN_AVERAGE_SAMPLES)
            // The last seven values; the twelve-entry minimum checked above guarantees that seven
            // exist.
            val recentValues = recentSamples.map { it.bandwidth }
            val recentAverage = recentValues.average()
            val averageReasonablyClose = recentAverage >= degradationThreshold
            
            // The minimum sample must reach 90% of the threshold
            val minValue = recentValues.minOf { it }.toLong()
            val minReasonablyClose = minValue >= degradationThreshold * RECOVERY_MIN_THRESHOLD_MARGIN
            
            // Stability check: coefficient of variation below 12%
            val variance = recentValues.map { (it.toDouble() - recentAverage).pow(2) }.average()
            val stdDev = sqrt(variance)
            // For example, a mean of 4 Mbps with a standard deviation of 0.4 Mbps gives 0.10,
            // which counts as stable.
            val coefficientOfVariation = stdDev / recentAverage  // Relative variation
            val isStable = coefficientOfVariation < RECOVERY_MAX_VARIANCE_PERCENT  // Variance < 12%
            
            // Trend consistency: at least 80% of consecutive pairs increasing
            val consecutiveIncreases = recentValues.zipWithNext().count { (prev, curr) -> curr > prev }
            // Seven values form six adjacent pairs, so five rises (0.83) pass and four (0.67) do
            // not.
            val trendIsConsistent = consecutiveIncreases.toDouble() / (recentValues.size - 1) >= RECOVERY_TREND_CONSISTENCY_PERCENT
            
            // Every condition must hold. The log below names only the first failing check among
            // those after the run-length and profile tests.
            val isRecovering = isDegraded && hasConsecutiveIncreases && 
                              isLowLatencyOrCMAF &&
                              isReasonablyClosePeak && averageReasonablyClose && minReasonablyClose &&
                              isStable && trendIsConsistent
            
            // Debug logging for Network Recovery Detection transparency
            if (hasConsecutiveIncreases && isLowLatencyOrCMAF && !isRecovering) {
                val reason = when {
                    !isReasonablyClosePeak -> "latest sample below threshold (${lastSampleBandwidth / 1000} Kbps < ${(degradationThreshold / 1000).toLong()} Kbps)"
                    !averageReasonablyClose -> "average not stable (avg: ${(recentAverage / 1000).toLong()} Kbps < ${(degradationThreshold / 1000).toLong()} Kbps)"
                    !minReasonablyClose -> "min sample too low (min: ${minValue / 1000} Kbps < ${(degradationThreshold * RECOVERY_MIN_THRESHOLD_MARGIN / 1000).toLong()} Kbps, need 90%)"
                    !isStable -> "variance too high (${(coefficientOfVariation * 100).toInt()}% > 12%)"
                    !trendIsConsistent -> "trend inconsistent (${(consecutiveIncreases.toDouble() / (recentValues.size - 1) * 100).toInt()}% increasing, need 80%)"
                    else -> "unknown"
                }
                BandwidthMeterLogger.debug(
                    "Recovery NOT triggered - Consecutive increases: $consecutiveIncreasingSamples, " +
                    "but $reason"
                )
            }
            
            if (isRecovering) {
                val degradationPercent = ((peakBandwidthSeen - bandwidthEstimate).toDouble() / peakBandwidthSeen * 100).toInt()
                val consistency = (consecutiveIncreases.toDouble() / (recentValues.size - 1) * 100).toInt()
                BandwidthMeterLogger.info(
                    "🚀 Network recovery detected - Current: ${bandwidthEstimate / 1000} Kbps " +
                    "(${(bandwidthEstimate.toDouble() / peakBandwidthSeen * 100).toInt()}% of peak), " +
                    "Peak: ${peakBandwidthSeen / 1000} Kbps (${degradationPercent}% below), " +
                    "Consecutive: $consecutiveIncreasingSamples, " +
                    "Avg: ${(recentAverage / 1000).toLong()} Kbps, " +
                    "Min: ${minValue / 1000} Kbps, " +
                    "Variance: ${(coefficientOfVariation * 100).toInt()}%, " +
                    "Trend: ${consistency}%"
                )
            }
            
            return isRecovering
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error detecting network recovery", e)
            return false
        }
    }

    /**
     * EWMA formula with adaptive boost
     * 
     * EWMA Formula: NewEstimate = (α × NewSample) + ((1-α) × OldEstimate)
     * 
     * Where:
     * - α (alpha) = smoothing factor (0.0 to 1.0)
     * - Higher α = more weight on new samples (responsive)
     * - Lower α = more weight on history (stable)
     */
    private fun updateBandwidthEstimateEWMA(sampleBandwidth: Long) {
        try {
            // With the default range, a 300,000,000 bps sample enters the formula as 200,000,000.
            val clampedBandwidth = sampleBandwidth.coerceIn(minBandwidthBps, maxBandwidthBps)
            // Read before the lock, but the only caller, onTransferEnd, already holds the same
            // reentrant monitor, so the value cannot change in between.
            val oldEstimate = bandwidthEstimate
            
            synchronized(this) {
                // The first accepted sample replaces the initial estimate entirely, with no
                // blending and no boost.
                if (!hasReceivedFirstSample) {
                    bandwidthEstimate = clampedBandwidth
                    hasReceivedFirstSample = true
                    BandwidthMeterLogger.info(
                        "First sample received - Initial BW: ${bandwidthEstimate / 1000} Kbps"
                    )
                } else {
                    val isDecrease = clampedBandwidth < bandwidthEstimate
                    // Computed once here and reused by both the decrease branch and the increase
                    // branch.
                    val shouldBoosted = enableAdaptiveBoost && shouldApplyAdaptiveBoost(clampedBandwidth)
                    
                    // This is the number of samples accepted before this one. Since the first
                    // sample is handled above, the 2nd through 8th accepted samples take the
                    // startup path.
                    val currentSampleCount = totalSamplesProcessed
                    
                    var effectiveAlpha = alpha
                    
                    // Startup boost for the first STARTUP_SAMPLE_COUNT samples, capped at 0.5
                    if (currentSampleCount < STARTUP_SAMPLE_COUNT){
                        // Startup alpha: STANDARD 0.15 becomes 0.225, while LOW_LATENCY 0.4 (0.6)
                        // and CMAF 0.45 (0.675) are both capped to 0.5. Decrease boost and
                        // recovery are skipped during startup.
                        effectiveAlpha = (alpha * STARTUP_ALPHA_BOOST).coerceAtMost(0.5)
                        BandwidthMeterLogger.debug(
                            "Startup boost applied - Base α: ${String.format("%.3f", alpha)} → " +
                            "Startup α: ${String.format("%.3f", effectiveAlpha)} " +
                            "(Sample ${currentSampleCount + 1}/$STARTUP_SAMPLE_COUNT)"
                        )
                    } else {
                        // Priority 1: rapid decrease uses the adaptive alpha
                        // Priority 2: network recovery uses RECOVERY_ALPHA_BOOST
                        // Priority 3: rapid increase uses the adaptive alpha
                        effectiveAlpha = when {
                            // A rapid drop is checked first, so isNetworkRecovering is not
                            // evaluated at all for it.
                            shouldBoosted && isDecrease -> {
                                val adapted = calculateAdaptiveAlpha(clampedBandwidth)
                                BandwidthMeterLogger.debug(
                                    "Adaptive boost applied (DECREASE priority) - Base α: ${String.format("%.3f", alpha)} " +
                                    "→ Boosted α: ${String.format("%.3f", adapted)}"
                                )
                                adapted
                            }
                            // Evaluated for every non-startup update that is not a boosted drop,
                            // so its diagnostic logging can appear here. When a rapid rise also
                            // qualifies, this branch wins and gives 0.48 instead of the boosted
                            // alpha, which is 0.6 for LOW_LATENCY.
                            isNetworkRecovering() -> {
                                val recoveryAlpha = RECOVERY_ALPHA_BOOST  
                                BandwidthMeterLogger.info(
                                    "🚀 Network RECOVERY detected! - Base α: ${String.format("%.3f", alpha)} " +
                                    "→ Recovery α: ${String.format("%.3f", recoveryAlpha)} " +
                                    "(Consecutive increases: $consecutiveIncreasingSamples, " +
                                    "Current: ${bandwidthEstimate / 1000} Kbps → New: ${clampedBandwidth / 1000} Kbps)"
                                )
                                recoveryAlpha
                            }
                            // Reached only for a rapid rise when recovery was not detected.
                            shouldBoosted -> {
                                val adapted = calculateAdaptiveAlpha(clampedBandwidth)
                                BandwidthMeterLogger.debug(
                                    "Adaptive boost applied (INCREASE) - Base α: ${String.format("%.3f", alpha)} " +
                                    "→ Boosted α: ${String.format("%.3f", adapted)}"
                                )
                                adapted
                            }
                            else -> {
                                // Normal state - use configured alpha
                                alpha
                            }
                        }
                    }
                    
                    // Calculate EWMA: (α × new) + ((1-α) × old)
                    val newEstimate = (effectiveAlpha * clampedBandwidth + 
                                     (1 - effectiveAlpha) * bandwidthEstimate).toLong()
                    
                    // Example: a LOW_LATENCY meter at 2,000,000 bps receives 2,300,000. The change
                    // is 15%, below 25%, so with no boost or recovery α 0.4 gives 0.4 × 2,300,000
                    // + 0.6 × 2,000,000 = 2,120,000.
                    bandwidthEstimate = newEstimate.coerceIn(minBandwidthBps, maxBandwidthBps)
                    
                    // Calculate deltas
                    val deltaBps = bandwidthEstimate - oldEstimate
                    val deltaPercent = if (oldEstimate > 0) {
                        (deltaBps.toDouble() / oldEstimate) * 100
                    } else 0.0
                    
                    BandwidthMeterLogger.debug(
                        "EWMA update - Old: ${oldEstimate / 1000} Kbps → " +
                        "New: ${bandwidthEstimate / 1000} Kbps " +
                        "(Δ ${String.format("%+.1f", deltaPercent)}%, α: ${String.format("%.3f", effectiveAlpha)})"
                    )
                }
                
                // Update BOLA if enabled
                if (isBOLAConfiguration()) {
                    // This also runs for the first sample. The score is recomputed from the new
                    // estimate and the last reported buffer level, only when alpha is within 0.001
                    // of 0.12.
                    updateBOLAUtilityScore()
                }
            }
            
            // Notify outside synchronized block
            notifyBandwidthUpdated()
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error in EWMA update", e)
        }
    }

    /**
     * Weighted sliding window over the most recent samples
     */
    private fun updateBandwidthEstimateWithTrueSlidingWindow(sampleBandwidth: Long, durationMs: Long) {
        try {
            val clampedBandwidth = sampleBandwidth.coerceIn(minBandwidthBps, maxBandwidthBps)
            val oldEstimate = bandwidthEstimate
            
            synchronized(this) {
                if (!hasReceivedFirstSample) {
                    bandwidthEstimate = clampedBandwidth
                    hasReceivedFirstSample = true
                    BandwidthMeterLogger.info(
                        "First sample received (Sliding Window) - Initial BW: ${bandwidthEstimate / 1000} Kbps"
                    )
                } else {
                    // Calculate weighted average with adaptive window size
                    val profile = StreamingProfile.from(alpha)
                    val effectiveWindowSize = when (profile) {
                        StreamingProfile.CMAF -> 5      // Small for CMAF
                        StreamingProfile.LOW_LATENCY -> 10
                        StreamingProfile.STANDARD -> 20
                    }
                    
                    // The newest entry is the sample just stored by onTransferEnd. History values
                    // are unclamped and can include earlier outlier-rejected entries.
                    val recentSamples = samples.takeLast(effectiveWindowSize)
                    
                    if (recentSamples.isEmpty()) {
                        bandwidthEstimate = clampedBandwidth
                    } else {
                        var totalWeight = 0.0
                        var weightedSum = 0.0
                        
                        // Weights are e raised to index / n, growing toward the newest entry. With
                        // five samples they are about 1, 1.22, 1.49, 1.82 and 2.23, so the newest
                        // counts about 2.2 times as much as the oldest.
                        for ((index, sample) in recentSamples.withIndex()) {
                            // Exponential weight: newer samples weigh more
                            val weight = exp(index.toDouble() / recentSamples.size)
                            totalWeight += weight
                            weightedSum += sample.bandwidth * weight
                        }
                        
                        // The weighted mean is clamped into the configured range; clampedBandwidth
                        // is used only when there is no weight.
                        bandwidthEstimate = if (totalWeight > 0) {
                            (weightedSum / totalWeight).toLong()
                                .coerceIn(minBandwidthBps, maxBandwidthBps)
                        } else clampedBandwidth
                        
                        val deltaBps = bandwidthEstimate - oldEstimate
                        val deltaPercent = if (oldEstimate > 0) {
                            (deltaBps.toDouble() / oldEstimate) * 100
                        } else 0.0
                        
                        BandwidthMeterLogger.debug(
                            "Sliding window update - Old: ${oldEstimate / 1000} Kbps → " +
                            "New: ${bandwidthEstimate / 1000} Kbps " +
                            "(Δ ${String.format("%+.1f", deltaPercent)}%, Window: ${recentSamples.size})"
                        )
                    }
                }
                
                // Update BOLA if enabled
                if (isBOLAConfiguration()) {
                    updateBOLAUtilityScore()
                }
            }
            
            // Notify outside synchronized block
            notifyBandwidthUpdated()
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error in sliding window update", e)
        }
    }

    /**
     * Notify listeners about a bandwidth update on the handler thread
     */
    private fun notifyBandwidthUpdated() {
        try {
            // Check if disposed to prevent notification after dispose
            if (isDisposed) {
                return
            }
            
            val elapsedMs: Int
            val bytes: Long
            val bps: Long
            
            // Capture current state
            synchronized(this) {
                // The newest history entry is the sample that triggered this update. elapsedMs is
                // therefore its stored duration, usually active time, and bytes is the ended
                // transfer's total.
                elapsedMs = samples.lastOrNull()?.durationMs?.toInt() ?: 0
                bytes = currentTransferBytesTransferred
                bps = bandwidthEstimate
            }
            
            // Posting defers the listener calls to the handler's thread, where they do not hold
            // the meter's monitor, even though onTransferEnd calls this method while holding it.
            handler.post {
                try {
                    // Safety check in case dispose() was called between post and execution
                    if (isDisposed) {
                        return@post
                    }
                    
                    // A copy is iterated, so a listener may add or remove listeners during the
                    // loop without breaking iteration.
                    val listeners = synchronized(eventListeners) {
                        eventListeners.toList()
                    }
                    BandwidthMeterLogger.verbose(
                        "Notifying ${listeners.size} listeners - BW: ${bps / 1000} Kbps"
                    )
                    
                    for (eventListener in listeners) {
                        try {
                            // A listener that throws is logged, and the remaining listeners are
                            // still called.
                            eventListener.onBandwidthSample(elapsedMs, bytes, bps)
                        } catch (e: Exception) {
                            BandwidthMeterLogger.error(
                                "Error notifying listener", e
                            )
                        }
                    }
                } catch (e: Exception) {
                    BandwidthMeterLogger.error("Error in listener notification handler", e)
                }
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error posting listener notification", e)
        }
    }

    /**
     * Check if current bandwidth change warrants adaptive alpha boost
     * Asymmetric threshold: decreases use a lower threshold for faster response
     */
    private fun shouldApplyAdaptiveBoost(currentBandwidth: Long): Boolean {
        try {
            // Guards the division by the estimate below.
            if (bandwidthEstimate <= 0) return false
            
            val profile = StreamingProfile.from(alpha)
            var rapidChangeThreshold = when (profile) {
                StreamingProfile.CMAF -> CMAF_RAPID_CHANGE_THRESHOLD
                StreamingProfile.LOW_LATENCY -> LOW_LATENCY_RAPID_CHANGE_THRESHOLD
                StreamingProfile.STANDARD -> STANDARD_RAPID_CHANGE_THRESHOLD
            }
            
            // Asymmetric threshold: lower threshold for decreases
            val isDecrease = currentBandwidth < bandwidthEstimate
            if (isDecrease) {
                // Use 75% of normal threshold for decreases (faster response)
                rapidChangeThreshold *= DECREASE_THRESHOLD_MULTIPLIER
            }
            
            val change = abs(currentBandwidth - bandwidthEstimate).toDouble() / bandwidthEstimate
            // The comparison is strictly greater. A LOW_LATENCY rise of exactly 25% gets no boost,
            // while a 20% drop does, because its threshold is 18.75%.
            val shouldApply = change > rapidChangeThreshold
            
            if (shouldApply) {
                val direction = if (isDecrease) "DECREASE" else "INCREASE"
                BandwidthMeterLogger.debug(
                    "Rapid $direction detected - Change: ${String.format("%.1f", change * 100)}%, " +
                    "Threshold: ${String.format("%.1f", rapidChangeThreshold * 100)}% " +
                    "(${if (isDecrease) "lowered for faster response" else "normal"})"
                )
            }
            
            return shouldApply
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error checking adaptive boost", e)
            return false
        }
    }

    /**
     * Check if BOLA configuration is active
     */
    private fun isBOLAConfiguration(): Boolean {
        // Compared with a tolerance because alpha is a Double; only 0.12 from createWithBOLA, or a
        // custom alpha within 0.001 of it, qualifies.
        return try {
            // Check if configuration matches BOLA defaults
            abs(alpha - BOLA_ALPHA) < 0.001
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error checking BOLA configuration", e)
            false
        }
    }

    /**
     * Duplicates are ignored. Every listener is later called on the meter's own handler in
     * notifyBandwidthUpdated, whichever eventHandler is passed here.
     */
    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) {
        try {
            synchronized(eventListeners) {
                if (!eventListeners.contains(eventListener)) {
                    eventListeners.add(eventListener)
                    BandwidthMeterLogger.debug(
                        "Event listener added - Total listeners: ${eventListeners.size}"
                    )
                }
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error adding event listener", e)
        }
    }

    /**
     * Dispose: removes all listeners, cancels pending callbacks, resets state
     * and marks the meter disposed so no further listener notifications are posted
     */
    fun dispose() {
        // Listeners are dropped and queued notifications cancelled before the reset, and then
        // isDisposed stops new posts. removeCallbacksAndMessages(null) clears everything queued on
        // this Handler object, so with a caller-supplied handler it also drops the caller's own
        // pending posts on it.
        try {
            BandwidthMeterLogger.info(
                "Disposing bandwidth meter - Total samples: $totalSamplesProcessed, " +
                "Total transferred: ${totalBytesTransferred / 1024 / 1024} MB"
            )
            
            // Remove all listeners first
            removeAllEventListeners()
            
            // Cancel any pending callbacks
            handler.removeCallbacksAndMessages(null)
            
            // reset() leaves isDisposed alone and the transfer listener stays attached, so the
            // meter can measure again afterwards but stays silent toward listeners.
            reset()
            
            // Set last, so the reset above runs while notifications are still permitted, though
            // none can reach the listeners that were just removed.
            isDisposed = true
            
            BandwidthMeterLogger.info("Bandwidth meter disposed and ready for reuse")
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error during dispose", e)
        }
    }

    /**
     * Get bitrate estimate for consumers
     */
    override fun getBitrateEstimate(): Long {
        // Taking the monitor makes the read wait for any update that is in progress.
        return try {
            synchronized(this) {
                BandwidthMeterLogger.verbose(
                    "getBitrateEstimate() = ${bandwidthEstimate / 1000} Kbps"
                )
                bandwidthEstimate
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error in getBitrateEstimate, returning initial estimate", e)
            initialBandwidthEstimate
        }
    }

    fun getBandwidthInfo(): String = try {
        synchronized(this) {
            val profile = StreamingProfile.from(alpha)
            // This average covers the whole history, not just the last ten entries.
            val averageBandwidth = if (samples.isNotEmpty()) {
                samples.map { it.bandwidth }.average().toLong() / 1000
            } else 0L
            
            // isNetworkRecovering can write its own debug and info log lines on every call made
            // from here.
            val recoveringIndicator = if (isNetworkRecovering()) " 🚀RECOVERING" else ""
            val weakIndicator = if (isNetworkWeak) " ⚠️ WEAK" else ""
            
            buildString {
                append("BW: ")
                append(bandwidthEstimate / 1000)
                append(" Kbps")
                append(" | Avg: ")
                append(averageBandwidth)
                append(" Kbps")
                append(" | Profile: ")
                append(profile)
                append(" | Samples: ")
                append(samples.size)
                append("/")
                // The history size includes outlier-rejected entries, while the total counts
                // accepted samples only, so the first number can exceed the second.
                append(totalSamplesProcessed)
                append(" | Rejected: ")
                append(rejectedSamplesCount)
                append(" | α: ")
                append(String.format("%.3f", alpha))
                append(recoveringIndicator)
                append(weakIndicator)
                if (enableSlidingWindow) {
                    append(" | SlidingWindow")
                }
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting bandwidth info", e)
        "Error"
    }

    /**
     * This and the queries below read the last sampleCount history entries, outliers included, and
     * fall back to the current estimate for an empty history. A negative count makes takeLast
     * throw, and the catch turns that into the estimate.
     */
    fun getAverageBandwidth(sampleCount: Int = 10): Long = try {
        synchronized(this) {
            if (samples.isEmpty()) bandwidthEstimate else {
                val recentSamples = samples.takeLast(sampleCount)
                if (recentSamples.isEmpty()) bandwidthEstimate 
                else recentSamples.map { it.bandwidth }.average().toLong()
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting average bandwidth", e)
        bandwidthEstimate
    }

    /**
     * Highest bandwidth among the last sampleCount history entries, or the estimate when there are
     * none.
     */
    fun getMaxBandwidth(sampleCount: Int = 10): Long = try {
        synchronized(this) {
            if (samples.isEmpty()) bandwidthEstimate
            else samples.takeLast(sampleCount).maxOfOrNull { it.bandwidth } ?: bandwidthEstimate
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting max bandwidth", e)
        bandwidthEstimate
    }

    /**
     * Lowest bandwidth among the last sampleCount history entries, or the estimate when there are
     * none.
     */
    fun getMinBandwidth(sampleCount: Int = 10): Long = try {
        synchronized(this) {
            if (samples.isEmpty()) bandwidthEstimate
            else samples.takeLast(sampleCount).minOfOrNull { it.bandwidth } ?: bandwidthEstimate
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting min bandwidth", e)
        bandwidthEstimate
    }

    fun getMedianBandwidth(sampleCount: Int = 10): Long = try {
        synchronized(this) {
            if (samples.isEmpty()) bandwidthEstimate else {
                val sorted = samples.takeLast(sampleCount).map { it.bandwidth }.sorted()
                if (sorted.isEmpty()) bandwidthEstimate 
                else when {
                    // For example, [2, 4, 6, 8] Mbps gives (4 + 6) / 2 = 5 Mbps; the integer
                    // division drops any half bit per second.
                    sorted.size % 2 == 0 -> (sorted[sorted.size / 2 - 1] + sorted[sorted.size / 2]) / 2
                    else -> sorted[sorted.size / 2]
                }
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting median bandwidth", e)
        bandwidthEstimate
    }

    /**
     * Returned oldest first, as bandwidth values only.
     */
    fun getRecentSamples(count: Int = 10): List<Long> = try {
        synchronized(this) {
            samples.takeLast(count).map { it.bandwidth }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting recent samples", e)
        emptyList()
    }

    /**
     * Each Triple holds bytes, durationMs and bandwidth, in that order.
     */
    fun getRecentSampleDetails(count: Int = 10): List<Triple<Long, Long, Long>> = try {
        synchronized(this) {
            samples.takeLast(count).map { 
                Triple(it.bytes, it.durationMs, it.bandwidth) 
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting recent sample details", e)
        emptyList()
    }

    fun getBandwidthStabilityScore(sampleCount: Int = 10): Double = try {
        synchronized(this) {
            // The size test looks at the whole history, so a sampleCount of 1 on a longer history
            // yields one value, zero variance and a score of 100.
            if (samples.size < 2) 0.0 else {
                val recentValues = samples.takeLast(sampleCount).map { it.bandwidth.toDouble() }
                val average = recentValues.average()
                
                if (average == 0.0) 0.0 else {
                    val variance = recentValues.map { (it - average).pow(2) }.average()
                    // Example: a mean of 2 Mbps with a standard deviation of 0.5 Mbps gives a CV
                    // of 25% and a score of 75; a CV of 100% or more scores 0.
                    val coefficientOfVariation = (sqrt(variance) / average) * 100
                    100.0 - coefficientOfVariation.coerceIn(0.0, 100.0)
                }
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting bandwidth stability score", e)
        0.0
    }

    override fun getTransferListener(): TransferListener {
        return transferListenerImpl
    }

    override fun getTimeToFirstByteEstimateUs(): Long {
        // Falls back to the BandwidthMeter default; this meter records no time-to-first-byte data.
        return super.getTimeToFirstByteEstimateUs()
    }

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) {
        try {
            synchronized(eventListeners) {
                // Removing a listener that is not registered changes nothing and logs nothing.
                if (eventListeners.remove(eventListener)) {
                    BandwidthMeterLogger.debug(
                        "Event listener removed - Remaining listeners: ${eventListeners.size}"
                    )
                }
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error removing event listener", e)
        }
    }

    fun removeAllEventListeners() {
        try {
            synchronized(eventListeners) {
                eventListeners.clear()
                BandwidthMeterLogger.debug("All event listeners removed")
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error removing all event listeners", e)
        }
    }

    fun reset() {
        try {
            // Clears the estimate, history, counters and transfer tracking, but keeps the
            // listeners and isDisposed. An in-flight transfer is ignored from here until the next
            // start.
            synchronized(this) {
                BandwidthMeterLogger.info(
                    "Resetting bandwidth meter - Samples processed: $totalSamplesProcessed, " +
                    "Rejected: $rejectedSamplesCount"
                )
                
                // Reset all state
                bandwidthEstimate = initialBandwidthEstimate
                hasReceivedFirstSample = false
                samples.clear()
                isTransferActive = false
                lastBufferLevel = BOLA_BUFFER_TARGET
                bolaUtilityScore = 0.5
                
                // Reset metrics
                totalSamplesProcessed = 0
                totalBytesTransferred = 0
                rejectedSamplesCount = 0
                
                // Reset sliding window state
                slidingWindowWeightedSum = 0.0
                slidingWindowTotalWeight = 0.0
                
                // Reset gap tracking
                lastChunkTimestamp = 0
                lastChunkBytes = 0
                chunkStartTimestamp = 0
                activeTransferTimeMs = 0
                chunkCount = 0
                chunkBandwidths.clear()
                totalEncoderWaitTimeMs = 0
                totalNetworkStallTimeMs = 0
                
                // Reset network weakness tracking
                consecutiveSlowTransfers = 0
                isNetworkWeak = false
                lastByteTransferTimestamp = 0
                
                // Reset Network Recovery Detection
                consecutiveIncreasingSamples = 0
                lastSampleBandwidth = 0
                // The peak returns to the initial estimate, so recovery checks measure degradation
                // from that value again.
                peakBandwidthSeen = initialBandwidthEstimate
                
                BandwidthMeterLogger.info("Bandwidth meter reset complete")
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error during reset", e)
        }
    }

    fun getBOLAInfo(): String = try {
        synchronized(this) {
             buildString {
                append("Utility Score: ${String.format("%.3f", bolaUtilityScore)}\n")
                append("Buffer Level: ${String.format("%.2f", lastBufferLevel)}s / ${String.format("%.2f", BOLA_BUFFER_MAX)}s\n")
                append("Buffer Target: ${String.format("%.2f", BOLA_BUFFER_TARGET)}s\n")
                append("Gamma P: $BOLA_GAMMA_P\n")
                append("Throughput: ${String.format("%.2f", bandwidthEstimate / 1_000_000.0)} Mbps\n")
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting BOLA info", e)
        "Error retrieving BOLA information"
    }

    fun getBOLAUtilityScore(): Double {
        return try {
            synchronized(this) {
                // Outside BOLA configuration the stored score is ignored and 0.5 is returned.
                if (isBOLAConfiguration()) bolaUtilityScore else 0.5
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error getting BOLA utility score", e)
            0.5
        }
    }

    fun updateBufferLevel(bufferLevel: Double) {
        try {
            synchronized(this) {
                val oldBuffer = lastBufferLevel
                // The level is clamped to 0 to 30 s; for example, 45.0 is stored as 30.0, giving a
                // utility buffer term of 30 / 15 = 2.0.
                lastBufferLevel = bufferLevel.coerceIn(0.0, BOLA_BUFFER_MAX)
                BandwidthMeterLogger.debug(
                    "Buffer level updated - ${oldBuffer}s → ${lastBufferLevel}s"
                )
                
                // Outside BOLA configuration only the buffer level is stored.
                if (isBOLAConfiguration()) {
                    updateBOLAUtilityScore()
                }
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error updating buffer level", e)
        }
    }

    fun getStatistics(): Map<String, Any> = try {
        synchronized(this) {
            val profile = StreamingProfile.from(alpha).name
            mapOf(
                "currentBandwidth" to bandwidthEstimate,
                "alpha" to alpha,
                "totalSamples" to totalSamplesProcessed,
                "rejectedSamples" to rejectedSamplesCount,
                "totalBytesTransferred" to totalBytesTransferred,
                "sampleCount" to samples.size,
                "profile" to profile,
                "adaptiveBoostEnabled" to enableAdaptiveBoost,
                "outlierDetectionEnabled" to enableOutlierDetection,
                "slidingWindowEnabled" to enableSlidingWindow
            )
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting statistics", e)
        emptyMap()
    }

    /**
     * Get comprehensive debug information
     */
    fun getDebugInfo(): String = try {
        // The helpers called below take the same monitor again, which works because the lock is
        // reentrant.
        synchronized(this) {
            val profile = StreamingProfile.from(alpha)
            buildString {
            appendLine("=== RenreTia Bandwidth Meter ===")
            appendLine("Current: ${bandwidthEstimate / 1000} Kbps")
            appendLine("Peak Seen: ${peakBandwidthSeen / 1000} Kbps")
            appendLine("Profile: $profile")
            appendLine("Alpha: ${String.format("%.3f", alpha)}")
            appendLine("History Weight: ${String.format("%.3f", (1 - alpha))}")
            appendLine("Adaptive Boost: $enableAdaptiveBoost")
            appendLine("Outlier Detection: $enableOutlierDetection")
            appendLine("Sliding Window: $enableSlidingWindow")
            appendLine("")
            
            // Network Recovery Detection Debug Info
            appendLine("=== Recovery Detection ===")
            // This uses 70% of peak, the outlier relaxation level, while isNetworkRecovering uses
            // the 72% level shown on the next line.
            val isDegraded = bandwidthEstimate < peakBandwidthSeen * 0.7
            val minForRecoveryKbps = (peakBandwidthSeen * 0.72 / 1000).toLong()
            appendLine("Degraded State: $isDegraded")
            if (isDegraded) {
                appendLine("Degradation: ${((peakBandwidthSeen - bandwidthEstimate).toDouble() / peakBandwidthSeen * 100).toInt()}% below peak")
            }

            // The 6 shown here is the value of RECOVERY_CONSECUTIVE_SAMPLES_THRESHOLD.
            appendLine("Consecutive Increases: $consecutiveIncreasingSamples / 6")
            appendLine("Current BW: ${bandwidthEstimate / 1000} Kbps")
            appendLine("Min Recovery Threshold: $minForRecoveryKbps Kbps (72% of peak)")
            
            // Additional stability checks
            if (samples.size >= 7) {
                val last7 = samples.takeLast(7).map { it.bandwidth }
                val last7Avg = last7.average().toLong()
                appendLine("Recent 7-sample avg: ${last7Avg / 1000} Kbps")
            }
            // This runs the full recovery check, which can also write log lines.
            appendLine("Recovery Active: ${isNetworkRecovering()}")
            appendLine("")
            
            appendLine("=== EWMA Formula ===")
            appendLine("NewEstimate = α × NewSample + (1-α) × OldEstimate")
            appendLine("NewEstimate = ${String.format("%.3f", alpha)} × NewSample + ${String.format("%.3f", (1 - alpha))} × OldEstimate")
            appendLine("")
            appendLine("=== Statistics ===")
            appendLine("Total Samples: $totalSamplesProcessed")
            appendLine("Rejected: $rejectedSamplesCount")
            appendLine("Sample History: ${samples.size}") 
            appendLine("Total Transferred: ${totalBytesTransferred / 1024 / 1024} MB")
            appendLine("")
            
            if (samples.isNotEmpty()) {
                appendLine("=== Recent Analysis ===")
                appendLine("Average: ${getAverageBandwidth() / 1000} Kbps")
                appendLine("Median: ${getMedianBandwidth() / 1000} Kbps")
                appendLine("Min: ${getMinBandwidth() / 1000} Kbps")
                appendLine("Max: ${getMaxBandwidth() / 1000} Kbps")
                appendLine("Stability: ${String.format("%.1f", getBandwidthStabilityScore())}%")
                // The replay uses only the base alpha, not the startup, boosted or recovery alphas
                // that real updates applied.
                appendLine("EWMA Prediction Error: ${String.format("%.1f", getEWMAPredictionError())}%")
            }
            
            if (enableSlidingWindow) {
                appendLine("")
                appendLine("=== Sliding Window ===")
                appendLine("Total Weight: ${String.format("%.1f", slidingWindowTotalWeight)}")
                appendLine("Weighted Sum: ${String.format("%.1f", slidingWindowWeightedSum)}")
            }
            
            if (isBOLAConfiguration()) {
                appendLine("")
                appendLine("=== BOLA ===")
                appendLine(getBOLAInfo())
            }
        }
    }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error retrieving debug information", e)
        "Error retrieving debug information"
    }

    /**
     * Calculate EWMA prediction accuracy
     */
    fun getEWMAPredictionError(sampleCount: Int = 10): Double = try {
        synchronized(this) {
            if (samples.size < 2) 0.0 else {
                val recentSamples = samples.takeLast(sampleCount)
                if (recentSamples.size < 2) 0.0 else {
                    var totalError = 0.0
                    var validPredictions = 0
                    
                    // Start with first sample's bandwidth
                    var predicted = recentSamples.first().bandwidth.toDouble()
                    
                    // Each entry is predicted from the entries before it by a base-alpha EWMA
                    // seeded with the first entry, and the mean absolute percentage error is
                    // returned. For example, with entries of 2 and 3 Mbps, the prediction of 2
                    // against an actual 3 gives 33.3%.
                    for (i in 1 until recentSamples.size) {
                        val actual = recentSamples[i].bandwidth.toDouble()
                        // The error is taken relative to the actual value, not to the prediction.
                        val error = abs(predicted - actual) / actual * 100
                        totalError += error
                        validPredictions++
                        
                        // Update prediction for next iteration
                        predicted = alpha * actual + (1 - alpha) * predicted
                    }
                    
                    if (validPredictions > 0) totalError / validPredictions else 0.0
                }
            }
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error calculating EWMA prediction error", e)
        0.0
    }

    /**
     * Get gap analysis statistics for debugging and optimization
     * Returns metrics about encoder delays, network stalls, and chunk detection
     */
    fun getGapAnalysis(): Map<String, Any> = try {
        synchronized(this) {
            // Most values describe the current or last transfer, since onTransferStart clears
            // them. The slow-chunk count and the weak flag carry across transfers.
            mapOf<String, Any>(
                "encoderWaitTimeMs" to totalEncoderWaitTimeMs,
                "networkStallTimeMs" to totalNetworkStallTimeMs,
                "consecutiveSlowTransfers" to consecutiveSlowTransfers,
                "isNetworkWeak" to isNetworkWeak,
                "chunkCount" to chunkCount,
                "activeTransferTimeMs" to activeTransferTimeMs
            )
        }
    } catch (e: Exception) {
        BandwidthMeterLogger.error("Error getting gap analysis", e)
        emptyMap()
    }

    /**
     * Check if network is currently weak (multiple consecutive slow transfers)
     */
    fun isNetworkCurrentlyWeak(): Boolean {
        return try {
            synchronized(this) {
                // True from the third consecutive slow recorded chunk until a recorded chunk that
                // is not slow, or until reset().
                isNetworkWeak
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error checking network weakness", e)
            false
        }
    }

    fun getBandwidthVariance(sampleCount: Int = 10): Double {
        return try {
            synchronized(this) {
                // Population variance in bps squared: values of 2 and 4 Mbps give
                // 1,000,000,000,000.
                if (samples.size < 2) 0.0
                else {
                    val values = samples.takeLast(sampleCount).map { it.bandwidth.toDouble() }
                    val mean = values.average()
                    values.map { (it - mean).pow(2) }.average()
                }
            }
        } catch (e: Exception) {
            BandwidthMeterLogger.error("Error getting bandwidth variance", e)
            0.0
        }
    }
    
    /**
     * Streaming profile detection
     */
    enum class StreamingProfile {
        STANDARD,
        LOW_LATENCY,
        CMAF;
        
        companion object {
            /**
             * Boundaries are inclusive and checked from the highest down: 0.45 or more is CMAF,
             * 0.40 up to 0.45 is LOW_LATENCY, and anything lower is STANDARD. For example, 0.42 is
             * LOW_LATENCY and 0.35 is STANDARD.
             */
            fun from(alpha: Double): StreamingProfile {
                return when {
                    alpha >= 0.45 -> CMAF
                    alpha >= 0.40 -> LOW_LATENCY
                    else -> STANDARD
                }
            }
        }
    }
}
