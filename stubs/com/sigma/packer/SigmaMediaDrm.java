// Stand-in for the Sigma DRM SDK (vendor, not served): its MediaDrm provider hands on to the
// platform Widevine MediaDrm of Media3.
package com.sigma.packer;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

public final class SigmaMediaDrm {
    public static final ExoMediaDrm.Provider DEFAULT_PROVIDER = FrameworkMediaDrm.DEFAULT_PROVIDER;

    private SigmaMediaDrm() {}
}
