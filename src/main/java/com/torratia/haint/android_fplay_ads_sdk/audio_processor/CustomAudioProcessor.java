/*
 * An ExoPlayer AudioProcessor that passes audio through unchanged while measuring its loudness and
 * steering an Android LoudnessEnhancer. Each queued 16-bit PCM buffer is scanned for its RMS level
 * in dBFS, its position is restored, and the same buffer is then handed back by getOutput. When
 * the level is above -17 dB, optimizeVolume sets a negative target gain. The enhancer exists only
 * after updateSessionId gets a nonzero audio session id, and release drops it and zeroes the
 * session and gain.
 */
package com.torratia.haint.android_fplay_ads_sdk.audio_processor;

import android.media.audiofx.LoudnessEnhancer;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class CustomAudioProcessor implements AudioProcessor {
    private static final String TAG = "CustomAudioProcessor";
    /**
     * getOutput returns this when no buffer is pending, so callers get an empty buffer instead of
     * null.
     */
    private static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);

    private boolean isActive = false;
    private boolean inputEnded = false;
    private ByteBuffer pendingBuffer = null;
    private AudioFormat format = null;

    /**
     * Level in dBFS above which gain is lowered, while quieter audio gets a gain of 0.
     */
    private final int targetDbLevel = -17;
    private int currentSessionId = 0;
    /**
     * Last value passed to setTargetGain, kept so that a rebuilt enhancer starts at the same gain.
     */
    private int currentGainDb = 0;
    private LoudnessEnhancer loudnessEnhancer = null;

    public CustomAudioProcessor() {
    }

    // RMS level of the 16-bit PCM samples, in dBFS.
    private void calculateDB(ByteBuffer inputBuffer) {
        int channelCount = (format != null) ? format.channelCount : 2;
        int sampleCount = 0;
        double sumSquares = 0.0;

        // Each frame is read as channelCount shorts, and a trailing partial frame is left unread.
        while (inputBuffer.remaining() >= channelCount * 2) {
            for (int ch = 0; ch < channelCount; ch++) {
                short sample = inputBuffer.getShort();
                // Dividing by 32768 maps each sample into the range [-1, 1).
                double normalizedSample = sample / 32768.0;
                sumSquares += normalizedSample * normalizedSample;
            }
            sampleCount++;
        }

        if (sampleCount > 0) {
            // sampleCount counts frames, so multiplying by channelCount gives the number of shorts
            // averaged.
            double rms = Math.sqrt(sumSquares / (sampleCount * channelCount));
            // The 1e-6 keeps log10 finite on silence: all-zero input gives about -120 dB, which is
            // below the target, so the gain becomes 0.
            double db = 20 * Math.log10(rms + 1e-6);
            optimizeVolume(db);
        }
    }

    private void initLoudnessEnhancer() {
        // A zero session id is treated as unset, so no enhancer is built and any existing one is
        // left alone.
        if (currentSessionId == 0) {
            Log.w(TAG, "Cannot initialize LoudnessEnhancer: Invalid session ID");
            return;
        }

        try {
            // Any previous enhancer is released first, so only one is attached at a time.
            releaseLoudnessEnhancer();

            loudnessEnhancer = new LoudnessEnhancer(currentSessionId);
            loudnessEnhancer.setEnabled(true);
            loudnessEnhancer.setTargetGain(currentGainDb);
            Log.d(TAG, "LoudnessEnhancer initialized with session ID: " + currentSessionId);
        } catch (Exception e) {
            Log.e(TAG, "Failed to initialize LoudnessEnhancer", e);
        }
    }

    // Lowers the gain (in millibels) when the level rises above the target.
    private void optimizeVolume(double currentDb) {
        int targetGain = 0;
        if (currentDb > targetDbLevel) {
            // Example: at -12 dB the level is 5 dB over the target, giving 5 * -100 = -500, and
            // the clamp keeps results between -9600 and 0.
            targetGain = (int) ((currentDb - targetDbLevel) * -100);
            targetGain = Math.max(-9600, Math.min(targetGain, 0));
        }

        // Without a live enhancer the computed gain is dropped, so currentGainDb changes only
        // while an enhancer exists.
        if (loudnessEnhancer != null && loudnessEnhancer.getEnabled() && currentSessionId != 0) {
            currentGainDb = targetGain;
            loudnessEnhancer.setTargetGain(targetGain);
            Log.d(TAG, String.format("Audio Level: %.2f dB", currentDb));
            Log.d(TAG, "Target audio level: " + targetGain + " dB");
        }
    }

    private void releaseLoudnessEnhancer() {
        try {
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setEnabled(false);
                loudnessEnhancer.release();
                loudnessEnhancer = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing LoudnessEnhancer", e);
        }
    }

    @Override
    public AudioFormat configure(AudioFormat inputAudioFormat) {
        // Any input format is accepted and returned unchanged, and the processor becomes active as
        // soon as configure runs.
        this.format = inputAudioFormat;
        this.isActive = true;
        return inputAudioFormat;
    }

    @Override
    public void flush() {
        pendingBuffer = null;
        inputEnded = false;
    }

    @Override
    public ByteBuffer getOutput() {
        // Each buffer is returned once, and later calls yield EMPTY_BUFFER until more input is
        // queued.
        ByteBuffer outputBuffer = (pendingBuffer == null) ? EMPTY_BUFFER : pendingBuffer;
        pendingBuffer = null;
        return outputBuffer;
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    @Override
    public boolean isEnded() {
        // Reports ended only after end of stream is queued and the last buffer has been taken.
        return inputEnded && pendingBuffer == null;
    }

    @Override
    public void queueEndOfStream() {
        inputEnded = true;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        if (!inputBuffer.hasRemaining()) {
            return;
        }

        // calculateDB reads the buffer to its end, so its position is saved and restored to keep
        // every byte for output.
        int originalPosition = inputBuffer.position();

        // Other encodings pass through with no measurement and no change of gain.
        if (format != null && format.encoding == C.ENCODING_PCM_16BIT) {
            calculateDB(inputBuffer);
        }

        ((Buffer) inputBuffer).position(originalPosition);

        // The input buffer itself is kept, not copied, and a second queueInput before getOutput
        // replaces it.
        pendingBuffer = inputBuffer;
    }

    @Override
    public void reset() {
        flush();
        // reset leaves the enhancer and session in place, since only release drops them.
        format = null;
        isActive = false;
    }

    public void updateSessionId(int newSessionId) {
        // A repeated nonzero id returns early so the enhancer isn't rebuilt.
        if (currentSessionId == newSessionId && newSessionId != 0) {
            return;
        }

        currentSessionId = newSessionId;
        initLoudnessEnhancer();
    }

    public void release() {
        // With the session zeroed and the enhancer gone, optimizeVolume changes nothing until
        // updateSessionId gets a nonzero id.
        currentGainDb = 0;
        currentSessionId = 0;
        releaseLoudnessEnhancer();
    }
}
