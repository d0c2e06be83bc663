package common;

import com.google.android.exoplayer2.audio.AudioCapabilities;

/**
 * Told by ConnectionMonitor that the audio outputs the device can play to (HDMI's encodings) changed.
 */
public interface PlayerEventListener {
    void onPlayerEvent(AudioCapabilities capabilities);
}
