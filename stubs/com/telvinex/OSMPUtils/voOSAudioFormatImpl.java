package com.telvinex.OSMPUtils;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK (OSMP), a vendor SDK that no registry serves and
 * whose native libraries can't be had: written from the calls of com.telvinex.OSMPPlayerImpl, it
 * decodes, renders and plays nothing.
 */
/** The format of the decoded audio, in the order the native side gives it. */
public class voOSAudioFormatImpl implements voOSAudioFormat {
    private final int sampleRate;
    private final int channels;
    private final int sampleBits;

    public voOSAudioFormatImpl(int sampleRate, int channels, int sampleBits) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.sampleBits = sampleBits;
    }
}
