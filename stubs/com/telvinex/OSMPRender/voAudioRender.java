package com.telvinex.OSMPRender;

import com.telvinex.OSMPUtils.voOSAudioFormat;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** Plays the decoded audio, which it asks of its listener; the stand-in plays nothing. */
public class voAudioRender {
    /** The player side of the renderer. */
    public interface onAudioRenderListener {
        int onAudioRenderEvent(int nID, int param1, int param2, Object obj);

        long onSetAudioParam(int id, Object param);

        Object onGetAudioParam(long nID);

        voOSAudioFormat onGetAudioFormat();

        long GetAudioData(byte[] data);

        long onGetPos();

        int onGetFormatID();
    }

    private final onAudioRenderListener listener;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public voAudioRender(onAudioRenderListener listener) {
        this.listener = listener;
    }

    public void init() {
    }

    public void run() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void flush() {
    }

    public void notifyReconfigAudioTrack() {
    }

    public void RecalculateLatencyTime() {
    }

    public void hdmiDisConnect() {
    }

    public void arsetVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }
}
