// Stand-in for the Sigma DRM SDK (vendor, not served). The SDK's native packer is not rebuilt:
// init() does nothing.
package com.sigma.packer;

public final class SigmaDrmPacker {
    private SigmaDrmPacker() {}

    public static void init() {}
}
