package com.draribex.plugin.adapters.base;

import com.draribex.plugin.utils.CoreFactory;

/**
 * The player's buffer as the decisions see it: seconds buffered ahead, live latency and position.
 * A player adapter (media3exoplayer.adapters.BufferService) keeps the figures up to date; this
 * base keeps what it was last given.
 */
public class DefaultBufferService {
    /** Below this many seconds ahead the buffer counts as very low (getBufferState() -1). */
    public static final double VERY_LOW_BUFFER = 1.0;

    public CoreFactory factory;
    public double currentBuffer = 0.0;
    public long currentPositionUs = 0;
    public long currentLatency = 0;

    public DefaultBufferService(CoreFactory factory) {
        this.factory = factory;
    }

    /** -1 while the buffer is very low, 0 otherwise. */
    public int getBufferState() {
        return getCurrentBuffer() < VERY_LOW_BUFFER ? -1 : 0;
    }

    public synchronized double getCurrentBuffer() {
        return currentBuffer;
    }

    public synchronized long getCurrentLatency() {
        return currentLatency;
    }

    public synchronized long getCurrentPlayTimeMs() {
        return currentPositionUs / 1000L;
    }

    public void release() {
        factory = null;
    }
}
