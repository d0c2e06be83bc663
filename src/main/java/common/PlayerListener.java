package common;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.util.EventLogger;

/**
 * The older VOD player's event log: ExoPlayer's EventLogger for the player's own events, and the
 * screen's states, errors and bandwidth samples with the time since start() (a session ends at stop()).
 */
public class PlayerListener extends EventLogger implements PlayerStateListener, ProgressListener {
    private static final String TAG = "PlayerListener";
    private long sessionStart;

    public PlayerListener() {
        super(TAG);
    }

    public void start() {
        sessionStart = SystemClock.elapsedRealtime();
        Log.d(TAG, "start [0]");
    }

    public void stop() {
        Log.d(TAG, "end [" + sessionTime() + "]");
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + sessionTime() + ", " + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onPlayerError(Exception e) {
        Log.e(TAG, "playerFailed [" + sessionTime() + "]", e);
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate) {
        Log.d(TAG, "bandwidth [" + sessionTime() + ", " + bytes + ", " + elapsedMs + ", " + bitrateEstimate + "]");
    }

    private String sessionTime() {
        return String.format(java.util.Locale.US, "%.2f", (SystemClock.elapsedRealtime() - sessionStart) / 1000f);
    }
}
