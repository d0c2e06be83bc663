package com.telvinex.OSMPPlayer;

/*
 * Stand-in for the VMX (Verimatrix) DRM player SDK, a vendor SDK that no registry serves and that
 * needs the device: it plays nothing. The player opens a stream by telling its listener the open
 * finished; the rest only answers that it went through.
 */
/** How a stream is opened: the decoders to use. */
public class VOOSMPOpenParam {
    private int decoderType;
    private VOOSMPDrmLicenseManager drmLicenseManager;

    public void setDecoderType(int decoderType) {
        this.decoderType = decoderType;
    }

    public int getDecoderType() {
        return decoderType;
    }

    public VOOSMPDrmLicenseManager getDrmLicenseManager() {
        return drmLicenseManager;
    }
}
