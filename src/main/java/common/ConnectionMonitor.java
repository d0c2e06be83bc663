package common;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;

/**
 * Watches the device's audio outputs (an HDMI sink plugged or unplugged) through ExoPlayer's
 * AudioCapabilitiesReceiver and tells the listener when they change, from start() to unregister().
 */
public class ConnectionMonitor implements AudioCapabilitiesReceiver.Listener {
    private final AudioCapabilitiesReceiver receiver;
    private final PlayerEventListener listener;
    private AudioCapabilities capabilities;

    public ConnectionMonitor(Context context, PlayerEventListener listener) {
        this.listener = listener;
        receiver = new AudioCapabilitiesReceiver(context, this);
    }

    public void start() {
        capabilities = receiver.register();
    }

    public void unregister() {
        receiver.unregister();
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        if (!audioCapabilities.equals(capabilities)) {
            capabilities = audioCapabilities;
            listener.onPlayerEvent(audioCapabilities);
        }
    }
}
