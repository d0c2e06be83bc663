package common;

/**
 * Told how VideoPlayer's loading goes: the time spent loading, the bytes loaded and the bitrate
 * that ExoPlayer estimates from them.
 */
public interface ProgressListener {
    void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);
}
