/*
 * Feeds buffer, position and live-latency readings from the shared player into the inherited
 * buffer fields, and forwards buffering transitions to analytics. The constructor registers a
 * player listener and starts three self-rescheduling polls on a handler bound to the player's
 * application looper. The synchronized getters return the latest polled values. release stops the
 * polls, detaches the listener and zeroes the values before the parent release.
 */
package com.draribex.media3exoplayer.adapters;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.draribex.plugin.adapters.base.DefaultBufferService;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

public class BufferService extends DefaultBufferService {
    public final Handler handler;

    /**
     * Delay between polls in milliseconds; each poll reads it when rescheduling, so a change
     * applies from the next tick.
     */
    public int pollIntervalMs = 200;

    private final Player.Listener playerListener;

    public BufferService(final CoreFactory factory) {
        super(factory);
        playerListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // BUFFERING reports a stall and READY a restart; analytics may be absent, so each
                // call is guarded.
                if (state == Player.STATE_BUFFERING) {
                    if (factory.getAnalyticsService() != null) {
                        factory.getAnalyticsService().manageBufferStall();
                    }
                } else if (state == Player.STATE_READY) {
                    if (factory.getAnalyticsService() != null) {
                        factory.getAnalyticsService().manageBufferRestart();
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
                Log.d("TESTAPP", "Quality  :" + videoSize.width + "x" + videoSize.height);
            }
        };
        DraribexMedia3ExoCore.player.addListener(playerListener);
        final BufferService service = this;
        final Runnable pollBuffer = new Runnable() {
            @Override
            public void run() {
                // The buffered duration arrives in milliseconds and is stored in seconds, e.g.
                // 2500 ms becomes 2.5.
                double buffer = (double) DraribexMedia3ExoCore.player.getTotalBufferedDuration() / 1000.0;
                // Once the stored buffer is at least one second, a zero reading is ignored; below
                // one second every reading is taken.
                if (service.currentBuffer < 1 || (buffer != 0))
                    service.currentBuffer = buffer;
                handler.postDelayed(this, pollIntervalMs);
            }
        };
        final Runnable pollPosition = new Runnable() {
            @Override
            public void run() {
                // Stored in microseconds; getCurrentPlayTimeMs divides back, so 1500 ms is held as
                // 1500000 and returned as 1500.
                service.currentPositionUs = DraribexMedia3ExoCore.player.getCurrentPosition() * 1000L;
                handler.postDelayed(this, pollIntervalMs);
            }
        };
        final Runnable pollLatency = new Runnable() {
            @Override
            public void run() {
                service.currentLatency = DraribexMedia3ExoCore.player.getCurrentLiveOffset();
                handler.postDelayed(this, pollIntervalMs);
            }
        };
        // The runnables touch the handler only when they run, which is after this assignment.
        handler = new Handler(DraribexMedia3ExoCore.player.getApplicationLooper());
        handler.postDelayed(pollBuffer, pollIntervalMs);
        handler.postDelayed(pollPosition, pollIntervalMs);
        handler.postDelayed(pollLatency, pollIntervalMs);
    }

    @Override
    public synchronized double getCurrentBuffer() {
        return currentBuffer;
    }

    @Override
    public synchronized long getCurrentLatency() {
        return currentLatency;
    }

    @Override
    public synchronized long getCurrentPlayTimeMs() {
        return currentPositionUs / 1000L;
    }

    @Override
    public void release() {
        try {
            MyLogger.trace("BUFFER_SERVICE", "Releasing BufferService resources");

            // Cancel alle Runnables im Handler
            if (handler != null) {
                // A null token removes every pending callback, ending all three polls since each
                // reschedules only when it runs.
                handler.removeCallbacksAndMessages(null);
            }

            DraribexMedia3ExoCore.player.removeListener(playerListener);

            // Setze alle Werte zurück
            currentBuffer = 0.0;
            currentPositionUs = 0;
            currentLatency = 0;

            // Rufe die Super-Methode auf
            super.release();

            MyLogger.trace("BUFFER_SERVICE", "BufferService resources have been released");
        } catch (Exception e) {
            // Errors are logged, not thrown, so a failure midway skips the remaining steps,
            // including the parent release.
            MyLogger.error("BUFFER_SERVICE", "Error releasing BufferService resources: " + e.getMessage());
        }
    }
}
